/*
 * Fills GameModeActivity's listView field with the lv_game_modes ListView from a view tree at
 * construction, and nulls that field on unbind, so the activity no longer holds the view.
 */
package com.norratia.truthordare.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norratia.truthordare.R;

/**
 * Binds the game-mode list into the activity field.
 */
public class GameModeActivity_ViewBinding<T extends GameModeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GameModeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_game_modes, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;

    // Dropping the target makes a second unbind hit the check above and throw.
    this.target = null;
  }
}
