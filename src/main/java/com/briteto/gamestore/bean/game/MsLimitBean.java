/*
 * Groups three nested parts of one reply: stream limits given as grade strings, a single URL, and
 * a device id and a user id. The accessors only read or replace fields, so an unset part is null
 * and must be checked before its own getters are called.
 */
package com.briteto.gamestore.bean.game;

public class MsLimitBean {

    private LimitBean limit;
    private MsBean ms;
    private UserInfoBean user_info;

    public LimitBean getLimit() {
        return limit;
    }

    public void setLimit(LimitBean limit) {
        this.limit = limit;
    }

    public MsBean getMs() {
        return ms;
    }

    public void setMs(MsBean ms) {
        this.ms = ms;
    }

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfoBean user_info) {
        this.user_info = user_info;
    }

    /**
     * The three grades are opaque strings; nothing here converts them or checks their bounds.
     */
    public static class LimitBean {

        private String bit_rate_grade;
        private String fps_grade;
        private String pixel_grade;

        public String getBit_rate_grade() {
            return bit_rate_grade;
        }

        public void setBit_rate_grade(String bit_rate_grade) {
            this.bit_rate_grade = bit_rate_grade;
        }

        public String getFps_grade() {
            return fps_grade;
        }

        public void setFps_grade(String fps_grade) {
            this.fps_grade = fps_grade;
        }

        public String getPixel_grade() {
            return pixel_grade;
        }

        public void setPixel_grade(String pixel_grade) {
            this.pixel_grade = pixel_grade;
        }
    }

    public static class MsBean {

        private String url;

        /**
         * Returned exactly as stored, with no validation.
         */
        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Both ids are int, so an unset id reads as 0 rather than null.
     */
    public static class UserInfoBean {

        private int device_id;
        private int sn_user_id;

        public int getDevice_id() {
            return device_id;
        }

        public void setDevice_id(int device_id) {
            this.device_id = device_id;
        }

        public int getSn_user_id() {
            return sn_user_id;
        }

        public void setSn_user_id(int sn_user_id) {
            this.sn_user_id = sn_user_id;
        }
    }
}
