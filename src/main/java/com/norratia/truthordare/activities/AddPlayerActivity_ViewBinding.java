/*
 * Connects AddPlayerActivity's annotated fields to the views of its layout, and later clears them.
 * The constructor looks up each id in the source view and assigns the result directly into the
 * target's package-private fields, failing if a required view is missing or has another type.
 * unbind nulls those fields and then the target reference, so a second call throws
 * IllegalStateException.
 */
package com.norratia.truthordare.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norratia.truthordare.R;

public class AddPlayerActivity_ViewBinding<T extends AddPlayerActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AddPlayerActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name is what the failure message reports if this view is absent.
    target.txtPlay = Utils.findRequiredViewAsType(source, R.id.txtPlay, "field 'txtPlay'", TextView.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btnAdd, "field 'btnAdd'", Button.class);
    target.recylerViewList = Utils.findRequiredViewAsType(source, R.id.recylerViewList, "field 'recylerViewList'", RecyclerView.class);
    target.etxPlayer = Utils.findRequiredViewAsType(source, R.id.etxPlayer, "field 'etxPlayer'", EditText.class);
    target.txtTotalPlayer = Utils.findRequiredViewAsType(source, R.id.txtTotalPlayer, "field 'txtTotalPlayer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtPlay = null;
    target.btnAdd = null;
    target.recylerViewList = null;
    target.etxPlayer = null;
    target.txtTotalPlayer = null;

    this.target = null;
  }
}
