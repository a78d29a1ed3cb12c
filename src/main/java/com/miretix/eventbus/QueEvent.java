package com.miretix.eventbus;

/** The queue service's outcome: the queue reached its turn, was stopped, or failed. */
public class QueEvent {

    public static final int QUE_EVENT_SUCC = 1;
    public static final int QUE_EVENT_STOP = 2;
    public static final int QUE_EVENT_FAIL = 3;

    public int id;
    public int play_queue_id;
    public String game_key;
}
