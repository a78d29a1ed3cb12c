/*
 * Holds the room/manager/list reply: a status code and message, and data as a list of entries.
 * Each entry wraps its user in a has_user object that carries headimg, nickname and user_key, so
 * reaching a name takes two steps, getData().get(i).getHas_user().getNickname(), and each step can
 * be null.
 */
package com.briteto.gamestore.bean.together;

import java.util.List;

/** room/manager/list */
public class RoomGameManagerListResponse {

    private int status;
    private String msg;
    /**
     * A list rather than an object; a missing data key leaves it null, not empty, so a caller must
     * check before iterating.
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
         * The entry's only value; an entry without a has_user key leaves it null.
         */
        private HasUserBean has_user;

        public HasUserBean getHas_user() {
            return has_user;
        }

        public void setHas_user(HasUserBean has_user) {
            this.has_user = has_user;
        }

        public static class HasUserBean {

            private String headimg;
            private String nickname;
            /**
             * The only identifier of the listed user; headimg and nickname are display values.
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
