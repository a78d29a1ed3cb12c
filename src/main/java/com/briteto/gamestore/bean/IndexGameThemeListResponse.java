/*
 * Holds a status, a message and one DataBean with a theme name and an image string. The data field
 * is a single object, not a list.
 */
package com.briteto.gamestore.bean;

/** theme/detail */
public class IndexGameThemeListResponse {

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
         * Both strings are null until set, so callers must handle a missing name or image.
         */
        private String theme_name;
        private String img;

        public String getTheme_name() {
            return theme_name;
        }

        public void setTheme_name(String theme_name) {
            this.theme_name = theme_name;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
