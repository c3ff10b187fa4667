/*
 * ButterKnife binder for TruthOrDareActivity. Its constructor looks up all six button views by id
 * in the source view and assigns them to the activity's fields with the declared types, TextView
 * or Button. unbind nulls those fields again and drops the target.
 */
package com.norratia.truthordare.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norratia.truthordare.R;

public class TruthOrDareActivity_ViewBinding<T extends TruthOrDareActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TruthOrDareActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.btnPlay = Utils.findRequiredViewAsType(source, R.id.btnPlay, "field 'btnPlay'", TextView.class);
    target.btnAddDares = Utils.findRequiredViewAsType(source, R.id.btnAddDares, "field 'btnAddDares'", TextView.class);
    target.btnAddTruth = Utils.findRequiredViewAsType(source, R.id.btnAddTruth, "field 'btnAddTruth'", TextView.class);
    target.btnSetting = Utils.findRequiredViewAsType(source, R.id.imgSetting, "field 'btnSetting'", Button.class);
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.imgShare, "field 'btnShare'", Button.class);
    target.btnSound = Utils.findRequiredViewAsType(source, R.id.imgSound, "field 'btnSound'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A binder can be unbound only once; because the target is cleared at the end, a second call
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnPlay = null;
    target.btnAddDares = null;
    target.btnAddTruth = null;
    target.btnSetting = null;
    target.btnShare = null;
    target.btnSound = null;

    // Clearing the reference marks this binder as used and releases the activity.
    this.target = null;
  }
}
