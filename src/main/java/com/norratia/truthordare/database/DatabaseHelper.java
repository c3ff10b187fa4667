package com.norratia.truthordare.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the app's database. A new database gets the player and truthdare tables and the default
 * questions.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "truthordare.db";
    private static final int DATABASE_VERSION = 1;

    private static DatabaseHelper instance;

    private DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * One helper for the whole app, on the application context.
     */
    public static synchronized DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE player(_id INTEGER PRIMARY KEY AUTOINCREMENT, player_name TEXT)");
        db.execSQL("CREATE TABLE truthdare(_id INTEGER PRIMARY KEY AUTOINCREMENT, question TEXT,"
                + " question_type TEXT, add_by_user INTEGER, _gameMode TEXT)");
        DBTruthDareAdapter.databaseCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
