/*
 * Models a reply whose data object holds six strings: as_user_token, user_key, nickname, headimg,
 * im_userId and im_userSig.
 */
package com.briteto.gamestore.bean;

import java.io.Serializable;

/** users/phoneBind */
public class BindPhoneResponse implements Serializable {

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

    /**
     * Both levels are Serializable, so the reply with its data can be written with Java
     * serialization as one object.
     */
    public static class DataBean implements Serializable {

        /**
         * All six fields are Strings, so an id sent as a JSON number still arrives as text, 42 as
         * "42"; a missing key leaves null.
         */
        private String as_user_token;
        private String user_key;
        private String nickname;
        private String headimg;
        /**
         * Mixed case after the underscore, so the JSON keys must be im_userId and im_userSig
         * exactly; Gson matches names with their case.
         */
        private String im_userId;
        private String im_userSig;

        public String getAs_user_token() {
            return as_user_token;
        }

        public void setAs_user_token(String as_user_token) {
            this.as_user_token = as_user_token;
        }

        public String getUser_key() {
            return user_key;
        }

        public void setUser_key(String user_key) {
            this.user_key = user_key;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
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
