/*
 * Holds the game's shared mutable state in static fields (the player, truth and dare lists, and
 * the turn and round counters) next to drawing constants, and offers helpers for navigation, click
 * sounds, fonts and interstitial ads. Every navigation overload ends in the six-argument
 * moveToScreen, which builds the intent, copies extras and may finish the caller. getCurrentPlayer
 * reads a 1-based turn from preferences and indexes the shared players list, so that list must be
 * filled first.
 */
package com.norratia.truthordare.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.widget.TextView;

import com.norratia.truthordare.R;
import com.norratia.truthordare.model.Player;
import com.norratia.truthordare.model.TruthOrDare;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Utils {

    public static final int initialRound = 1;

    /**
     * Shared across screens; getCurrentPlayer indexes into it by the stored turn.
     */
    public static List<Player> players = new ArrayList<Player>();

    public static List<TruthOrDare> truths = new ArrayList<TruthOrDare>();

    public static List<TruthOrDare> dares = new ArrayList<TruthOrDare>();

    public static int EXTRA_PADDING = 20;
    public static int PLAYER_NAME_TEXT_SIZE = 50;
    public static int PLAYER_NAME_TEXT_COLOR = Color.WHITE;
    public static int STROKE_WIDTH = 5;
    public static int STROKE_COLOR = Color.BLACK;
    public static int ARC_ALPHA = 230;
    public static int MAX_NO_OF_PLAYERS = 15;
    public static int MIN_SPIN_SPEED = 20;
    public static int MIN_DEVICE_WIDTH = 800;
    public static int MAX_TXT_LENGTH = 15;

    /**
     * Both counters start at 1 and setVariableDefault puts them back to 1.
     */
    public static int cnt = 1;
    public static int roundcnt = 1;

    public static final String PREF_PREFIX = "KEY_SHOW_";

    public static String SCORE_PREFIX = "SCORE_PLAYER_";

    private static final String TAG = "Utils";

    /**
     * Zeroes the stored turn and eleven score keys, "ScorePlayer0" through "ScorePlayer10",
     * because the bound is inclusive, then resets both counters.
     */
    public static void setVariableDefault(Context context) {
        PreferenceUtils.setInt(context, "Turn", 0);
        for (int iIndex = 0; iIndex <= 10; iIndex++) {
            PreferenceUtils.setInt(context, "ScorePlayer" + iIndex, 0);
        }
        cnt = 1;
        roundcnt = 1;
    }

    /**
     * Passes the application context, finish true and no extras, so the calling activity is closed
     * after the new screen starts.
     */
    public static void moveToScreen(Activity activity, Class moveToClass, boolean isLoginSuccess) {
        moveToScreen(activity.getApplicationContext(), activity, moveToClass, isLoginSuccess);
    }

    public static void moveToScreen(Context context, Activity activity, Class moveToClass, boolean isLoginSuccess) {
        moveToScreen(context, activity, moveToClass, isLoginSuccess, true, null);
    }

    public static <T extends Serializable> void moveToScreen(Context context, Activity activity, Class moveToClass, boolean isLoginSuccess, boolean finish, Map<String, T> extraValues) {
        // FLAG_ACTIVITY_NEW_TASK is needed because callers may pass the application context, which
        // Android only lets start an activity with that flag.
        Intent intent = new Intent(context, moveToClass).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A null or empty map adds no extras; each entry is put under its own key.
        if (extraValues != null && !extraValues.isEmpty()) {
            for (String key : extraValues.keySet()) {
                T value = extraValues.get(key);
                intent.putExtra(key, value);
            }
        }
        // CLEAR_TOP removes the activities above an existing instance of the target from the back
        // stack.
        if (isLoginSuccess) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        context.startActivity(intent);
        if (finish) {
            activity.finish();
        }
    }

    public static void mainButtonClick(Activity activity, Class moveToClass) {
        mainButtonClick(activity, moveToClass, null);
    }

    /**
     * Plays the click sound first, then opens the target without finishing the caller, so Back
     * returns to it.
     */
    public static <T extends Serializable> void mainButtonClick(Activity activity, Class moveToClass, Map<String, T> extraValues) {
        btnClickSound(activity);
        moveToScreen(activity.getApplicationContext(), activity, moveToClass, false, false, extraValues);
    }

    public static void btnClickSound(Context context) {
        SoundUtils.buttonOnClick(context);
    }

    public static void bottleSound(Context context) {
        SoundUtils.play(context, R.raw.bottlesound, 100);
    }

    public static void goBack(Activity activity) {
        btnClickSound(activity);
        activity.finish();
    }

    public static Player getCurrentPlayer(Context context) {
        // "PlayerTurn" defaults to 1 and is 1-based: turn 1 gives index 0, and a turn above the
        // list size throws IndexOutOfBoundsException.
        int currentTurn = PreferenceUtils.getInteger(context, "PlayerTurn", 1);
        return Utils.players.get(currentTurn - 1);
    }

    public static Typeface getSystemFont(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/TruthOrDare.ttf");
    }

    public static void setSystemFont(Paint paint, Context context) {
        // If the asset cannot be loaded, the exception is printed and the paint keeps its current
        // typeface.
        try {
            Typeface typeface = getSystemFont(context);
            paint.setTypeface(typeface);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setSystemFont(TextView textView) {
        setSystemFont(textView.getPaint(), textView.getContext());
    }

    public static int AD_CNT = 1;

    /**
     * AD_CNT must stay nonzero or the modulo throws ArithmeticException. At 1 every call loads an
     * ad and shows it once it has loaded; at 3, only cnt values 3, 6, 9… do.
     */
    public static void showAd(final InterstitialAd mInterstitialAd, int cnt) {
        if (mInterstitialAd != null && cnt % Utils.AD_CNT == 0) {
            // The listener is set before loadAd so the onAdLoaded callback can show the ad.
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    mInterstitialAd.show();
                }
            });
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }
}
