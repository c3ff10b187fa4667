/*
 * Shows a splash screen while a background thread waits SLEEP_TIME seconds, then opens
 * TruthOrDareActivity and finishes. If the activity is destroyed first, onDestroy interrupts the
 * thread and nothing opens. A VIEW intent with data, delivered through onNewIntent, sets articleId
 * from the last path segment of the intent's data. While articleId is set, onStart indexes that
 * article with Firebase App Indexing and starts a view action for it, and onStop ends that action.
 * All indexing results are only logged.
 */
package com.norratia.truthordare.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norratia.truthordare.R;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.appindexing.FirebaseAppIndex;
import com.google.firebase.appindexing.FirebaseUserActions;
import com.google.firebase.appindexing.Indexable;
import com.google.firebase.appindexing.builders.Actions;

public class SplashScreenActivity extends BaseActivity {

    /**
     * The wait in seconds; the launcher multiplies it by 1000, giving 5000 ms.
     */
    private final static long SLEEP_TIME = 5;
    /**
     * Used as the name of both the indexed item and the view action, so the end in onStop names
     * the same action that onStart began.
     */
    private static final String TITLE = "Sample Article";

    GoogleApiClient mClient;
    private String articleId;
    private IntentLauncher launcher;
    private static final String TAG = SplashScreenActivity.class.getSimpleName();
    @BindView(R.id.txtTruth)
    TextView txtTruth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash_screen);

        mClient = new GoogleApiClient.Builder(this).addApi(AppIndex.APP_INDEX_API).build();
        ButterKnife.bind(this);

        startApp();
    }

    /**
     * The wait runs on its own thread, so the splash stays drawn and responsive in the meantime.
     */
    private void startApp() {
        launcher = new IntentLauncher();
        launcher.start();
    }

    /**
     * Back or a rotation destroys this splash: its wait is cut short and opens nothing.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        launcher.interrupt();
    }

    /**
     * Finishing after starting the next screen keeps back navigation from returning to the splash.
     */
    private class IntentLauncher extends Thread {

        @Override
        public void run() {
            try {
                // Only onDestroy interrupts the sleep, and then nothing is launched.
                Thread.sleep(1000 * SLEEP_TIME);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }

            Intent intent = new Intent(SplashScreenActivity.this, TruthOrDareActivity.class);
            SplashScreenActivity.this.startActivity(intent);
            SplashScreenActivity.this.finish();

        }
    }

    /**
     * articleId is set only here, for an intent delivered to an existing instance. The intent that
     * created the activity is not read, so on a fresh start articleId stays null and the indexing
     * does nothing.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        String action = intent.getAction();
        Uri data = intent.getData();

        if (Intent.ACTION_VIEW.equals(action) && data != null) {
            articleId = data.getLastPathSegment();
            Log.e(TAG, "Data  : " + data.toString());
        }
    }

    /**
     * The article's URL is built with articleId appended as the last path segment. The article is
     * indexed under that URL, and a view action is started for it.
     */
    @Override
    public void onStart() {
        super.onStart();

        if (articleId != null) {

            String url = Uri.parse("https://www.truthdare-app.example/truthordare/")
                    .buildUpon()
                    .appendPath(articleId)
                    .build()
                    .toString();

            Indexable newsArticle = new Indexable.Builder()
                    .setName(TITLE)
                    .setUrl(url)
                    .build();

            Task<Void> task = FirebaseAppIndex.getInstance().update(newsArticle);

            // Listeners tied to this activity are removed when it stops, so results that arrive
            // after that are not logged.
            task.addOnSuccessListener(this, new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    Log.e(TAG, "App Indexing API: Successfully added " + TITLE + " to index");
                }
            });
            task.addOnFailureListener(this, new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    Log.e(TAG, "App Indexing API: Failed to add " + TITLE + " to index. "
                            + e.getMessage());
                }
            });

            Task<Void> result = FirebaseUserActions.getInstance().start(
                    Actions.newView(TITLE, url));

            result.addOnSuccessListener(this, new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    Log.e(TAG, "App Indexing API: Successfully started view action on " + TITLE);
                }
            });

            result.addOnFailureListener(this, new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    Log.e(TAG, "App Indexing API: Failed to start view action on " + TITLE + ". "
                            + e.getMessage());
                }
            });
        }
    }

    /**
     * Ends the view action begun in onStart, with the name and URL rebuilt the same way so they
     * match.
     */
    @Override
    public void onStop() {
        super.onStop();

        if (articleId != null) {

            String url = Uri.parse("https://www.truthdare-app.example/truthordare/")
                    .buildUpon()
                    .appendPath(articleId)
                    .build()
                    .toString();

            Task<Void> result = FirebaseUserActions.getInstance().end(
                    Actions.newView(TITLE, url));

            result.addOnSuccessListener(this, new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    Log.e(TAG, "App Indexing API: Successfully ended view action on " + TITLE);
                }
            });
            result.addOnFailureListener(this, new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    Log.e(TAG, "App Indexing API: Failed to end view action on " + TITLE + ". "
                            + e.getMessage());
                }
            });
        }
    }
}
