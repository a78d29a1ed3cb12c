/*
 * Models a reply whose data is a JSON array of entries, each pairing a page_url string with a
 * has_done int.
 */
package com.briteto.gamestore.bean;

import java.io.Serializable;
import java.util.List;

/** api/activityList */
public class ActivityListResponse implements Serializable {

    private int status;
    private String msg;
    /**
     * A list, so data must arrive as a JSON array; an object under data makes Gson fail with a
     * syntax error.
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

    public static class DataBean implements Serializable {

        private String page_url;
        /**
         * An int, not a boolean, so the JSON must send a number; true or false here fails to
         * parse.
         */
        private int has_done;

        public String getPage_url() {
            return page_url;
        }

        public void setPage_url(String page_url) {
            this.page_url = page_url;
        }

        public int getHas_done() {
            return has_done;
        }

        public void setHas_done(int has_done) {
            this.has_done = has_done;
        }
    }
}
