/*
 * Drives the path from the home screen's play button to the mode list, checks one row per GameMode
 * with its background drawable, then taps the adult row and expects "adult" stored under the
 * GameMode preference and the player screen opened.
 */
package com.norratia.truthordare;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.norratia.truthordare.activities.AddPlayerActivity;
import com.norratia.truthordare.activities.GameModeActivity;
import com.norratia.truthordare.activities.TruthOrDareActivity;
import com.norratia.truthordare.utils.PreferenceUtils;

import org.junit.Test;

/**
 * The game modes are listed, and a tap stores the mode and opens the player screen.
 */
public class GameModeTest extends AppTest {

    @Test
    public void tapStoresModeAndOpensPlayers() {
        TruthOrDareActivity home = start(TruthOrDareActivity.class);
        click(home.findViewById(R.id.btnPlay));
        GameModeActivity modes = next(home, GameModeActivity.class);
        // Runs the looper once more so the list lays out its rows before getChildCount is read.
        idle();
        ListView list = modes.findViewById(R.id.lv_game_modes);
        assertEquals(3, list.getChildCount());
        int[] backgrounds = {R.drawable.kids, R.drawable.teen, R.drawable.adult};
        for (int i = 0; i < 3; i++) {
            assertEquals(backgrounds[i], shadowOf(list.getChildAt(i)
                    .findViewById(R.id.btn_game_mode).getBackground()).getCreatedFromResId());
        }

        // Row 2 is ADULT, third in the enum's order.
        click(list.getChildAt(2).findViewById(R.id.btn_game_mode));
        assertEquals("adult", PreferenceUtils.getPreferenceString(modes, "GameMode"));
        next(modes, AddPlayerActivity.class);
    }
}
