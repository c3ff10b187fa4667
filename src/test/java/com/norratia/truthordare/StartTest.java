/*
 * Checks the app's start-up: the launcher intent resolves to the splash screen, which is
 * full-screen and shows the title, and the home screen opens roughly five seconds later in
 * wall-clock time. Because the delay runs off the main looper, the tests sleep and poll instead of
 * idling the looper. A second test checks that a splash recreated by rotation opens home only
 * once, and that a splash left with back opens nothing; both use AppTest's awaitSplashLaunchers
 * before counting the started activities.
 */
package com.norratia.truthordare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.WindowManager;

import com.norratia.truthordare.activities.SplashScreenActivity;
import com.norratia.truthordare.activities.TruthOrDareActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The launcher activity shows the splash, then after 5 s the home screen.
 */
public class StartTest extends AppTest {

    @Test
    public void launcherShowsSplashThenHome() throws Exception {
        // Resolves the launcher intent within this app's package; the first match must be the
        // splash screen.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launch, 0).get(0);
        assertEquals(SplashScreenActivity.class.getName(), launcher.activityInfo.name);

        // Builds the activity from the resolved class name, so the test covers what the launcher
        // would really open.
        Activity splash = Robolectric.buildActivity(
                Class.forName(launcher.activityInfo.name).asSubclass(Activity.class)).setup().get();
        assertEquals("Truth Or Dare", text(splash, R.id.txtTruth));
        assertTrue((splash.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

        // After three real seconds nothing has started, so the switch is not immediate.
        Thread.sleep(3000);
        assertNull(shadowOf(splash).peekNextStartedActivity());
        assertFalse(splash.isFinishing());
        // Polls up to 50 times 100 ms, allowing up to eight seconds in all for the splash to
        // finish.
        for (int i = 0; i < 50 && !splash.isFinishing(); i++) {
            Thread.sleep(100);
        }
        assertTrue(splash.isFinishing());
        // The finished splash must have started the home screen, whose play button is checked.
        TruthOrDareActivity home = next(splash, TruthOrDareActivity.class);
        assertEquals("Jugar", text(home, R.id.btnPlay));
    }

    /** Waits for every splash's launcher thread, then counts the screens they opened. */
    private static int launchedScreens() throws InterruptedException {
        awaitSplashLaunchers();
        int count = 0;
        // Drains the application's queue of started activities, counting each one.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            count++;
        }
        return count;
    }

    @Test
    public void onlyTheSplashStillShownOpensHome() throws Exception {
        ActivityController<SplashScreenActivity> rotated =
                Robolectric.buildActivity(SplashScreenActivity.class).setup();
        // Recreating the splash, as a rotation does, creates a second instance, but home must open
        // only once.
        rotated.recreate();
        assertEquals(1, launchedScreens());

        ActivityController<SplashScreenActivity> left =
                Robolectric.buildActivity(SplashScreenActivity.class).setup();
        // Leaving with back and destroying the splash must cancel its pending launch, so nothing
        // opens.
        left.get().onBackPressed();
        assertTrue(left.get().isFinishing());
        left.pause().stop().destroy();
        assertEquals(0, launchedScreens());
    }
}
