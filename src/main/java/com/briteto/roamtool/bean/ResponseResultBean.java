/*
 * Getter-only holder; status reads 0 and msg reads null when the answer leaves them out.
 */
package com.briteto.roamtool.bean;

/**
 * The status and message that every answer of the portal's API carries.
 */
public class ResponseResultBean {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
