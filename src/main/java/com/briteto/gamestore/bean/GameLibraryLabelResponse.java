/*
 * Wraps a status, a message and a list of DataDTO label entries, each with an id, a label name and
 * a boolean sel. Gson binds the label_name key to the labelName field through @SerializedName, and
 * sel is a mutable flag that can be changed after the list is built.
 */
package com.briteto.gamestore.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** game/labels */
public class GameLibraryLabelResponse {

    private int status;
    private String msg;
    private List<DataDTO> data;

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

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {

        private int id;
        /**
         * Gson uses the key label_name for this field in both directions, so the Java field name
         * can change without breaking the mapping.
         */
        @SerializedName("label_name")
        private String labelName;
        /**
         * A primitive boolean that starts false and can be flipped through setSel, so its state
         * lives in each DataDTO object.
         */
        private boolean sel;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLabelName() {
            return labelName;
        }

        public void setLabelName(String labelName) {
            this.labelName = labelName;
        }

        public boolean getSel() {
            return sel;
        }

        public void setSel(boolean sel) {
            this.sel = sel;
        }
    }
}
