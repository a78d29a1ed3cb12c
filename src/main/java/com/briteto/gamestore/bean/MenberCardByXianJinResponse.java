/*
 * Holds the decoded reply for a member card order: a status, a message and a data object with
 * order parameters. Gson fills the fields by reflection, and all parameters are kept as strings
 * exactly as received, with no checks here.
 */
package com.briteto.gamestore.bean;

import com.google.gson.annotations.SerializedName;

/** WeChat / PayPal order of a member card */
public class MenberCardByXianJinResponse {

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
         * Unannotated fields bind by name, so these lowercase spellings are the JSON keys and must
         * not be renamed.
         */
        private String appid;
        private String partnerid;
        private String prepayid;
        /**
         * Annotated because "package" is a reserved word in Java and cannot be a field name, so
         * the value lands in packageX.
         */
        @SerializedName("package")
        private String packageX;
        private String noncestr;
        /**
         * A string, not a number, so its text passes through unchanged to whatever consumes these
         * parameters.
         */
        private String timestamp;
        private String sign;
        /**
         * Bound by name to "code_url"; every field in this object is null when the reply leaves
         * its key out.
         */
        private String code_url;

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

        public String getCode_url() {
            return code_url;
        }

        public void setCode_url(String code_url) {
            this.code_url = code_url;
        }
    }
}
