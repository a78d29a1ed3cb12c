/*
 * Holds the room/changeRoomSwitch reply: a status code and message, and a data object with a type
 * string and a status int.
 */
package com.briteto.gamestore.bean.together;

/** room/changeRoomSwitch */
public class ChangeRoomSwitchResponse {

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

    public static class DataBean {

        /**
         * Kept as raw text; the class does not limit which values type may take, so callers
         * compare the string themselves.
         */
        private String type;
        /**
         * A second status inside data, separate from the outer status field; an absent key reads
         * 0.
         */
        private int status;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
