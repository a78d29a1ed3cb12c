/*
 * Data holder for a forwarded message, whose toString produces JSON through JsonUtil.toJson. The
 * outer object carries the routing strings (from_tag, to_device_id, to_tag, type), a nested
 * DataBean payload, an optional FromUserInfo describing the sender and a free-form other string.
 * The constructor fills only the payload and the four routing strings. other and from_user_info
 * stay null until their setters are called. DataBean maps its FORMUATAG field to a JSON key that
 * is not a legal Java name.
 */
package com.briteto.gamestore.Tools.gametool.bean;

import com.google.gson.annotations.SerializedName;
import com.briteto.gamestore.Tools.JsonUtil;

/**
 * 转发包 实体类
 */
public class ForwardMsgBean {

    /**
     * Payload body, given in the constructor and replaceable through setData.
     */
    private DataBean data;
    private String from_tag;
    private String to_device_id;
    private String to_tag;
    private String type;
    /**
     * Not a constructor argument, so it remains null unless setOther is called.
     */
    private String other;
    /**
     * Also outside the constructor, so it is null unless setFrom_user_info assigns it.
     */
    private FromUserInfo from_user_info;

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public FromUserInfo getFrom_user_info() {
        return from_user_info;
    }

    public void setFrom_user_info(FromUserInfo from_user_info) {
        this.from_user_info = from_user_info;
    }

    /**
     * Sender details with getters and setters only; the two int ids read 0 when they were never
     * set.
     */
    public static class FromUserInfo{
        private int sn_user_id;
        private int device_id;
        private String nickname;
        private String device_name;
        private String user_key;

        public int getSn_user_id() {
            return sn_user_id;
        }

        public void setSn_user_id(int sn_user_id) {
            this.sn_user_id = sn_user_id;
        }

        public int getDevice_id() {
            return device_id;
        }

        public void setDevice_id(int device_id) {
            this.device_id = device_id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getDevice_name() {
            return device_name;
        }

        public void setDevice_name(String device_name) {
            this.device_name = device_name;
        }

        public String getUser_key() {
            return user_key;
        }

        public void setUser_key(String user_key) {
            this.user_key = user_key;
        }
    }

    /**
     * Arguments are stored as given with no null checks, so a null here shows up as a null value
     * in the serialized output.
     */
    public ForwardMsgBean(DataBean data, String from_tag, String to_device_id, String to_tag, String type) {
        this.data = data;
        this.from_tag = from_tag;
        this.to_device_id = to_device_id;
        this.to_tag = to_tag;
        this.type = type;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getFrom_tag() {
        return from_tag;
    }

    public void setFrom_tag(String from_tag) {
        this.from_tag = from_tag;
    }

    public String getTo_device_id() {
        return to_device_id;
    }

    public void setTo_device_id(String to_device_id) {
        this.to_device_id = to_device_id;
    }

    public String getTo_tag() {
        return to_tag;
    }

    public void setTo_tag(String to_tag) {
        this.to_tag = to_tag;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Every call serializes the whole object, nested beans included, so logging or string
        // concatenation produces the JSON form rather than the default Object text.
        return JsonUtil.toJson(this);
    }

    public static class DataBean {

        /**
         * The JSON key contains hyphens, which a Java identifier cannot, so Gson's SerializedName
         * binds this field to that exact key.
         */
        @SerializedName("FORM-UA-TAG")
        private String FORMUATAG;
        private String con_type;
        private String id;
        private ForwardMsgInfo info;
        private String key;

        /**
         * There is no no-arg constructor, so callers must pass all five values in this positional
         * order.
         */
        public DataBean(String FORMUATAG, String con_type, String id, ForwardMsgInfo info, String key) {
            this.FORMUATAG = FORMUATAG;
            this.con_type = con_type;
            this.id = id;
            this.info = info;
            this.key = key;
        }
        public String getFORMUATAG() {
            return FORMUATAG;
        }

        public void setFORMUATAG(String FORMUATAG) {
            this.FORMUATAG = FORMUATAG;
        }

        public String getCon_type() {
            return con_type;
        }

        public void setCon_type(String con_type) {
            this.con_type = con_type;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public ForwardMsgInfo getInfo() {
            return info;
        }

        public void setInfo(ForwardMsgInfo info) {
            this.info = info;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }
    }
}
