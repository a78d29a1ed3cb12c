/*
 * Gson data model for the user info response: an envelope with a status, a message and a data
 * object, which wraps a user_info object, which in turn holds optional WeChat and QQ binding
 * objects. Gson fills the private fields by reflection. Fields marked with @SerializedName read
 * snake_case keys such as user_info, user_key, user_token and is_bind; the other fields match JSON
 * keys by their own names. A key missing from the JSON leaves its field at the Java default, 0 for
 * ints and null for strings and nested objects, so callers have to null-check data, userInfo,
 * wechat and qq before reading through them.
 */
package com.briteto.gamestore.bean;

import com.google.gson.annotations.SerializedName;

/** api/user/info */
public class UserInfoResponse {

    /**
     * Envelope status, read at the top level and separate from the status inside user_info; it is
     * 0 when the key is absent.
     */
    private int status;
    private String msg;
    /**
     * Null when the answer has no data key or sends it as JSON null, so check it before calling
     * getUserInfo.
     */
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
         * The user record sits one level down, under the data object's user_info key.
         */
        @SerializedName("user_info")
        private UserInfoDTO userInfo;

        public UserInfoDTO getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfoDTO userInfo) {
            this.userInfo = userInfo;
        }

        public static class UserInfoDTO {

            /**
             * The account's own status, kept apart from the envelope status above; both default to
             * 0 independently.
             */
            private int status;
            /**
             * The JSON keys user_key and user_token map onto these camelCase fields.
             */
            @SerializedName("user_key")
            private String userKey;
            @SerializedName("user_token")
            private String userToken;
            private String nickname;
            private String phone;
            /**
             * Kept as a plain number with no mapping in this class, and 0 when the key is missing.
             */
            private int sex;
            private WechatDTO wechat;
            /**
             * Has no annotation, so the JSON key must be spelled headimgurl exactly, all lower
             * case.
             */
            private String headimgurl;
            /**
             * Held as the string the server sends (the tests use "2000-1-1") and never parsed as a
             * date.
             */
            private String birthday;
            private String bio;
            private QqDTO qq;

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getUserKey() {
                return userKey;
            }

            public void setUserKey(String userKey) {
                this.userKey = userKey;
            }

            public String getUserToken() {
                return userToken;
            }

            public void setUserToken(String userToken) {
                this.userToken = userToken;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public int getSex() {
                return sex;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public WechatDTO getWechat() {
                return wechat;
            }

            public void setWechat(WechatDTO wechat) {
                this.wechat = wechat;
            }

            public String getHeadimgurl() {
                return headimgurl;
            }

            public void setHeadimgurl(String headimgurl) {
                this.headimgurl = headimgurl;
            }

            public String getBirthday() {
                return birthday;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            public String getBio() {
                return bio;
            }

            public QqDTO getQq() {
                return qq;
            }

            public void setQq(QqDTO qq) {
                this.qq = qq;
            }

            /**
             * The WeChat binding, read from the wechat key; it stays null when that key is
             * missing.
             */
            public static class WechatDTO {

                /**
                 * The is_bind flag is kept as an int, not a boolean, so it reads 0 when absent.
                 */
                @SerializedName("is_bind")
                private int isBind;
                private String nickname;

                public int getIsBind() {
                    return isBind;
                }

                public void setIsBind(int isBind) {
                    this.isBind = isBind;
                }

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }
            }

            /**
             * Same shape as WechatDTO; the fields are in a different order, which does not matter
             * to Gson because it matches by name.
             */
            public static class QqDTO {

                private String nickname;
                @SerializedName("is_bind")
                private int isBind;

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public int getIsBind() {
                    return isBind;
                }

                public void setIsBind(int isBind) {
                    this.isBind = isBind;
                }
            }
        }
    }
}
