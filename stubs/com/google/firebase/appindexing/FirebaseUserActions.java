package com.google.firebase.appindexing;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Firebase user-action logging, which needs Google Play services: started actions
 * are tracked in memory until ended, and every call succeeds at once.
 */
public final class FirebaseUserActions {

    private static final FirebaseUserActions INSTANCE = new FirebaseUserActions();

    private final List<Action> started = new ArrayList<Action>();

    private FirebaseUserActions() {
    }

    public static FirebaseUserActions getInstance() {
        return INSTANCE;
    }

    public Task<Void> start(Action action) {
        synchronized (started) {
            started.add(action);
        }
        return Task.forResult(null);
    }

    public Task<Void> end(Action action) {
        synchronized (started) {
            started.remove(action);
        }
        return Task.forResult(null);
    }
}
