package com.onesignal;

import android.content.Context;

/**
 * Stand-in for the OneSignal push SDK, which needs Google Play services on a device: only the
 * start-up calls the app makes. Nothing is registered or sent anywhere.
 */
public final class OneSignal {

    /** How a notification is shown while the app is in the foreground. */
    public enum OSInFocusDisplayOption {
        Notification
    }

    private OneSignal() {
    }

    public static Builder startInit(Context context) {
        return new Builder(context);
    }

    public static final class Builder {

        Builder(Context context) {
        }

        public Builder inFocusDisplaying(OSInFocusDisplayOption option) {
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean unsubscribe) {
            return this;
        }

        public void init() {
        }
    }
}
