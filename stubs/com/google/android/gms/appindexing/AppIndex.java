package com.google.android.gms.appindexing;

import com.google.android.gms.common.api.Api;

/** Stand-in for the Google Play services App Indexing entry point: just the API token. */
public final class AppIndex {

    public static final Api APP_INDEX_API = new Api("AppIndex.API");

    private AppIndex() {
    }
}
