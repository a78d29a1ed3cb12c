/*
 * Holds a status, a message and a DataBean with a single boolean is_done. Until set, the flag is
 * false.
 */
package com.briteto.gamestore.bean;

/** api/sign/holiday */
public class HolidaySignListResponse {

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

        private boolean is_done;

        /**
         * Uses the JavaBean is-prefix for a boolean getter, which gives the doubled name
         * isIs_done.
         */
        public boolean isIs_done() {
            return is_done;
        }

        public void setIs_done(boolean is_done) {
            this.is_done = is_done;
        }
    }
}
