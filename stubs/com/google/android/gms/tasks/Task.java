package com.google.android.gms.tasks;

import android.app.Activity;

/**
 * Stand-in for the Google Play services Task: the stand-ins only make tasks that have already
 * succeeded, so a success listener is called at once and a failure listener never.
 */
public final class Task<T> {

    private final T result;

    private Task(T result) {
        this.result = result;
    }

    /** A task that has already succeeded with the given result (null for Task<Void>). */
    public static <T> Task<T> forResult(T result) {
        return new Task<T>(result);
    }

    public Task<T> addOnSuccessListener(Activity activity, OnSuccessListener<? super T> listener) {
        listener.onSuccess(result);
        return this;
    }

    public Task<T> addOnFailureListener(Activity activity, OnFailureListener listener) {
        return this;
    }
}
