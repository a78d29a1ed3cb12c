/*
 * Holds a status, a message and a DataBean that pairs a ProgramDetailEntity with an int
 * handle_custom_id. The entity object is stored and returned by reference.
 */
package com.briteto.gamestore.bean;

import com.briteto.gamestore.bean.program.ProgramDetailEntity;

/** jyapi/getGamesConfig */
public class GameDefaultArchiveResponse {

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
         * Null until setDetail is called, so callers must check it before use.
         */
        private ProgramDetailEntity detail;
        /**
         * Primitive int, so it reads 0 when no value was set.
         */
        private int handle_custom_id;

        public ProgramDetailEntity getDetail() {
            return detail;
        }

        public void setDetail(ProgramDetailEntity detail) {
            this.detail = detail;
        }

        public int getHandle_custom_id() {
            return handle_custom_id;
        }

        public void setHandle_custom_id(int handle_custom_id) {
            this.handle_custom_id = handle_custom_id;
        }
    }
}
