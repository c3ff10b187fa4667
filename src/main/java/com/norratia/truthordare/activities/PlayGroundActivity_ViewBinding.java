/*
 * Fills PlayGroundActivity's txtTotalPlayer field with the txtTotalPlayer TextView from a view
 * tree at construction, and nulls that field again on unbind.
 */
package com.norratia.truthordare.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norratia.truthordare.R;

/**
 * Binds the play screen's player count into the activity field.
 */
public class PlayGroundActivity_ViewBinding<T extends PlayGroundActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PlayGroundActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name only labels the error raised when the id is absent or the view found
    // is not a TextView.
    target.txtTotalPlayer = Utils.findRequiredViewAsType(source, R.id.txtTotalPlayer, "field 'txtTotalPlayer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtTotalPlayer = null;

    this.target = null;
  }
}
