/*
 * A serializable holder of a player number and a list of HandleKey entries that the constructor
 * fills.
 */
package com.briteto.cloudgame.handle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A player's key mapping. A new player has the 14 default keys of GamePrefs.defaultKeyMapping,
 * each mapped to itself.
 */
public class GamePlayer implements Serializable {
    private int player;
    private List<HandleKey> handleKeys = new ArrayList<>();

    public GamePlayer() {
        // Reads indexes 0 to 13, so defaultKeyMapping must hold at least 14 codes.
        for (int i = 0; i < 14; i++) {
            int code = GamePrefs.defaultKeyMapping[i];
            handleKeys.add(new HandleKey(code, code));
        }
    }

    public void setPlayer(int player) {
        this.player = player;
    }

    public List<HandleKey> getHandleKeys() {
        // Returns the live list, so edits by callers change this player's mapping.
        return handleKeys;
    }
}
