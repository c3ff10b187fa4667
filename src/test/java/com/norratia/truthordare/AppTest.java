/*
 * Shared setup and helpers for the Robolectric tests: a test starts activities, follows the
 * intents they launch and drives clicks through the main looper, while a create listener on
 * ShadowMediaPlayer logs every player made, so tests can assert which raw sounds played.
 */
package com.norratia.truthordare;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.norratia.truthordare.database.DBPlayerAdapter;
import com.norratia.truthordare.database.DatabaseHelper;
import com.norratia.truthordare.model.Player;
import com.norratia.truthordare.utils.SoundUtils;
import com.norratia.truthordare.utils.Utils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Each test gets a new app and data folder, while the app's statics live on: they are reset here.
 * Sounds that the app plays are recorded by their raw resource id.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected final List<ShadowMediaPlayer> sounds = new ArrayList<>();

    @Before
    public void resetApp() throws Exception {
        // The singleton would still point at the previous test's application and database, so it
        // is nulled by reflection; the next getInstance then builds one on the current
        // application.
        Field instance = DatabaseHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        Utils.players = new ArrayList<>();
        Utils.truths = new ArrayList<>();
        Utils.dares = new ArrayList<>();
        // Releases any player left from the previous test, so SoundUtils holds no stale one.
        SoundUtils.clear();
        // Gives every media source a 100 ms duration and no preparation delay, so shadow players
        // can be created and started without real files.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        // Records the shadow of each MediaPlayer as it is created, which is where played() reads
        // the raw resource ids from.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> sounds.add(shadow));
    }

    /** The raw sounds played since the list was last cleared. */
    protected List<Integer> played() {
        List<Integer> ids = new ArrayList<>();
        for (ShadowMediaPlayer sound : sounds) {
            ids.add(sound.getSourceResId());
        }
        return ids;
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /** Starts the activity that the given one started last, as Android would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        // Starts made through the application are looked for first, then the activity's own; the
        // class name assertion fails the test when a different screen was started.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(from).getNextStartedActivity();
        }
        org.junit.Assert.assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Waits until every splash's launcher thread has ended. */
    protected static void awaitSplashLaunchers() throws InterruptedException {
        // Joins every live thread whose class is the splash's nested IntentLauncher, matched by
        // class name.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getClass().getName().endsWith("SplashScreenActivity$IntentLauncher")) {
                thread.join();
            }
        }
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static void idle() {
        // Runs all tasks queued on the main looper, so work posted by a click is done before the
        // test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String toastText() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.txtToastText))
                .getText().toString();
    }

    protected static void addPlayers(String... names) {
        for (String name : names) {
            DBPlayerAdapter.Add_Player(RuntimeEnvironment.getApplication(), new Player(name));
        }
    }
}
