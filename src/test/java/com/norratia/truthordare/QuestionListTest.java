/*
 * Runs the same add, list and remove checks on the user's truth and dare screens, which share view
 * ids and differ only in the blank-input toast and the counter's unit word. The counter starts at
 * 0, so the default questions are not listed.
 */
package com.norratia.truthordare;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.norratia.truthordare.activities.AddDaresActivity;
import com.norratia.truthordare.activities.AddTruthActivity;

import org.junit.Test;

/**
 * The user's own truths and dares are added, listed and removed; the default
 * questions are not listed.
 */
public class QuestionListTest extends AppTest {

    private static void addListRemove(Activity screen, String blankToast, String unit) {
        EditText input = screen.findViewById(R.id.etxPlayer);
        // Tapping add with an empty field gives the screen's blank-input toast and adds nothing.
        click(screen.findViewById(R.id.btnAdd));
        assertEquals(blankToast, toastText());
        assertEquals("0 " + unit, text(screen, R.id.txtTotalQue));

        input.setText("Primera");
        click(screen.findViewById(R.id.btnAdd));
        // The trailing space is dropped, since the row below shows "Segunda".
        input.setText("Segunda ");
        click(screen.findViewById(R.id.btnAdd));
        assertEquals("2 " + unit, text(screen, R.id.txtTotalQue));
        RecyclerView list = screen.findViewById(R.id.recylerViewList);
        idle();
        assertEquals("Segunda", ((TextView) list.getChildAt(1)
                .findViewById(R.id.txtPlayerName)).getText().toString());

        // Removing the first row shifts "Segunda" to the top and drops the counter to 1.
        click(list.getChildAt(0).findViewById(R.id.imgPlayerRemove));
        assertEquals("1 " + unit, text(screen, R.id.txtTotalQue));
        idle();
        assertEquals("Segunda", ((TextView) list.getChildAt(0)
                .findViewById(R.id.txtPlayerName)).getText().toString());
    }

    @Test
    public void truths() {
        addListRemove(start(AddTruthActivity.class), "Ingresa tu pregunta", "Truth");
    }

    @Test
    public void dares() {
        addListRemove(start(AddDaresActivity.class), "Ingresa tu desafio", "Dare");
    }
}
