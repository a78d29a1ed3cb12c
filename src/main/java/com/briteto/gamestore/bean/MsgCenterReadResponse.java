/*
 * Holds the decoded reply for reading a message: a status, a message and one data object. That
 * object has its own content and creation time plus a nested object with a second content and a
 * title, and Gson fills both levels independently.
 */
package com.briteto.gamestore.bean;

import com.google.gson.annotations.SerializedName;

/** message/read */
public class MsgCenterReadResponse {

    private int status;
    private String msg;
    /**
     * Here data is a single object rather than the array used by the archive list reply, though
     * the nested class names match.
     */
    private DataDTOX data;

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

    public DataDTOX getData() {
        return data;
    }

    public void setData(DataDTOX data) {
        this.data = data;
    }

    /**
     * Named DataDTOX because it wraps a field of the nested type DataDTO.
     */
    public static class DataDTOX {

        @SerializedName("created_at")
        private String createdAt;
        /**
         * Separate from the content inside the nested DataDTO; the two are read from different
         * keys and may differ or be null on their own.
         */
        private String content;
        private DataDTO data;

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public DataDTO getData() {
            return data;
        }

        public void setData(DataDTO data) {
            this.data = data;
        }

        /**
         * Null when the reply has no inner data object; both of its strings are then out of reach.
         */
        public static class DataDTO {

            private String content;
            private String title;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
