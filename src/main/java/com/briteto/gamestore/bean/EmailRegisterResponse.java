/*
 * Holds a status, a message and a DataDTO carrying an int register and a user key string. Gson
 * maps the user_key JSON member onto the camelCase userKey field through @SerializedName.
 */
package com.briteto.gamestore.bean;

import com.google.gson.annotations.SerializedName;

/** users/emailRegister */
public class EmailRegisterResponse {

    private int status;
    private String msg;
    private DataDTO data;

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

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {

        /**
         * Primitive int, so it is 0 when unset.
         */
        private int register;
        /**
         * The key user_key is bound here, so renaming the Java field keeps the JSON mapping
         * intact.
         */
        @SerializedName("user_key")
        private String userKey;

        public int getRegister() {
            return register;
        }

        public void setRegister(int register) {
            this.register = register;
        }

        public String getUserKey() {
            return userKey;
        }

        public void setUserKey(String userKey) {
            this.userKey = userKey;
        }
    }
}
