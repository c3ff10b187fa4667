package com.norratia.truthordare;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;

import com.google.firebase.appindexing.Action;
import com.google.firebase.appindexing.FirebaseUserActions;
import com.norratia.truthordare.activities.SplashScreenActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/**
 * A link delivered to the splash makes each start index the article and start a view
 * action, and each stop end it.
 */
public class LinkTest extends AppTest {

    private static List<String> logs() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SplashScreenActivity")) {
            if (item.msg.startsWith("App Indexing")) {
                messages.add(item.msg);
            }
        }
        ShadowLog.clear();
        return messages;
    }

    @Test
    public void linkedArticleIsIndexedAndViewedWhileStarted() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.truthdare-app.example/truthordare/42"));
        assertEquals(SplashScreenActivity.class.getName(), RuntimeEnvironment.getApplication()
                .getPackageManager().resolveActivity(link, 0).activityInfo.name);

        ActivityController<SplashScreenActivity> splash =
                Robolectric.buildActivity(SplashScreenActivity.class).setup();
        assertEquals(new ArrayList<String>(), logs());
        splash.newIntent(link);
        splash.pause().stop();
        assertEquals(List.of("App Indexing API: Successfully ended view action on Sample Article"),
                logs());
        splash.restart().resume();
        assertEquals(List.of("App Indexing API: Successfully added Sample Article to index",
                "App Indexing API: Successfully started view action on Sample Article"), logs());
        splash.pause().stop();
        // The stop ends the very action that the start began: none is left started.
        assertEquals(new ArrayList<Action>(), ReflectionHelpers.getField(
                FirebaseUserActions.getInstance(), "started"));

        // The splash's own launcher goes on after this test unless it is awaited here.
        awaitSplashLaunchers();
    }
}
