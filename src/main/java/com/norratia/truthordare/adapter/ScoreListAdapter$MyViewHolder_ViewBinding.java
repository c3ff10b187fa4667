/*
 * Binder for ScoreListAdapter.MyViewHolder: it assigns txtPlayerName and txtPlayerScore from the
 * row view by id as TextViews, and unbind clears both fields. A repeated unbind throws.
 */
package com.norratia.truthordare.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norratia.truthordare.R;

public class ScoreListAdapter$MyViewHolder_ViewBinding<T extends ScoreListAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ScoreListAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.txtPlayerName = Utils.findRequiredViewAsType(source, R.id.txtPlayerName, "field 'txtPlayerName'", TextView.class);
    target.txtPlayerScore = Utils.findRequiredViewAsType(source, R.id.txtPlayerScore, "field 'txtPlayerScore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is nulled at the end of unbind, this check makes a second unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtPlayerName = null;
    target.txtPlayerScore = null;

    this.target = null;
  }
}
