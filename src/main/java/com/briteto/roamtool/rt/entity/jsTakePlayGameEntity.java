/*
 * ad is an int here rather than a boolean, and game_handle_img is null when omitted.
 */
package com.briteto.roamtool.rt.entity;

/**
 * What the portal page hands over to take over or reconnect a running cloud game.
 */
public class jsTakePlayGameEntity {
    public int sc_id;
    public int ad;
    public String game_handle_img;
}
