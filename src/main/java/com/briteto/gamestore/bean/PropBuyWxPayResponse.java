/*
 * Maps the reply to a purchase paid through WeChat Pay with Gson. status, msg and trade_no sit at
 * the top level, and data holds seven string values returned for the payment, all kept exactly as
 * received with no parsing or checking.
 */
package com.briteto.gamestore.bean;

import com.google.gson.annotations.SerializedName;

/** order/moneyBuy by WeChat Pay */
public class PropBuyWxPayResponse {

    private int status;
    private String msg;
    private String trade_no;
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

    public String getTrade_no() {
        return trade_no;
    }

    public void setTrade_no(String trade_no) {
        this.trade_no = trade_no;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String appid;
        private String partnerid;
        private String prepayid;
        /**
         * package is a reserved word in Java and cannot be a field name, so the value is stored as
         * packageX and the annotation binds it to the JSON key package. Without the annotation
         * Gson would look for a key named packageX and leave this null.
         */
        @SerializedName("package")
        private String packageX;
        private String noncestr;
        /**
         * Kept as a string, so the value is passed on in the form the server sent, with no numeric
         * conversion.
         */
        private String timestamp;
        /**
         * Stored as received; nothing here checks it against the other fields.
         */
        private String sign;

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getPackageX() {
            return packageX;
        }

        public void setPackageX(String packageX) {
            this.packageX = packageX;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
