/*
 * Holds the status and an untyped data field whose shape this class does not fix.
 */
package com.briteto.roamtool.rt.entity;

/**
 * Answer of jyapi/cancelQueue.
 */
public class cancelQueueEntity {
    public int status;
    public Object data;
}
