/*
 * Models a version reply: status, message and a data object of int, boolean and string fields
 * describing a build, with both levels Serializable so the whole reply can be written with Java
 * serialization.
 */
package com.briteto.gamestore.bean;

import java.io.Serializable;

/** api/version/retval */
public class AppUpdateResponse implements Serializable {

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

    public static class DataBean implements Serializable {

        /**
         * An int flag, so the JSON must send a number here; a true or false fails to parse.
         */
        private int is_force_upgrade;
        /**
         * A real boolean, unlike is_force_upgrade, so this key takes true or false, and a 0 or 1
         * fails to parse.
         */
        private boolean support_high_source;
        /**
         * Held as an int; a JSON value beyond the int range, such as 3000000000, fails to parse
         * rather than wrapping.
         */
        private int version_code;
        private String version_url;
        private String version_name;
        private String content;
        /**
         * Has a getter but no setter, so only Gson, writing the field by reflection, fills it.
         */
        private String md5;

        public int getIs_force_upgrade() {
            return is_force_upgrade;
        }

        public void setIs_force_upgrade(int is_force_upgrade) {
            this.is_force_upgrade = is_force_upgrade;
        }

        public boolean getSupport_high_source() {
            return support_high_source;
        }

        public void setSupport_high_source(boolean support_high_source) {
            this.support_high_source = support_high_source;
        }

        public int getVersion_code() {
            return version_code;
        }

        public void setVersion_code(int version_code) {
            this.version_code = version_code;
        }

        public String getVersion_url() {
            return version_url;
        }

        public void setVersion_url(String version_url) {
            this.version_url = version_url;
        }

        public String getVersion_name() {
            return version_name;
        }

        public void setVersion_name(String version_name) {
            this.version_name = version_name;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getMd5() {
            return md5;
        }
    }
}
