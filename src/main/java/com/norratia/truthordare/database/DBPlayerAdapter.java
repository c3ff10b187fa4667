/*
 * Keeps the list of players in the player table. Add_Player writes only the name column,
 * Delete_Player removes a row by its _id, and Get_players reads every row back as Player objects
 * carrying id and name. Each method gets the helper's writable database, runs one statement and
 * then closes that database.
 */
package com.norratia.truthordare.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norratia.truthordare.model.Player;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter class to manage performing database operations in the {@code player} table.
 *
 */
public class DBPlayerAdapter {

    /**
     * Add a new player
     * @param player The new player
     */
    public static void Add_Player(Context context, Player player) {
        SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();


        ContentValues values = new ContentValues();
        values.put(Player.KEY_NAME, player.get_player_name());

        // Only the KEY_NAME column is put, so the player's own _id field is never written by this
        // insert.
        db.insert("player", null, values);
        db.close();
    }

    public static void Delete_Player(Context context, int _id) {
        SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();
        // The id is bound as its string form; an _id with no matching row deletes nothing and
        // raises no error.
        db.delete("player", "_id = ?",
                new String[]{String.valueOf(_id)});
        db.close();
    }

    public static List<Player> Get_players(Context context) {
        List<Player> player_list = new ArrayList<>();
        try {
            SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();
            Cursor cursor = db.query("player",
                    new String[]{"_id", "player_name"}, null, null, null, null, null);
            // moveToFirst is false on an empty table, so the do-while is skipped and an empty list
            // is returned.
            if (cursor.moveToFirst()) {
                do {
                    Player player = new Player();
                    // Indexes 0 and 1 follow the projection order above: _id first, then
                    // player_name.
                    player.set_id(cursor.getInt(0));
                    player.set_player_name(cursor.getString(1));
                    player_list.add(player);
                } while (cursor.moveToNext());
            }
            cursor.close();
            db.close();
        } catch (Exception e) {
            // Any exception is logged, and the players collected before it are still returned.
            Log.e("all_contact", "" + e);
        }

        return player_list;
    }
}
