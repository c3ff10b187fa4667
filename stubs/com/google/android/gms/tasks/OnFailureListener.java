package com.google.android.gms.tasks;

import android.support.annotation.NonNull;

/** Stand-in for the Google Play services task failure callback. */
public interface OnFailureListener {

    void onFailure(@NonNull Exception e);
}
