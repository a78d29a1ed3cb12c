/*
 * Wraps a status, a message and a DataBean whose only content is a list of integer ids. Each
 * getter returns the stored reference as it is.
 */
package com.briteto.gamestore.bean;

import java.util.List;

/** card bought with coins */
public class CoinBuyCardResponse {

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
         * The elements are boxed Integer, so a null entry throws NullPointerException when it is
         * auto-unboxed to int.
         */
        private List<Integer> id_list;

        public List<Integer> getId_list() {
            return id_list;
        }

        public void setId_list(List<Integer> id_list) {
            this.id_list = id_list;
        }
    }
}
