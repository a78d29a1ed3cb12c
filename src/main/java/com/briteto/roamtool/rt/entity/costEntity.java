/*
 * Status plus nested data; remind and remain_times read 0 when absent.
 */
package com.briteto.roamtool.rt.entity;

/**
 * Answer of userGame/cost: whether to remind the player, and the seconds left.
 */
public class costEntity {
    public int status;
    public Data data;

    public static class Data {
        public int remind;
        public int remain_times;
    }
}
