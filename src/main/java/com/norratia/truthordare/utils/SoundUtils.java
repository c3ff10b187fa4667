package com.norratia.truthordare.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.preference.PreferenceManager;

import com.norratia.truthordare.R;

/**
 * Plays the app's sounds while the sound flag (R.string.KEY_SOUND) is on. The flag lives in the
 * default SharedPreferences, which SettingActivity writes too.
 */
public class SoundUtils {

    private static MediaPlayer mediaPlayer;

    /**
     * Sound is on until it is first switched off, as in R.xml.preferences.
     */
    public static boolean getPrefBoolean(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, true);
    }

    public static void setPrefBoolean(Context context, String key, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static void buttonOnClick(Context context) {
        play(context, R.raw.click, 100);
    }

    /**
     * Plays a raw sound at the given volume in percent, in place of any sound still playing.
     */
    public static void play(Context context, int rawResId, int volume) {
        if (!getPrefBoolean(context, context.getString(R.string.KEY_SOUND))) {
            return;
        }
        clear();
        mediaPlayer = MediaPlayer.create(context, rawResId);
        if (mediaPlayer == null) {
            return;
        }
        mediaPlayer.setVolume(volume / 100F, volume / 100F);
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                if (player == mediaPlayer) {
                    clear();
                }
            }
        });
        mediaPlayer.start();
    }

    /**
     * Stops and releases the sound that is playing, if any.
     */
    public static void clear() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
