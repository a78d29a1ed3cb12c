/*
 * Holds a response whose data object gives a message string and a show indicator.
 */
package com.briteto.gamestore.bean;

/** coupons about to expire */
public class OverdueCouponTipListRep {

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

        private String show_msg;
        /**
         * An int rather than a boolean, so the payload must send a number here. The class attaches
         * no meaning to any particular value, and an absent key leaves 0.
         */
        private int is_show;

        public String getShow_msg() {
            return show_msg;
        }

        public void setShow_msg(String show_msg) {
            this.show_msg = show_msg;
        }

        public int getIs_show() {
            return is_show;
        }

        public void setIs_show(int is_show) {
            this.is_show = is_show;
        }
    }
}
