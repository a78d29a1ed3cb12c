/*
 * Holds a response envelope whose data object gives a game key string and a numeric queue id.
 */
package com.briteto.gamestore.bean;

/** jyapi/myqueue */
public class MyQueueResponse {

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
         * Underscored names with no annotations are the keys a name-based mapper reads.
         * play_queue_id stays 0 when absent, so a 0 cannot be told apart from a missing id.
         */
        private String game_key;
        private int play_queue_id;

        public String getGame_key() {
            return game_key;
        }

        public void setGame_key(String game_key) {
            this.game_key = game_key;
        }

        public int getPlay_queue_id() {
            return play_queue_id;
        }

        public void setPlay_queue_id(int play_queue_id) {
            this.play_queue_id = play_queue_id;
        }
    }
}
