/*
 * Parsed ad data for the game detail screen; fields are read only through getters, and nothing
 * here sets them.
 */
package com.belbevan.gamestore.entity;

import java.util.ArrayList;

/**
 * The ads shown while a streamed game loads: their images and timings in seconds.
 */
public class AdEntity {
    private int roll_time;
    private int play_time;
    private ArrayList<String> advs_imgs;

    public int getRoll_time() {
        return roll_time;
    }

    public int getPlay_time() {
        return play_time;
    }

    public ArrayList<String> getAdvs_imgs() {
        return advs_imgs;
    }
}
