/*
 * Maps a Gson login response whose data object carries a second status, a register number, a user
 * key, a token and two im_ strings. The two status fields sit at different levels and are read
 * independently.
 */
package com.briteto.gamestore.bean;

import com.google.gson.annotations.SerializedName;

/** users/oneKeyLogin */
public class OneKeyLoginResponse {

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
         * Separate from the envelope's status. Both are primitive ints that become 0 when their
         * keys are missing, so a 0 here does not show whether the key was present.
         */
        private int status;
        private int register;
        @SerializedName("user_key")
        private String userKey;
        @SerializedName("as_user_token")
        private String asUserToken;
        private String im_userId;
        private String im_userSig;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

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

        public String getAsUserToken() {
            return asUserToken;
        }

        public void setAsUserToken(String asUserToken) {
            this.asUserToken = asUserToken;
        }

        public String getIm_userId() {
            return im_userId;
        }

        public void setIm_userId(String im_userId) {
            this.im_userId = im_userId;
        }

        public String getIm_userSig() {
            return im_userSig;
        }

        public void setIm_userSig(String im_userSig) {
            this.im_userSig = im_userSig;
        }
    }
}
