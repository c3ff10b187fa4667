package com.norratia.truthordare.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norratia.truthordare.R;

/**
 * Binds the player row views into the holder fields.
 */
public class PlayerListAdapter$MyViewHolder_ViewBinding<T extends PlayerListAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PlayerListAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the cell layout or has the wrong view type.
    target.txtPlayerName = Utils.findRequiredViewAsType(source, R.id.txtPlayerName, "field 'txtPlayerName'", TextView.class);
    target.imgPlayerRemove = Utils.findRequiredViewAsType(source, R.id.imgPlayerRemove, "field 'imgPlayerRemove'", ImageView.class);
    target.imgNO = Utils.findRequiredViewAsType(source, R.id.imgNO, "field 'imgNO'", ImageView.class);
  }

  /**
   * Nulls the three fields. A second call throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtPlayerName = null;
    target.imgPlayerRemove = null;
    target.imgNO = null;

    this.target = null;
  }
}
