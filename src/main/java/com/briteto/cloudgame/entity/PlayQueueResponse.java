/*
 * A read-only holder of a queue-poll answer; msg has no getter, so callers see only status and
 * data.
 */
package com.briteto.cloudgame.entity;

/**
 * Answer of a queue poll: 200 the turn has come, 201 still queued at data.queue_pos.
 */
public class PlayQueueResponse {
    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int queue_pos;

        public int getQueue_pos() {
            return queue_pos;
        }
    }
}
