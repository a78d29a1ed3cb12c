/*
 * Answer of collectGame, handed to the game detail view's collectResult.
 */
package com.belbevan.gamestore.entity;

public class CollectGameEntity {
    /** 1 when the game is now collected, else 0. */
    private int collect_status;

    public int getCollect_status() {
        return collect_status;
    }
}
