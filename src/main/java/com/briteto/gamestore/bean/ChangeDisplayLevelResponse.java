/*
 * Holds a status, a message and a DataBean that carries a single level_config string. The class
 * only stores values and exposes them through getters and setters.
 */
package com.briteto.gamestore.bean;

/** jyapi/displayGrade */
public class ChangeDisplayLevelResponse {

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
         * Kept as a raw String with no parsing here, so any structure inside it is left for the
         * caller to interpret.
         */
        private String level_config;

        public String getLevel_config() {
            return level_config;
        }

        public void setLevel_config(String level_config) {
            this.level_config = level_config;
        }
    }
}
