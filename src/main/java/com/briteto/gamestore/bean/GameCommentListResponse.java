/*
 * Holds the comment list response as a three-level tree: the outer status and message, then a
 * DataBean holding a list, then one ListBean per comment. Each ListBean carries its own list of
 * ReplayCommentBean entries. Every class in the tree that is declared here implements
 * Serializable, so the whole response can go through Java serialization as one object graph. The
 * setters store references as given, and the getters hand back those same objects.
 */
package com.briteto.gamestore.bean;

import java.io.Serializable;
import java.util.List;

/** api/game/commentlist */
public class GameCommentListResponse implements Serializable {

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
     * Implements Serializable because it is reached from the serializable outer class; a
     * non-serializable type anywhere in the graph makes serialization fail at run time.
     */
    public static class DataBean implements Serializable {

        /**
         * Null until set, and may be null or empty, so callers must check it before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Nested inside DataBean, so outside code names it
         * GameCommentListResponse.DataBean.ListBean.
         */
        public static class ListBean implements Serializable {

            private int comment_id;
            private String created_at;
            private String game_content;
            /**
             * Stored as a float, so a score such as 4.5 keeps its fractional part, unlike the int
             * counters beside it.
             */
            private float game_score;
            private String headimg;
            /**
             * Primitive int, not boolean, so it holds whatever integer was set and defaults to 0.
             */
            private int is_like;
            /**
             * The like count for this comment, which is a separate value from the is_like flag
             * above.
             */
            private int like;
            private String nickname;
            /**
             * Null when no replies were set. The list holds only the replies that were sent with
             * this comment, so its size can differ from total_comment.
             */
            private List<ReplayCommentBean> replay_comment;
            /**
             * Primitive int count, defaulting to 0.
             */
            private int total_comment;
            /**
             * Kept as a String, so any arithmetic on it needs parsing first, and the caller must
             * handle null and non-numeric text.
             */
            private String total_times;
            /**
             * A plain String with no format rule enforced here.
             */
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

            public float getGame_score() {
                return game_score;
            }

            public void setGame_score(float game_score) {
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

            public List<ReplayCommentBean> getReplay_comment() {
                return replay_comment;
            }

            public void setReplay_comment(List<ReplayCommentBean> replay_comment) {
                this.replay_comment = replay_comment;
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

            public String getUser_key() {
                return user_key;
            }

            public void setUser_key(String user_key) {
                this.user_key = user_key;
            }
        }
    }
}
