/*
 * Thin static wrappers over the default SharedPreferences of a context: each call fetches the
 * store afresh, and the setters write through apply, which changes the in-memory values at once
 * and saves to disk in the background.
 */
package com.norratia.truthordare.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Reads and writes values in the app's default SharedPreferences.
 */
public class PreferenceUtils {

    private static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static void setInt(Context context, String key, int value) {
        getPreferences(context).edit().putInt(key, value).apply();
    }

    public static int getInteger(Context context, String key) {
        // A missing key reads as 0.
        return getInteger(context, key, 0);
    }

    public static int getInteger(Context context, String key, int defaultValue) {
        return getPreferences(context).getInt(key, defaultValue);
    }

    public static void setString(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static String getPreferenceString(Context context, String key) {
        // A missing key reads as null; GameModeTest reads the stored "GameMode" value this way.
        return getPreferences(context).getString(key, null);
    }
}
