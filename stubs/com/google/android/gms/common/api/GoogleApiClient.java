package com.google.android.gms.common.api;

import android.content.Context;

/**
 * Stand-in for the Google Play services API client: it never connects to anything.
 */
public class GoogleApiClient {

    public static final class Builder {

        public Builder(Context context) {
        }

        public Builder addApi(Api api) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient();
        }
    }
}
