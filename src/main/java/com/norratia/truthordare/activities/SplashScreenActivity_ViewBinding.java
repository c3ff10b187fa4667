/*
 * Fills SplashScreenActivity's txtTruth field with the txtTruth TextView from a view tree at
 * construction, and nulls it on unbind; the constructor is marked to run on the UI thread.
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
 * Binds the splash screen's title view into the activity field.
 */
public class SplashScreenActivity_ViewBinding<T extends SplashScreenActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SplashScreenActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.txtTruth = Utils.findRequiredViewAsType(source, R.id.txtTruth, "field 'txtTruth'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Each binding unbinds once: the first call clears this.target, so any later call lands here
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtTruth = null;

    this.target = null;
  }
}
