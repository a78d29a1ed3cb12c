/*
 * A read-only holder of a start-game answer; data is a PlayGameEntity whose meaning depends on
 * status.
 */
package com.briteto.cloudgame.entity;

/**
 * Answer of a game start: 200 started (data is the play data), 201 queued (data.queue_pos and
 * data.play_queue_id), 100 not logged in.
 */
public class StartPlayResponse {
    private int status;
    private String msg;
    /**
     * The same type serves a started game and a queued one, so check status before reading it.
     */
    private PlayGameEntity data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public PlayGameEntity getData() {
        return data;
    }
}
