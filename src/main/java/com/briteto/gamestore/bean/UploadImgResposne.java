/*
 * Parses the head-image change reply: a status and a message plus a data object with a url and an
 * as_user_token string.
 */
package com.briteto.gamestore.bean;

/** api/user/headimgChange */
public class UploadImgResposne {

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
     * Both fields bind by their snake_case names and stay null when absent. The reply carries a
     * token alongside the url, and the code here only stores it.
     */
    public static class DataBean {

        private String url;
        private String as_user_token;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getAs_user_token() {
            return as_user_token;
        }

        public void setAs_user_token(String as_user_token) {
            this.as_user_token = as_user_token;
        }
    }
}
