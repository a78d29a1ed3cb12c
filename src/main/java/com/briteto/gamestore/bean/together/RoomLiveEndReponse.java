/*
 * Holds the room/roomData reply: a status code and message, and a data object of four room
 * figures. Two of them, mike_num and fans, are ints that read 0 when absent, while total_time and
 * join_user_num are Strings that read null, so each kind needs its own missing-value check.
 */
package com.briteto.gamestore.bean.together;

/** room/roomData */
public class RoomLiveEndReponse {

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
         * An int count; an absent key reads 0.
         */
        private int mike_num;
        private int fans;
        /**
         * Kept as a String, so its format is whatever the reply sends and no number is parsed.
         */
        private String total_time;
        /**
         * A count stored as a String rather than an int, unlike mike_num and fans, so arithmetic
         * on it needs parsing first.
         */
        private String join_user_num;

        public int getMike_num() {
            return mike_num;
        }

        public void setMike_num(int mike_num) {
            this.mike_num = mike_num;
        }

        public int getFans() {
            return fans;
        }

        public void setFans(int fans) {
            this.fans = fans;
        }

        public String getTotal_time() {
            return total_time;
        }

        public void setTotal_time(String total_time) {
            this.total_time = total_time;
        }

        public String getJoin_user_num() {
            return join_user_num;
        }

        public void setJoin_user_num(String join_user_num) {
            this.join_user_num = join_user_num;
        }
    }
}
