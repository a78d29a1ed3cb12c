/*
 * Holds the room/mike/userChangeMikeStatus reply: a status code and message, and a data object
 * whose only value is the user's mic state.
 */
package com.briteto.gamestore.bean.together;

/** room/mike/userChangeMikeStatus */
public class RoomGameUserOperaMicResponse {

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
     * Has a getter but no setter, so the mic state is read-only to calling code; an absent key
     * reads 0, which is neither 1 nor 2.
     */
    public static class DataBean {
        /** 1: the user is on the mic now, 2: off it. */
        private int status;

        public int getStatus() {
            return status;
        }
    }
}
