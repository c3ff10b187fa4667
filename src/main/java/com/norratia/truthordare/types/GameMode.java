package com.norratia.truthordare.types;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

/**
 * Game modes, in the order GameModeActivity lists them. getName() is the value stored in the
 * _gameMode column and in the "GameMode" preference.
 */
public enum GameMode {
    KIDS("kids"),
    TEEN("teen"),
    ADULT("adult");

    private final String name;

    GameMode(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Gives the mode stored under that name, or null for null or an unknown name.
     */
    public static GameMode forName(String name) {
        for (GameMode mode : values()) {
            if (mode.name.equals(name)) {
                return mode;
            }
        }
        return null;
    }

    public static List<GameMode> getGameModes(Context context) {
        return Arrays.asList(values());
    }
}
