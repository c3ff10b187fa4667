/*
 * Checks that a fresh database holds, for every question type and game mode, exactly the default
 * texts listed in IDatabaseEntry, compared as sets so order and repeats do not count.
 */
package com.norratia.truthordare;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.norratia.truthordare.database.DBTruthDareAdapter;
import com.norratia.truthordare.database.IDatabaseEntry;
import com.norratia.truthordare.model.TruthOrDare;
import com.norratia.truthordare.types.GameMode;
import com.norratia.truthordare.types.QuestionType;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * A new database holds each mode's default truths and dares.
 */
public class DatabaseTest extends AppTest {

    private static HashSet<String> questions(GameMode mode, QuestionType type) {
        Context app = RuntimeEnvironment.getApplication();
        List<String> texts = new ArrayList<>();
        for (TruthOrDare question : DBTruthDareAdapter.Get_Question(app, mode, type)) {
            texts.add(question.get_question());
        }
        return new HashSet<>(texts);
    }

    @Test
    public void newDatabaseHoldsDefaultsOfEachMode() {
        String[][] lists = {IDatabaseEntry.TruthListKids, IDatabaseEntry.TruthListTeen,
                IDatabaseEntry.TruthListAdult, IDatabaseEntry.DareListKids,
                IDatabaseEntry.DareListTeen, IDatabaseEntry.DareListAdult};
        // lists follows the loop order, types outer (TRUTH then DARE) and modes inner (KIDS, TEEN,
        // ADULT), so i runs 0 to 5; for example i = 4 is DARE with TEEN, checked against
        // DareListTeen.
        int i = 0;
        for (QuestionType type : QuestionType.values()) {
            for (GameMode mode : GameMode.values()) {
                assertEquals(new HashSet<>(Arrays.asList(lists[i++])), questions(mode, type));
            }
        }
    }
}
