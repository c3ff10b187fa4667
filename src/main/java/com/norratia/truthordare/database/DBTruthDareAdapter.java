/*
 * Writes and queries questions in the truthdare table. Question type and game mode are stored by
 * name, with null stored as an empty string, so both query methods can filter on them with plain
 * equality. Each query builds a cursor and hands it, with its database, to getQuestions, which
 * turns rows into TruthOrDare objects and closes both. databaseCreate seeds the built-in questions
 * through the SQLiteDatabase overload of Add_Question on a handle its caller supplies.
 */
package com.norratia.truthordare.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norratia.truthordare.model.TruthOrDare;
import com.norratia.truthordare.types.GameMode;
import com.norratia.truthordare.types.QuestionType;

import java.util.ArrayList;
import java.util.List;

public class DBTruthDareAdapter {
    /**
     * Add a new question to the database.
     * Use this only when adding questions one at a time.
     * @param context   The current context
     * @param only_truthdare    The record to be added
     */
    public static void Add_Question(Context context, TruthOrDare only_truthdare) {
        // Gets the shared writable handle and delegates to the SQLiteDatabase overload; the handle
        // is not closed here.
        SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();

        Add_Question(db, only_truthdare);
    }

    /**
     * Inserts one row on a handle the caller already holds, so bulk loaders such as databaseCreate
     * can add many rows without reopening; closing is left to the caller.
     */
    public static void Add_Question(SQLiteDatabase db, TruthOrDare only_truthdare){

        ContentValues values = new ContentValues();

        values.put("question", only_truthdare._question);
        // Enum values are stored through getName, and a null one becomes an empty string, so the
        // column always holds text that the equality filters below can match.
        values.put("question_type", only_truthdare.get_question_type() != null ? only_truthdare.get_question_type().getName() : "");
        values.put("add_by_user", only_truthdare._add_by_user);
        values.put("_gameMode", only_truthdare.get_gameMode() != null ? only_truthdare.get_gameMode().getName() : "");
        db.insert("truthdare", null, values);
    }

    public void Delete_Question(Context context, int _id) {
        SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();

        // The id is bound as its string form; nothing is removed when no question has that id.
        db.delete("truthdare", "_id = ?",
                new String[]{String.valueOf(_id)});
        db.close();
    }

    public static List<TruthOrDare> Get_Display_Questions(Context context, QuestionType questionType, Integer add_by_user) {
        SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();
        // With add_by_user null the filter is on type alone; otherwise a second placeholder is
        // appended. For example TRUTH with 1 gives "question_type = ?  AND add_by_user = ? " bound
        // to the TRUTH name and "1".
        String add_user_query = (add_by_user == null) ? "" : "AND add_by_user = ? ";
        // Both ternaries test the same condition so the array always holds one value per
        // placeholder; questionType must be non-null because its name is bound.
        String optParams[] = (add_by_user == null)
                ? new String[]{questionType.getName()}
                : new String[]{questionType.getName(), String.valueOf(add_by_user)};
        Cursor cursor = db.query("truthdare",
                TruthOrDare.COLS, "question_type = ?  "
                        + add_user_query,
                optParams,
                null, null, null);

        // getQuestions reads the rows and then closes both this cursor and this database.
        return getQuestions(db, cursor);
    }

    /**
     * Extract questions from the database
     *
     * @param context Context object
     * @param gameMode The Game mode parameter
     * @param questionType The question type parameter
     * @return List of questions
     */
    public static List<TruthOrDare> Get_Question(Context context, GameMode gameMode,
                                      QuestionType questionType){
        // gameMode and questionType must both be non-null, since their names are bound below.
        SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();
        // Bound values follow placeholder order: game mode name, the empty name that Add_Question
        // stores for no game mode, then question type name.
        Cursor cursor = db.query("truthdare",
                TruthOrDare.COLS,
                // Questions of the given game mode, plus those without a game mode
                        "(_gameMode = ? OR _gameMode = ?) "
                        + "AND question_type = ? ",
                new String[]{gameMode.getName(), "", questionType.getName()},
                null, null, null);

        return getQuestions(db, cursor);
    }

    private static List<TruthOrDare> getQuestions(SQLiteDatabase db, Cursor cursor) {
        List<TruthOrDare> truth_or_dares = new ArrayList<>();
        try{
            // A fresh cursor sits before the first row, so moveToNext alone visits every row and
            // leaves the list empty when nothing matched.
            while (cursor.moveToNext()) {
                TruthOrDare only_truthdare = new TruthOrDare();

                // Positions 0 to 4 are read as id, question, type, add_by_user and game mode, so
                // they rely on the column order of TruthOrDare.COLS.
                only_truthdare.set_id(cursor.getInt(0));
                only_truthdare.set_question(cursor.getString(1));
                only_truthdare.set_question_type(QuestionType.forName(cursor.getString(2)));
                only_truthdare.set_add_by_user(cursor.getInt(3));
                only_truthdare.set_gameMode(GameMode.forName(cursor.getString(4)));


                truth_or_dares.add(only_truthdare);
            }
        } catch (Exception e){
            // An exception ends the loop; questions built before it are kept and returned.
            Log.e("all_contact", "" + e);
        }

        // These closes run after the try on both paths, so cursor and database are released even
        // when a row fails.
        cursor.close();
        db.close();
        return truth_or_dares;
    }

    /**
     * Install default questions into the database.
     *
     * @param db The {@link SQLiteDatabase} for the insert
     */
    public static void databaseCreate(SQLiteDatabase db) {
            // Seeds dares and then truths for kids, teen and adult, one row per array entry; an
            // empty array adds nothing. The passed handle is left open for its owner.
            for (int i = 0; i < IDatabaseEntry.DareListKids.length; i++) {
                TruthOrDare t = new TruthOrDare(IDatabaseEntry.DareListKids[i], QuestionType.DARE, null, GameMode.KIDS);
                Add_Question(db, t);
            }

            for (int i = 0; i < IDatabaseEntry.DareListTeen.length; i++) {
                TruthOrDare t = new TruthOrDare(IDatabaseEntry.DareListTeen[i], QuestionType.DARE, null, GameMode.TEEN);
                Add_Question(db, t);
            }

            for (int i = 0; i < IDatabaseEntry.DareListAdult.length; i++) {
                TruthOrDare t = new TruthOrDare(IDatabaseEntry.DareListAdult[i], QuestionType.DARE, null, GameMode.ADULT);
                Add_Question(db, t);
            }

            for (int i = 0; i < IDatabaseEntry.TruthListKids.length; i++) {
                TruthOrDare t = new TruthOrDare(IDatabaseEntry.TruthListKids[i], QuestionType.TRUTH, null, GameMode.KIDS);
                Add_Question(db, t);
            }


            for (int i = 0; i < IDatabaseEntry.TruthListTeen.length; i++) {
                TruthOrDare t = new TruthOrDare(IDatabaseEntry.TruthListTeen[i], QuestionType.TRUTH, null, GameMode.TEEN);
                Add_Question(db, t);
            }

            for (int i = 0; i < IDatabaseEntry.TruthListAdult.length; i++) {
                TruthOrDare t = new TruthOrDare(IDatabaseEntry.TruthListAdult[i], QuestionType.TRUTH, null, GameMode.ADULT);
                Add_Question(db, t);
            }
    }
}
