/*
 * Holds the room/roomUserInfo reply: a status code and message, and a data object describing one
 * user in a room. It mixes a text role with several int flags, is_master, conn_mike, play_game,
 * is_follow and mike_status, plus two identifiers, a numeric id and a user_key string. Every int
 * reads 0 and every String reads null when its key is absent, so a 0 flag cannot be told apart
 * from a missing one.
 */
package com.briteto.gamestore.bean.together;

/** room/roomUserInfo */
public class RoomGameUserInfoDetailResponse {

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
         * Kept as raw text; the class does not limit its values, so callers compare the string
         * themselves.
         */
        private String role;
        /**
         * An int flag, not a boolean; an absent key gives 0.
         */
        private int is_master;
        private int conn_mike;
        private int play_game;
        /**
         * A numeric id kept apart from user_key; the two are separate fields, and nothing in this
         * class links one to the other.
         */
        private int id;
        private String user_key;
        private String nickname;
        private String headimg;
        /**
         * An int here, while RoomInfoResponse stores is_follow as a String, so the two values
         * cannot be compared directly.
         */
        private int is_follow;
        /**
         * An int; an absent key reads 0.
         */
        private int mike_status;

        public String getRole() {
            return role;
        }

        public void setRole(String role) {
            this.role = role;
        }

        public int getIs_master() {
            return is_master;
        }

        public void setIs_master(int is_master) {
            this.is_master = is_master;
        }

        public int getConn_mike() {
            return conn_mike;
        }

        public void setConn_mike(int conn_mike) {
            this.conn_mike = conn_mike;
        }

        public int getPlay_game() {
            return play_game;
        }

        public void setPlay_game(int play_game) {
            this.play_game = play_game;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUser_key() {
            return user_key;
        }

        public void setUser_key(String user_key) {
            this.user_key = user_key;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }

        public int getMike_status() {
            return mike_status;
        }

        public void setMike_status(int mike_status) {
            this.mike_status = mike_status;
        }
    }
}
