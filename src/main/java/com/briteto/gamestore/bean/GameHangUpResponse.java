/*
 * Holds a status, a message and a data field typed as Object, so no fixed structure is applied to
 * the payload.
 */
package com.briteto.gamestore.bean;

/** jyapi/scHangUp */
public class GameHangUpResponse {

    private int status;
    private String msg;
    /** The session's hang-up state, handed on to the game as JSON as it came. */
    private Object data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns Object, so callers must test the runtime type before casting, and must handle null.
     */
    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
