/*
 * Holds the api/im/fansList reply: a status code and message, and data as a list of entries, each
 * with a mutual_follow int and a nested has_fans_user object carrying headimg, nickname and
 * user_key. It matches FollowListResponse field for field, differing only in the nested key and
 * class name, so one class cannot serve both replies without changing that key.
 */
package com.briteto.gamestore.bean.together;

import java.util.List;

/** api/im/fansList */
public class FansListResposne {

    private int status;
    private String msg;
    /**
     * data is a list here, not an object; it stays null when the key is absent, which is different
     * from an empty list, so callers must handle both.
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
         * An int, not a boolean; an absent key gives 0.
         */
        private int mutual_follow;
        /**
         * Null when an entry lacks the has_fans_user key, so getHas_fans_user().getNickname()
         * needs a null check first.
         */
        private HasFansUserBean has_fans_user;

        public int getMutual_follow() {
            return mutual_follow;
        }

        public void setMutual_follow(int mutual_follow) {
            this.mutual_follow = mutual_follow;
        }

        public HasFansUserBean getHas_fans_user() {
            return has_fans_user;
        }

        public void setHas_fans_user(HasFansUserBean has_fans_user) {
            this.has_fans_user = has_fans_user;
        }

        public static class HasFansUserBean {

            private String headimg;
            private String nickname;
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
