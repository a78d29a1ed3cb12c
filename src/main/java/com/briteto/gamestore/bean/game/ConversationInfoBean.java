/*
 * Holds one conversation record as read from JSON: an apply id, a decode strategy, a filter list,
 * a raw play_config string, and the sending and receiving user and device. Every accessor only
 * returns or replaces a field, except getDecode_format, which substitutes H264 for an empty
 * format.
 */
package com.briteto.gamestore.bean.game;

import app.common.AppHelper;

import java.util.List;

public class ConversationInfoBean {

    /**
     * int fields such as this one and to_device_id read as 0 when the source has no value, so 0
     * cannot be told apart from an absent id.
     */
    private int apply_connection_id;
    private DecodeStrategyBean decode_strategy;
    /**
     * The element type is left open by List<?>, so callers must check each element's runtime type;
     * the list itself is null when unset.
     */
    private List<?> filter_command;
    private FromUserBean from_user;
    /**
     * Kept as an unparsed string; nothing here interprets its contents.
     */
    private String play_config;
    private int to_device_id;
    private ToUserBean to_user;

    public int getApply_connection_id() {
        return apply_connection_id;
    }

    public void setApply_connection_id(int apply_connection_id) {
        this.apply_connection_id = apply_connection_id;
    }

    public DecodeStrategyBean getDecode_strategy() {
        return decode_strategy;
    }

    public void setDecode_strategy(DecodeStrategyBean decode_strategy) {
        this.decode_strategy = decode_strategy;
    }

    public List<?> getFilter_command() {
        return filter_command;
    }

    public void setFilter_command(List<?> filter_command) {
        this.filter_command = filter_command;
    }

    public FromUserBean getFrom_user() {
        return from_user;
    }

    public void setFrom_user(FromUserBean from_user) {
        this.from_user = from_user;
    }

    public String getPlay_config() {
        return play_config;
    }

    public void setPlay_config(String play_config) {
        this.play_config = play_config;
    }

    public int getTo_device_id() {
        return to_device_id;
    }

    public void setTo_device_id(int to_device_id) {
        this.to_device_id = to_device_id;
    }

    public ToUserBean getTo_user() {
        return to_user;
    }

    public void setTo_user(ToUserBean to_user) {
        this.to_user = to_user;
    }

    public static class DecodeStrategyBean {

        private String decode_format;
        private int decode_type;

        /**
         * Falls back to the literal H264 whenever AppHelper.isEmptyValue reports the stored value
         * empty, without writing it back, so the field keeps its raw value: a stored H265 is
         * returned as H265, while an empty value yields H264 on every call.
         */
        public String getDecode_format() {
            if (AppHelper.isEmptyValue(decode_format)){
                return "H264";
            }
            return decode_format;
        }

        /**
         * Stores the value unchanged, an empty one included; the H264 fallback happens only at
         * read time.
         */
        public void setDecode_format(String decode_format) {
            this.decode_format = decode_format;
        }

        /**
         * A plain int with no fallback, so an unset decode_type reads as 0.
         */
        public int getDecode_type() {
            return decode_type;
        }

        public void setDecode_type(int decode_type) {
            this.decode_type = decode_type;
        }
    }

    /**
     * Has the same fields as ToUserBean but is a separate class with no shared supertype, so code
     * that handles sender and receiver alike must copy the values across or be written twice.
     */
    public static class FromUserBean {

        private int device_id;
        private String device_name;
        private String nickname;
        private int sn_user_id;
        private String user_key;

        public int getDevice_id() {
            return device_id;
        }

        public void setDevice_id(int device_id) {
            this.device_id = device_id;
        }

        public String getDevice_name() {
            return device_name;
        }

        public void setDevice_name(String device_name) {
            this.device_name = device_name;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getSn_user_id() {
            return sn_user_id;
        }

        public void setSn_user_id(int sn_user_id) {
            this.sn_user_id = sn_user_id;
        }

        public String getUser_key() {
            return user_key;
        }

        public void setUser_key(String user_key) {
            this.user_key = user_key;
        }
    }

    public static class ToUserBean {

        private int device_id;
        private String device_name;
        private String nickname;
        private int sn_user_id;
        private String user_key;

        public int getDevice_id() {
            return device_id;
        }

        public void setDevice_id(int device_id) {
            this.device_id = device_id;
        }

        public String getDevice_name() {
            return device_name;
        }

        public void setDevice_name(String device_name) {
            this.device_name = device_name;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getSn_user_id() {
            return sn_user_id;
        }

        public void setSn_user_id(int sn_user_id) {
            this.sn_user_id = sn_user_id;
        }

        public String getUser_key() {
            return user_key;
        }

        public void setUser_key(String user_key) {
            this.user_key = user_key;
        }
    }
}
