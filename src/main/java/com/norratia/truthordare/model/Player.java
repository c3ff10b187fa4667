/*
 * Holds one player's row id and name, and derives a preference key from that id.
 */
package com.norratia.truthordare.model;

import com.norratia.truthordare.utils.Utils;

public class Player {
    public static final String KEY_NAME = "player_name";

    public int _id;
    public String _player_name;


    public Player(String player_name) {
        this._player_name = player_name;
    }

    public Player() {
    }

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public String get_player_name() {
        return _player_name;
    }

    public void set_player_name(String _player_name) {
        this._player_name = _player_name;
    }


    public String getPrefName(){
        // The key is SCORE_PREFIX followed by the id, so a player never given an id through set_id
        // yields the prefix plus "0".
        return Utils.SCORE_PREFIX + _id;
    }
}
