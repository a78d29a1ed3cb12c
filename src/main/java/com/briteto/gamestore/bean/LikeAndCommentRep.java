/*
 * Holds the decoded reply for a list of like and comment messages: a status, a message and a data
 * object that wraps the list. Gson fills every level by reflection, and each field name is also
 * its JSON key, so the snake_case spellings must stay as they are.
 */
package com.briteto.gamestore.bean;

import java.util.List;

/** likes and comments messages */
public class LikeAndCommentRep {

    private int status;
    private String msg;
    /**
     * Null when the reply carries no data object, so callers check it before reaching the list.
     */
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
         * Keeps the order of the JSON array; it is null when the key is missing.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * Primitive, so a missing id reads as 0.
             */
            private int id;
            /**
             * Kept as the raw string from the reply; nothing here parses or formats it.
             */
            private String date;
            private String desc;
            private String img_url;
            /**
             * A string, not a boolean, so a read check compares its text and must allow for null.
             */
            private String is_read;
            /**
             * The jump fields here are ints, unlike the string jump fields in other replies, so a
             * non-numeric value in the JSON makes Gson fail the whole parse.
             */
            private int jump_id;
            /**
             * Primitive, so a missing key reads as 0.
             */
            private int jump_type;
            private String nickname;
            private String title;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getImg_url() {
                return img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }

            public String getIs_read() {
                return is_read;
            }

            public void setIs_read(String is_read) {
                this.is_read = is_read;
            }

            public int getJump_id() {
                return jump_id;
            }

            public void setJump_id(int jump_id) {
                this.jump_id = jump_id;
            }

            public int getJump_type() {
                return jump_type;
            }

            public void setJump_type(int jump_type) {
                this.jump_type = jump_type;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
