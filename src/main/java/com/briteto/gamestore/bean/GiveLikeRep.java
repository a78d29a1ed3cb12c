/*
 * Holds a status, a message and a DataBean with one int is_like value. The setters store whatever
 * they are given with no checks.
 */
package com.briteto.gamestore.bean;

/** like / unlike a comment */
public class GiveLikeRep {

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
         * An int rather than a boolean, so it can hold any integer; it defaults to 0 when unset.
         */
        private int is_like;

        public int getIs_like() {
            return is_like;
        }

        public void setIs_like(int is_like) {
            this.is_like = is_like;
        }
    }
}
