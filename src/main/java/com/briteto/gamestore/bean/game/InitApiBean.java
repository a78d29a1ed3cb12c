/*
 * Holds a set of configuration values: lists of bit rate ranges, frame rate choices and pixel
 * choices, plus two strings, openssl_iv and sign_key. Field and accessor names keep their
 * underscores, for example getBit_rate_list. No field has a default, so each list or string stays
 * null until its setter is called. Callers must check for null before iterating.
 */
package com.briteto.gamestore.bean.game;

import java.util.List;

public class InitApiBean {

    private List<BitRateListBean> bit_rate_list;
    private List<FpsListBean> fps_list;
    private String openssl_iv;
    private List<PixelListBean> pixel_list;
    private String sign_key;

    public List<BitRateListBean> getBit_rate_list() {
        return bit_rate_list;
    }

    public List<FpsListBean> getFps_list() {
        return fps_list;
    }

    public String getOpenssl_iv() {
        return openssl_iv;
    }

    public List<PixelListBean> getPixel_list() {
        return pixel_list;
    }

    public String getSign_key() {
        return sign_key;
    }

    public void setBit_rate_list(List<BitRateListBean> bit_rate_list) {
        this.bit_rate_list = bit_rate_list;
    }

    public void setFps_list(List<FpsListBean> fps_list) {
        this.fps_list = fps_list;
    }

    public void setOpenssl_iv(String openssl_iv) {
        this.openssl_iv = openssl_iv;
    }

    public void setPixel_list(List<PixelListBean> pixel_list) {
        this.pixel_list = pixel_list;
    }

    public void setSign_key(String sign_key) {
        this.sign_key = sign_key;
    }

    /**
     * One keyed integer range. The setters store values as given, with no check that min does not
     * exceed max.
     */
    public static class BitRateListBean {
        private String key;
        private int max;
        private int min;

        public String getKey() {
            return key;
        }

        public int getMax() {
            return max;
        }

        public int getMin() {
            return min;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setMax(int max) {
            this.max = max;

        }

        public void setMin(int min) {
            this.min = min;
        }
    }


    /**
     * grade, name and value are all Strings, so any numeric value needs parsing by the caller.
     */
    public static class FpsListBean {
        private String grade;
        private String name;
        private String value;

        public String getGrade() {
            return grade;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Same three String fields as FpsListBean, but a separate type, so pixel entries and frame
     * rate entries cannot be mixed in one list.
     */
    public static class PixelListBean {
        private String grade;
        private String name;
        private String value;

        public String getGrade() {
            return grade;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }


}
