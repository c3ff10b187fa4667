package com.google.firebase.appindexing.builders;

import com.google.firebase.appindexing.Action;

/** Stand-in for the Firebase App Indexing action factory: only the view action. */
public final class Actions {

    private Actions() {
    }

    public static Action newView(String name, String url) {
        return new Action(name, url);
    }
}
