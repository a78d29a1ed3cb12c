/*
 * Holds the queue-poll answer; the position in Data.queue_pos is a string, not a number.
 */
package com.briteto.roamtool.rt.entity;

/**
 * Answer of jyapi/playQueue: 200 when the turn has come, 201 with the position while waiting.
 */
public class playQueueEntity {
    public int status;
    public String msg;
    public Data data;

    public static class Data {
        public String queue_pos;
    }
}
