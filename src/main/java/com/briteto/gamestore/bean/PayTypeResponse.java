/*
 * Carries a reply listing payment types. status and msg describe the outcome, and data is a list
 * of entries, each with an integer id, an image string, a text label and two boolean flags. The
 * types only store values; no method checks or derives anything.
 */
package com.briteto.gamestore.bean;

import java.util.List;

/** order/payType */
public class PayTypeResponse {

    private int status;
    private String msg;
    /**
     * A list rather than a single object, so a reply with no entries may give either null or an
     * empty list; check both before iterating.
     */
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
        private String img;
        private String text;
        /**
         * Both booleans are primitives, so an entry that never sets sel or enoughMoney reads as
         * false rather than null.
         */
        private boolean sel;
        private boolean enoughMoney;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public boolean getSel() {
            return sel;
        }

        public void setSel(boolean sel) {
            this.sel = sel;
        }

        public boolean getEnoughMoney() {
            return enoughMoney;
        }

        public void setEnoughMoney(boolean enoughMoney) {
            this.enoughMoney = enoughMoney;
        }
    }
}
