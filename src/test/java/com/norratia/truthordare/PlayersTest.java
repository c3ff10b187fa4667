/*
 * Exercises the add-player screen through a helper that types a name and taps add, then checks the
 * player counter, the list rows, the database and starting a game. One test adds, lists and
 * removes players and then plays; the other checks the lower bound of two players to play and the
 * upper bound of fifteen stored players.
 */
package com.norratia.truthordare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.norratia.truthordare.activities.AddPlayerActivity;
import com.norratia.truthordare.activities.PlayGroundActivity;
import com.norratia.truthordare.database.DBPlayerAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * Adding, listing and removing players, and the bounds on their number.
 */
public class PlayersTest extends AppTest {

    private static void add(AddPlayerActivity screen, String name) {
        ((EditText) screen.findViewById(R.id.etxPlayer)).setText(name);
        click(screen.findViewById(R.id.btnAdd));
    }

    @Test
    public void addListRemoveAndPlay() {
        AddPlayerActivity screen = start(AddPlayerActivity.class);
        // A name of only spaces is refused as empty, and the counter stays at 0.
        add(screen, "   ");
        assertEquals("El nombre debe estar lleno", toastText());
        assertEquals("0 Player", text(screen, R.id.txtTotalPlayer));

        add(screen, "Ana");
        add(screen, "Luis");
        add(screen, "Eva");
        assertEquals("3 Player", text(screen, R.id.txtTotalPlayer));
        RecyclerView list = screen.findViewById(R.id.recylerViewList);
        // Idling lets the RecyclerView lay out its rows before children are read.
        idle();
        assertEquals("Luis", ((TextView) list.getChildAt(1).findViewById(R.id.txtPlayerName))
                .getText().toString());
        // The second row's number badge uses the drawable for player 2.
        assertEquals(R.drawable.player_no_2, shadowOf(list.getChildAt(1)
                .findViewById(R.id.imgNO).getBackground()).getCreatedFromResId());

        // Removing the first row (Ana) leaves Luis first in the database.
        click(list.getChildAt(0).findViewById(R.id.imgPlayerRemove));
        assertEquals("2 Player", text(screen, R.id.txtTotalPlayer));
        assertEquals("Luis", DBPlayerAdapter.Get_players(screen).get(0).get_player_name());

        // With two players, play finishes this screen and starts the board.
        click(screen.findViewById(R.id.txtPlay));
        assertTrue(screen.isFinishing());
        next(screen, PlayGroundActivity.class);
    }

    @Test
    public void playNeedsTwoPlayersAndSixteenthIsRefused() {
        addPlayers("Ana");
        AddPlayerActivity screen = start(AddPlayerActivity.class);
        // One stored player is not enough: a toast appears and no activity is started.
        click(screen.findViewById(R.id.txtPlay));
        assertEquals("Se necesitan al menos 2 jugadores", toastText());
        assertEquals(null, shadowOf(screen).getNextStartedActivity());

        // Ana plus P2 to P15 make fifteen players, the maximum.
        for (int i = 2; i <= 15; i++) {
            add(screen, "P" + i);
        }
        assertEquals("15 Player", text(screen, R.id.txtTotalPlayer));
        // A sixteenth name is refused, leaving the database and the counter at 15.
        add(screen, "P16");
        assertEquals("Maximo 15 jugadores", toastText());
        assertEquals(15, DBPlayerAdapter.Get_players(RuntimeEnvironment.getApplication()).size());
        assertEquals("15 Player", text(screen, R.id.txtTotalPlayer));
    }
}
