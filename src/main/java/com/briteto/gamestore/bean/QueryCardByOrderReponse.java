/*
 * Holds a payment-info reply: an outer status and msg, and data with its own status plus a list of
 * integer package ids.
 */
package com.briteto.gamestore.bean;

import java.util.List;

/** reward/payInfo */
public class QueryCardByOrderReponse {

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

        private int status;
        /**
         * The elements are boxed Integers, so a null entry throws NullPointerException when
         * assigned to an int. The list itself is null until set.
         */
        private List<Integer> package_id;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public List<Integer> getPackage_id() {
            return package_id;
        }

        public void setPackage_id(List<Integer> package_id) {
            this.package_id = package_id;
        }
    }
}
