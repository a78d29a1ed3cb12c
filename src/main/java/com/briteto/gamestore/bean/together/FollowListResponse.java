/*
 * Holds the api/im/followList reply: a status code and message, and data as a list of entries,
 * each with a mutual_follow int and a nested has_follow_user object carrying headimg, nickname and
 * user_key. Apart from the has_follow_user key and its class, the shape is the same as
 * FansListResposne, so code written for one list needs only the nested accessor changed to read
 * the other.
 */
package com.briteto.gamestore.bean.together;

import java.util.List;

/** api/im/followList */
public class FollowListResponse {

    private int status;
    private String msg;
    /**
     * A list rather than an object; a missing data key leaves it null, not empty, so iterating it
     * needs a null check.
     */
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

    public static class DataBean {

        /**
         * Kept as an int flag, so a missing key reads as 0.
         */
        private int mutual_follow;
        /**
         * Bound to the has_follow_user key; an entry without that key leaves this null.
         */
        private HasFollowUserBean has_follow_user;

        public int getMutual_follow() {
            return mutual_follow;
        }

        public void setMutual_follow(int mutual_follow) {
            this.mutual_follow = mutual_follow;
        }

        public HasFollowUserBean getHas_follow_user() {
            return has_follow_user;
        }

        public void setHas_follow_user(HasFollowUserBean has_follow_user) {
            this.has_follow_user = has_follow_user;
        }

        public static class HasFollowUserBean {

            private String headimg;
            private String nickname;
            /**
             * The only identifier each entry carries; headimg and nickname are display values.
             */
            private String user_key;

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

            public String getUser_key() {
                return user_key;
            }

            public void setUser_key(String user_key) {
                this.user_key = user_key;
            }
        }
    }
}
