/*
 * Drives the play screen end to end under Robolectric. Each test seeds players, opens the
 * add-player screen and taps play through the play helper, then either drags the bottle with
 * synthesized touches or forces a stop angle by calling the view's own stop listener, which is
 * fetched by reflection. Results are read from the dialogs ShadowDialog records, from AppTest's
 * sound and toast helpers, and from scores stored in preferences under each player's preference
 * name. The tests rely on Utils.players holding the seeded players in order once the board is
 * shown, since turn names and scores are looked up by index into it.
 */
package com.norratia.truthordare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norratia.truthordare.activities.AddPlayerActivity;
import com.norratia.truthordare.activities.AddTruthActivity;
import com.norratia.truthordare.activities.PlayGroundActivity;
import com.norratia.truthordare.database.IDatabaseEntry;
import com.norratia.truthordare.utils.PreferenceUtils;
import com.norratia.truthordare.utils.Utils;
import com.norratia.truthordare.view.PlayGroundSpinView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * The board, the spin, the questions and the scoreboard.
 */
public class PlayGroundTest extends AppTest {

    /**
     * Seeds the names, taps play on the add-player screen and takes the next started activity as
     * the board; idling the main looper lets posted layout and drawing finish before the test
     * reads the board or the bottle.
     */
    private static PlayGroundActivity play(String... names) {
        addPlayers(names);
        AddPlayerActivity players = start(AddPlayerActivity.class);
        click(players.findViewById(R.id.txtPlay));
        PlayGroundActivity play = next(players, PlayGroundActivity.class);
        idle();
        return play;
    }

    /** The play screen's reaction to the bottle stopping. */
    private static PlayGroundSpinView.OnStopRotatingListener onStop(PlayGroundActivity play)
            throws Exception {
        // The listener field is private, so reflection reads the one the activity installed on the
        // bottle; this works only after play() has set it up, and calling it skips the spin
        // animation entirely.
        Field listener = PlayGroundSpinView.class.getDeclaredField("onStopRotatingListener");
        listener.setAccessible(true);
        return (PlayGroundSpinView.OnStopRotatingListener) listener.get(
                play.findViewById(R.id.spinBottleView));
    }

    /** The bottle stops at pos after a spin strong enough to count. */
    private static void stopAt(PlayGroundActivity play, float pos) throws Exception {
        // A speed of 30 is enough to count as a real spin, so a turn dialog follows; idling lets
        // it show before the caller inspects it.
        onStop(play).onStop(pos, 30);
        idle();
    }

    /** Drags the bottle through the given angles, one touch every step ms, and lets go. */
    private static void drag(PlayGroundSpinView bottle, long step, float... angles) {
        // All events share this down time as the gesture start, and each later event is step ms
        // after the previous one, which sets how fast the drag looks.
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i < angles.length; i++) {
            // First touch is DOWN, last is UP and the rest are MOVE; with only two angles there is
            // no MOVE at all.
            int action = i == 0 ? MotionEvent.ACTION_DOWN
                    : i == angles.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            double rad = Math.toRadians(angles[i]);
            // Each point is 100 px from the view centre at an angle measured clockwise from 12
            // o'clock: 0 degrees is straight up, and 90 degrees gives (centre x + 100, centre y).
            bottle.dispatchTouchEvent(MotionEvent.obtain(down, down + i * step, action,
                    (float) (bottle.getWidth() / 2 + 100 * Math.sin(rad)),
                    (float) (bottle.getHeight() / 2 - 100 * Math.cos(rad)), 0));
        }
        // Eight seconds of looper time let any spin animation run out so the stop listener fires
        // before the assertions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
    }

    private static String shown(Dialog dialog, int id) {
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Reads the stored integer score kept under the preference name of the player at that index in
     * Utils.players.
     */
    private static int score(int player) {
        return PreferenceUtils.getInteger(RuntimeEnvironment.getApplication(),
                Utils.players.get(player).getPrefName());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void boardHasOneSliceAndNamePerPlayerFromTwelveClockwise() {
        // Stale scores of 5 are stored for ids 1 to 3 first, so the zero scores checked below show
        // that starting a game resets them.
        for (int id = 1; id <= 3; id++) {
            PreferenceUtils.setInt(RuntimeEnvironment.getApplication(), Utils.SCORE_PREFIX + id, 5);
        }
        PlayGroundActivity play = play("Maximiliano", "Al", "Bo");
        assertEquals("3 Jugadores", text(play, R.id.txtTotalPlayer));
        for (int i = 0; i < 3; i++) {
            assertEquals(0, score(i));
        }
        RelativeLayout view1 = play.findViewById(R.id.view1);
        Bitmap board = ((BitmapDrawable) ((ImageView) view1.getChildAt(0)).getDrawable())
                .getBitmap();
        // The board bitmap is square around its centre, so half its width is the radius used for
        // every polar sample below.
        int radius = board.getWidth() / 2;
        int[] at = new int[360];
        // Samples the colour a third of the way out every 10 degrees, starting at 5, keyed by
        // angle so slices can be compared by start angle.
        for (int angle = 5; angle < 360; angle += 10) {
            double rad = Math.toRadians(angle);
            at[angle] = board.getPixel((int) (radius + radius / 3 * Math.sin(rad)),
                    (int) (radius - radius / 3 * Math.cos(rad)));
        }
        // Each slice's colour runs from 5 to 115 degrees past its start, and the next one differs
        for (int start = 0; start < 360; start += 120) {
            // With three players each slice spans 120 degrees; for start 240 the check at (240 +
            // 125) % 360 = 5 wraps into the first slice.
            assertEquals(at[start + 5], at[start + 115]);
            assertNotEquals(at[start + 115], at[(start + 125) % 360]);
        }
        // The first player's long name must stand in the first slice clockwise from 12 o'clock
        int[] white = new int[3];
        // Counts near-white pixels, with every channel above 200, in the middle 40 degrees of each
        // slice, from a quarter radius to 20 px short of the rim, where the name text sits.
        for (int slice = 0; slice < 3; slice++) {
            for (int r = radius / 4; r < radius - 20; r++) {
                for (int angle = slice * 120 + 40; angle < slice * 120 + 80; angle++) {
                    double rad = Math.toRadians(angle);
                    int pixel = board.getPixel((int) (radius + r * Math.sin(rad)),
                            (int) (radius - r * Math.cos(rad)));
                    white[slice] += Math.min(Color.red(pixel), Math.min(Color.green(pixel),
                            Color.blue(pixel))) > 200 ? 1 : 0;
                }
            }
        }
        // Both short names must leave some white, and the long name in slice 0 more than twice as
        // much as either, which pins the first player to the first slice clockwise.
        assertTrue(white[1] > 10 && white[2] > 10);
        assertTrue(white[0] > 2 * white[1] && white[0] > 2 * white[2]);
    }

    @Test
    public void strongSpinPlaysSoundAndGivesTurnToPlayerOfStopSlice() throws Exception {
        PlayGroundActivity play = play("Ana", "Luis", "Eva");
        PlayGroundSpinView bottle = play.findViewById(R.id.spinBottleView);
        PlayGroundSpinView.OnStopRotatingListener app = onStop(play);
        float[] stop = new float[1];
        // Wraps the app's listener to record the stop angle and then forward it unchanged, so the
        // real turn dialog still appears.
        bottle.setOnStopRotatingListener((pos, speed) -> {
            stop[0] = pos;
            app.onStop(pos, speed);
        });
        // The sound log is cleared so only sounds from this drag are counted.
        sounds.clear();
        // A 30-degree turn in 30 ms is fast enough to count as a spin.
        drag(bottle, 10, 0, 10, 20, 30);
        assertEquals(Arrays.asList(R.raw.bottlesound), played());
        assertTrue(stop[0] >= 0 && stop[0] < 360);
        // With three players, 120 degrees map to one player, so a stop at 130 gives index 1.
        String name = Utils.players.get((int) (stop[0] / 120)).get_player_name();
        assertEquals(name + " es tu turno",
                shown(ShadowDialog.getLatestDialog(), R.id.tv_playerTurnName));
    }

    @Test
    public void weakSpinAsksToTryAgain() {
        PlayGroundActivity play = play("Ana", "Luis", "Eva");
        sounds.clear();
        // Ten degrees over 200 ms is too slow: the app asks for another try and plays no sound or
        // dialog.
        drag(play.findViewById(R.id.spinBottleView), 100, 0, 5, 10);
        assertEquals("Intenta de nuevo", toastText());
        assertTrue(played().isEmpty());
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }

    @Test
    public void stopAngleNamesPlayerOfDrawnSlice() throws Exception {
        PlayGroundActivity play = play("A", "B", "C", "D", "E", "F", "G");
        // With seven players a slice is 360 / 7 ≈ 51.43 degrees: 307 and 308.5 fall just below the
        // 308.57 edge of slice 5 (F), and 359.99 lands in the last slice (G).
        float[] stops = {10, 307, 308.5F, 359.99F};
        String[] names = {"A", "F", "F", "G"};
        for (int i = 0; i < stops.length; i++) {
            stopAt(play, stops[i]);
            Dialog turn = ShadowDialog.getLatestDialog();
            assertEquals(names[i] + " es tu turno", shown(turn, R.id.tv_playerTurnName));
            // Dismissing keeps the next latest dialog from being confused with this one.
            turn.dismiss();
        }
    }

    @Test
    public void truthDoneScoresOneDareForfeitScoresNothing() throws Exception {
        PlayGroundActivity play = play("Ana", "Luis", "Eva");
        // 150 degrees lies in the second of three 120-degree slices, so it is Luis's turn.
        stopAt(play, 150);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnTruth));
        Dialog question = ShadowDialog.getLatestDialog();
        assertEquals("Luis es tu turno", shown(question, R.id.tv_playerTurnName));
        // No game mode is stored, and the truth comes from the teen list.
        assertTrue(Arrays.asList(IDatabaseEntry.TruthListTeen)
                .contains(shown(question, R.id.tv_question)));
        click(question.findViewById(R.id.btnDone));
        assertFalse(question.isShowing());
        // Finishing a truth adds one point to Luis, who is index 1.
        assertEquals(1, score(1));

        stopAt(play, 150);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnDare));
        // The same question dialog object is shown again for the second turn, so the earlier
        // reference is reused.
        assertTrue(Arrays.asList(IDatabaseEntry.DareListTeen)
                .contains(shown(question, R.id.tv_question)));
        click(question.findViewById(R.id.btnForfeit));
        assertFalse(question.isShowing());
        // A forfeited dare leaves Luis's score at 1, and Ana, who never played, stays at 0.
        assertEquals(1, score(1));
        assertEquals(0, score(0));
    }

    @Test
    public void questionsComeFromStoredMode() throws Exception {
        // The mode is stored before the board opens, so the question pool is chosen from the kids
        // lists; 10 degrees with two players is Ana's slice.
        PreferenceUtils.setString(RuntimeEnvironment.getApplication(), "GameMode", "kids");
        PlayGroundActivity play = play("Ana", "Luis");
        stopAt(play, 10);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnDare));
        assertTrue(Arrays.asList(IDatabaseEntry.DareListKids)
                .contains(shown(ShadowDialog.getLatestDialog(), R.id.tv_question)));
    }

    @Test
    public void userTruthJoinsTeenPoolAndNoneRepeatsUntilPoolIsUsed() throws Exception {
        // A user truth is added through its own screen before the game, so it must join the teen
        // truth pool.
        AddTruthActivity truths = start(AddTruthActivity.class);
        ((EditText) truths.findViewById(R.id.etxPlayer)).setText("Mi verdad");
        click(truths.findViewById(R.id.btnAdd));
        PlayGroundActivity play = play("Ana", "Luis");
        List<String> pool = new ArrayList<>(Arrays.asList(IDatabaseEntry.TruthListTeen));
        pool.add("Mi verdad");
        List<String> asked = new ArrayList<>();
        // Draws one more truth than the pool holds, each time from the slice at 10 degrees and
        // finishing it with done.
        for (int i = 0; i <= pool.size(); i++) {
            stopAt(play, 10);
            click(ShadowDialog.getLatestDialog().findViewById(R.id.btnTruth));
            Dialog question = ShadowDialog.getLatestDialog();
            asked.add(shown(question, R.id.tv_question));
            click(question.findViewById(R.id.btnDone));
        }
        // Set equality over exactly pool.size() draws means every question came up once with no
        // repeat; the extra draw must still come from the pool once it has been used up.
        assertEquals(new HashSet<>(pool), new HashSet<>(asked.subList(0, pool.size())));
        assertTrue(pool.contains(asked.get(pool.size())));
    }

    /** The name and score of each row that the scoreboard shows. */
    private static List<String> rows(Dialog board) {
        // Each row reads as name followed by score, such as "Ana0"; only rows the RecyclerView has
        // laid out are counted.
        assertTrue(board.isShowing());
        RecyclerView rows = board.findViewById(R.id.rvScoreBoard);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            shown.add(((TextView) rows.getChildAt(i).findViewById(R.id.txtPlayerName)).getText()
                    .toString() + ((TextView) rows.getChildAt(i)
                    .findViewById(R.id.txtPlayerScore)).getText());
        }
        return shown;
    }

    @Test
    public void scoreboardShowsScoresAndCloses() throws Exception {
        PlayGroundActivity play = play("Ana", "Luis");
        // Tapping the player count opens the scoreboard dialog.
        click(play.findViewById(R.id.txtTotalPlayer));
        Dialog board = ShadowDialog.getLatestDialog();
        assertEquals(Arrays.asList("Ana0", "Luis0"), rows(board));
        click(board.findViewById(R.id.imgClose));
        assertFalse(board.isShowing());

        // With two players 200 degrees lies in the second half-circle, so Luis answers and scores.
        stopAt(play, 200);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnTruth));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnDone));
        click(play.findViewById(R.id.txtTotalPlayer));
        // Reopening shows the same dialog object again, now with Luis's updated score.
        assertEquals(Arrays.asList("Ana0", "Luis1"), rows(board));
    }
}
