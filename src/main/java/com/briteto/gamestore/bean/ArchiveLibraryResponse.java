/*
 * Models a reply whose data is a JSON array of entries, each mixing ids, counts, prices and a
 * float score with strings for names, dates and images, plus a list of replay_comment items. Both
 * levels are Serializable, and every field binds to a JSON key spelled exactly like it.
 */
package com.briteto.gamestore.bean;

import java.io.Serializable;
import java.util.List;

/** archive/v2.0/list */
public class ArchiveLibraryResponse implements Serializable {

    private int status;
    private String msg;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * An int id, while user_key and version beside it are strings, so a numeric user_key sent
         * in JSON arrives as text.
         */
        private int id;
        private String user_key;
        private String version;
        private String name;
        /**
         * An int, so a fractional price such as 9.5 fails to parse; only whole numbers are
         * accepted.
         */
        private int price;
        private int able_use;
        /**
         * A count sent by the server and held apart from replay_comment; nothing here keeps the
         * two in step.
         */
        private int comment_num;
        private String created_at;
        private String desc;
        /**
         * camelCase unlike its neighbours, so the JSON key must be gameImg exactly; a snake_case
         * key would leave this null.
         */
        private String gameImg;
        private String headimg;
        /**
         * A String, so Gson turns a JSON number or boolean sent here into its text: 1 arrives as
         * "1" and true as "true".
         */
        private String is_like;
        private int like_num;
        private String nickname;
        /**
         * ReplayCommentBean is named without an import, so it comes from this same package; the
         * list is null when the key is absent.
         */
        private List<ReplayCommentBean> replay_comment;
        private int sales;
        /**
         * A float, so a fractional score such as 4.5 parses, and a whole number such as 4 becomes
         * 4.0.
         */
        private float score;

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

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public int getAble_use() {
            return able_use;
        }

        public void setAble_use(int able_use) {
            this.able_use = able_use;
        }

        public int getComment_num() {
            return comment_num;
        }

        public void setComment_num(int comment_num) {
            this.comment_num = comment_num;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getGameImg() {
            return gameImg;
        }

        public void setGameImg(String gameImg) {
            this.gameImg = gameImg;
        }

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public String getIs_like() {
            return is_like;
        }

        public void setIs_like(String is_like) {
            this.is_like = is_like;
        }

        public int getLike_num() {
            return like_num;
        }

        public void setLike_num(int like_num) {
            this.like_num = like_num;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public List<ReplayCommentBean> getReplay_comment() {
            return replay_comment;
        }

        public void setReplay_comment(List<ReplayCommentBean> replay_comment) {
            this.replay_comment = replay_comment;
        }

        public int getSales() {
            return sales;
        }

        public void setSales(int sales) {
            this.sales = sales;
        }

        public float getScore() {
            return score;
        }

        public void setScore(float score) {
            this.score = score;
        }
    }
}
