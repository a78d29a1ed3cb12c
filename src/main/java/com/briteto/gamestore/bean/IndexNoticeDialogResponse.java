/*
 * Holds the decoded reply for a notice dialog: a status code, a message and one data object with
 * an image, a URL and three jump fields. Gson fills the fields by reflection, so the getters and
 * setters serve only callers, and the nesting of DataDTO inside the reply matches the nesting of
 * the JSON.
 */
package com.briteto.gamestore.bean;

import com.google.gson.annotations.SerializedName;

/** message/home */
public class IndexNoticeDialogResponse {

    /**
     * Primitive, so a reply without a status key leaves it at 0, not null.
     */
    private int status;
    private String msg;
    /**
     * Null when the reply carries no data object, so callers must check it before reading any
     * field.
     */
    private DataDTO data;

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

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {

        /**
         * Primitive, so a missing id reads as 0 and cannot be told apart from a real 0.
         */
        private int id;
        private String img;
        /**
         * Each annotation ties a camel-case field to a snake_case JSON key; renaming the field
         * keeps the binding, but editing the quoted key breaks it.
         */
        @SerializedName("jump_id")
        private String jumpId;
        @SerializedName("jump_type")
        private String jumpType;
        @SerializedName("jump_page")
        private String jumpPage;
        private String url;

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

        public String getJumpId() {
            return jumpId;
        }

        public void setJumpId(String jumpId) {
            this.jumpId = jumpId;
        }

        public String getJumpType() {
            return jumpType;
        }

        public void setJumpType(String jumpType) {
            this.jumpType = jumpType;
        }

        public String getJumpPage() {
            return jumpPage;
        }

        public void setJumpPage(String jumpPage) {
            this.jumpPage = jumpPage;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
