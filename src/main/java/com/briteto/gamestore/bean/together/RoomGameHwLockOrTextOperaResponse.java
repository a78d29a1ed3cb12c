/*
 * Holds the room/mike/changeMikeStatus reply: a status code and message, and a data object whose
 * only value is the user's lock state.
 */
package com.briteto.gamestore.bean.together;

/** room/mike/changeMikeStatus */
public class RoomGameHwLockOrTextOperaResponse {

    private int status;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Declares a getter but no setter for status, so calling code can read the lock state but
     * cannot change it; an absent key reads 0, which is the same as no lock.
     */
    public static class DataBean {
        /** The user's lock status now: 0 none, 1 messages, 2 mic, 3 both. */
        private int status;

        public int getStatus() {
            return status;
        }
    }
}
