/*
 * Models a reply whose data is a JSON array of entries, each with text, a creation time string, a
 * nested user object and two like fields of different types.
 */
package com.briteto.gamestore.bean;

import java.io.Serializable;
import java.util.List;

/** archive/v2.0/commentList */
public class ArchiveCommentListResponse implements Serializable {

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
         * Kept as the raw string sent; nothing here parses it into a date or checks its format.
         */
        private String created_at;
        private String game_content;
        /**
         * A nested object that is null when the key is absent, so reading the nickname through it
         * needs a null check.
         */
        private HasUserBean has_user;
        /**
         * like is an int, so the JSON must send a number; likes is a String, so a number sent
         * there arrives as text, 3 as "3".
         */
        private int like;
        private String likes;

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getGame_content() {
            return game_content;
        }

        public void setGame_content(String game_content) {
            this.game_content = game_content;
        }

        public HasUserBean getHas_user() {
            return has_user;
        }

        public void setHas_user(HasUserBean has_user) {
            this.has_user = has_user;
        }

        public int getLike() {
            return like;
        }

        public void setLike(int like) {
            this.like = like;
        }

        public String getLikes() {
            return likes;
        }

        public void setLikes(String likes) {
            this.likes = likes;
        }

        /**
         * Serializable like its parent, so a whole entry can be written out; otherwise Java
         * serialization of an entry with a user would throw NotSerializableException.
         */
        public static class HasUserBean implements Serializable {

            private String headimg;
            private String nickname;

            public String getHeadimg() {
                return headimg;
            }

            public void setHeadimg(String headimg) {
                this.headimg = headimg;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }
        }
    }
}
