/*
 * Models a reply whose data object holds one id, kept as a String; no level is Serializable.
 */
package com.briteto.gamestore.bean;

/** api/handleAdd */
public class AddGamePadLayoutResponse {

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
         * A String even when the server sends a number: Gson turns a JSON number into its text, so
         * 12 arrives as "12".
         */
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
