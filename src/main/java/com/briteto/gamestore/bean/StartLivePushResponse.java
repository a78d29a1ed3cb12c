/*
 * Carries the reply to the start-push call: a status, a message and a data object holding only
 * live_url. live_url has no annotation, so Gson reads the JSON key with that exact name, and
 * renaming the field would leave it null.
 */
package com.briteto.gamestore.bean;

/** jyapi/startPush */
public class StartLivePushResponse {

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

        private String live_url;

        public String getLive_url() {
            return live_url;
        }

        public void setLive_url(String live_url) {
            this.live_url = live_url;
        }
    }
}
