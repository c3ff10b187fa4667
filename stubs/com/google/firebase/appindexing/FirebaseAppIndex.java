package com.google.firebase.appindexing;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Firebase App Index, which needs Google Play services: entries are kept in a
 * local in-memory list and every update succeeds at once.
 */
public final class FirebaseAppIndex {

    private static final FirebaseAppIndex INSTANCE = new FirebaseAppIndex();

    private final List<Indexable> entries = new ArrayList<Indexable>();

    private FirebaseAppIndex() {
    }

    public static FirebaseAppIndex getInstance() {
        return INSTANCE;
    }

    public Task<Void> update(Indexable... indexables) {
        synchronized (entries) {
            Collections.addAll(entries, indexables);
        }
        return Task.forResult(null);
    }
}
