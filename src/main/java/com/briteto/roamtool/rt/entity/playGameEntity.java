/*
 * Holds one JSON answer of the game-start calls: status and msg at the top level, and the payload
 * inside Data.
 */
package com.briteto.roamtool.rt.entity;

/**
 * Answer of jyapi/playGame, takePlayGame, reconPlayGame and myqueue: status 200 with the
 * encrypted game string (result), or 201 while queueing.
 */
public class playGameEntity {
    public int status;
    public String msg;
    public Data data;

    public static class Data {
        public String result;
        public int handle_custom_id;
    }
}
