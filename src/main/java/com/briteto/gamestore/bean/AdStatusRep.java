/*
 * Models a reply whose data object wraps a single list of strings under the key adsense.
 */
package com.briteto.gamestore.bean;

import java.io.Serializable;
import java.util.List;

/** allowed ad places */
public class AdStatusRep implements Serializable {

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

    public static class DataBean implements Serializable {

        /**
         * Null when the key is absent, so a caller testing whether a string is listed must check
         * for null first; duplicates are kept as sent.
         */
        private List<String> adsense;

        public List<String> getAdsense() {
            return adsense;
        }

        public void setAdsense(List<String> adsense) {
            this.adsense = adsense;
        }
    }
}
