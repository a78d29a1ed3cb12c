/*
 * Holds the users/wxBind reply: a status code and message, and a data object whose only value is
 * the as_user_token string.
 */
package com.briteto.gamestore.bean;

/** users/wxBind */
public class WechatBindResponse {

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
         * Named in snake_case so it matches the reply key directly; the accessors keep the
         * underscore, getAs_user_token, and an absent key leaves it null.
         */
        private String as_user_token;

        public String getAs_user_token() {
            return as_user_token;
        }

        public void setAs_user_token(String as_user_token) {
            this.as_user_token = as_user_token;
        }
    }
}
