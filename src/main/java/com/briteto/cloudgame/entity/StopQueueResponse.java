/*
 * The answer to leaving the queue; only status is exposed, and msg has no getter.
 */
package com.briteto.cloudgame.entity;

public class StopQueueResponse {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }
}
