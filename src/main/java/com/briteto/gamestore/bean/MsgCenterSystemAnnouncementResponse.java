/*
 * Maps a Gson response whose data is a list of entries, each carrying an id, a title, text, an
 * image reference, a creation time and a read flag. The list is read through getData() and is null
 * when the key is absent. The nested entries take snake_case keys through @SerializedName, while
 * the Java side uses camelCase.
 */
package com.briteto.gamestore.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** message/notice */
public class MsgCenterSystemAnnouncementResponse {

    /**
     * Boxed Integer, so status is null rather than 0 when the key is missing or null, and unboxing
     * it without a check throws NullPointerException.
     */
    private Integer status;
    private String msg;
    private List<DataDTO> data;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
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
        private String title;
        private String desc;
        private String img;
        /**
         * Kept as the raw string from the payload, with no date parsing here.
         */
        @SerializedName("created_at")
        private String createdAt;
        /**
         * A String, not a boolean, so it holds whatever text the payload carries, and callers must
         * compare text rather than test truth.
         */
        @SerializedName("has_read")
        private String hasRead;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public String getHasRead() {
            return hasRead;
        }

        public void setHasRead(String hasRead) {
            this.hasRead = hasRead;
        }
    }
}
