/*
 * Holds a reply-list result. status and msg wrap a DataBean that pairs one DetailBean, a head
 * entry with game, score and author fields, with a List of ListBean entries and an int total.
 * Values are only stored and returned. No method checks that total matches the list size or that
 * the list entries relate to the detail's comment_id. Every nested class implements Serializable,
 * so a filled object can be serialized as a whole.
 */
package com.briteto.gamestore.bean;

import java.io.Serializable;
import java.util.List;

public class ReplyCommentListRep implements Serializable {

    /**
     * data is null when the reply lacks it, while status, as an int, falls back to 0.
     */
    private DataBean data;
    private String msg;
    private int status;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class DataBean implements Serializable {

        private DetailBean detail;
        /**
         * May be null when the key is absent or empty for an empty array, so callers must handle
         * both before iterating.
         */
        private List<ListBean> list;
        /**
         * Read as its own int rather than computed from list.size(), so the two can differ.
         */
        private int total;

        public DetailBean getDetail() {
            return detail;
        }

        public void setDetail(DetailBean detail) {
            this.detail = detail;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * The single head entry of the result. It carries game_icon, game_name, game_score,
         * total_comment and total_times, which the ListBean entries do not have.
         */
        public static class DetailBean implements Serializable {

            private int comment_id;
            private String created_at;
            private String game_content;
            private String game_icon;
            private String game_name;
            private int game_score;
            private String headimg;
            /**
             * is_like is an int here, but a String in ReplayCommentBean.
             */
            private int is_like;
            private int like;
            private String nickname;
            private int replay_user;
            private int total_comment;
            /**
             * total_times is a String while total_comment is an int, so it has to be parsed before
             * any arithmetic.
             */
            private String total_times;
            /**
             * user_id is an int here but a String in ListBean, so comparing the two needs one side
             * converted.
             */
            private int user_id;
            private String user_key;

            public int getComment_id() {
                return comment_id;
            }

            public void setComment_id(int comment_id) {
                this.comment_id = comment_id;
            }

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

            public String getGame_icon() {
                return game_icon;
            }

            public void setGame_icon(String game_icon) {
                this.game_icon = game_icon;
            }

            public String getGame_name() {
                return game_name;
            }

            public void setGame_name(String game_name) {
                this.game_name = game_name;
            }

            public int getGame_score() {
                return game_score;
            }

            public void setGame_score(int game_score) {
                this.game_score = game_score;
            }

            public String getHeadimg() {
                return headimg;
            }

            public void setHeadimg(String headimg) {
                this.headimg = headimg;
            }

            public int getIs_like() {
                return is_like;
            }

            public void setIs_like(int is_like) {
                this.is_like = is_like;
            }

            public int getLike() {
                return like;
            }

            public void setLike(int like) {
                this.like = like;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public int getReplay_user() {
                return replay_user;
            }

            public void setReplay_user(int replay_user) {
                this.replay_user = replay_user;
            }

            public int getTotal_comment() {
                return total_comment;
            }

            public void setTotal_comment(int total_comment) {
                this.total_comment = total_comment;
            }

            public String getTotal_times() {
                return total_times;
            }

            public void setTotal_times(String total_times) {
                this.total_times = total_times;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public String getUser_key() {
                return user_key;
            }

            public void setUser_key(String user_key) {
                this.user_key = user_key;
            }
        }

        /**
         * One entry of the list. It adds is_at and replay_nickname and has no game fields.
         */
        public static class ListBean implements Serializable {

            private int comment_id;
            private String created_at;
            private String game_content;
            private String headimg;
            /**
             * A primitive int, so it is 0 when the entry lacks the key.
             */
            private int is_at;
            private int is_like;
            private int like;
            private String nickname;
            private String replay_nickname;
            /**
             * Stored as a String, unlike DetailBean's int user_id.
             */
            private String user_id;

            public int getComment_id() {
                return comment_id;
            }

            public void setComment_id(int comment_id) {
                this.comment_id = comment_id;
            }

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

            public String getHeadimg() {
                return headimg;
            }

            public void setHeadimg(String headimg) {
                this.headimg = headimg;
            }

            public int getIs_at() {
                return is_at;
            }

            public void setIs_at(int is_at) {
                this.is_at = is_at;
            }

            public int getIs_like() {
                return is_like;
            }

            public void setIs_like(int is_like) {
                this.is_like = is_like;
            }

            public int getLike() {
                return like;
            }

            public void setLike(int like) {
                this.like = like;
            }


            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getReplay_nickname() {
                return replay_nickname;
            }

            public void setReplay_nickname(String replay_nickname) {
                this.replay_nickname = replay_nickname;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }
        }
    }
}
