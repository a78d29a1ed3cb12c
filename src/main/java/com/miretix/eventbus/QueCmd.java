package com.miretix.eventbus;

/** A command to the cloud-game queue service: start queueing, stop, or refresh its view. */
public class QueCmd {

    public static final int QUE_START = 1;
    public static final int QUE_STOP = 2;
    public static final int REFRESH_QUE_INTERFACE = 3;

    public int id;
    public int play_queue_id;
    public int queue_grade;
    public String game_key;
    public String gameIcon;
    public int queue_postion;
}
