/*
 * Parses the manual-save reply: a status and a message plus a data object whose one field,
 * save_config, binds by that exact name. The field is a String, so if the JSON sends an object
 * there instead of a string, Gson parsing fails.
 */
package com.briteto.gamestore.bean;

/** jyapi/manualSave */
public class UploadArchiveReponse {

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

        private String save_config;

        public String getSave_config() {
            return save_config;
        }

        public void setSave_config(String save_config) {
            this.save_config = save_config;
        }
    }
}
