/*
 * Models a reply of status, message and a data object whose list holds entries with an image URL,
 * a URL, jump settings, a list of page strings and a home_show string. Every level is
 * Serializable, and each field binds to a JSON key spelled exactly like it.
 */
package com.briteto.gamestore.bean;

import java.io.Serializable;
import java.util.List;

/** activity pop-ups */
public class BusinessAccessRep implements Serializable {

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

    public static class DataBean implements Serializable {

        /**
         * Null when the key is absent; an empty array gives an empty list instead.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean implements Serializable {

            /**
             * A String, so a JSON number or boolean sent here arrives as its text, 1 as "1" and
             * true as "true".
             */
            private String home_show;
            private int id;
            private String img_url;
            /**
             * jump_id is an int while jump_page and jump_type are strings, so only jump_id must
             * arrive as a JSON number.
             */
            private int jump_id;
            private String jump_page;
            private String jump_type;
            /**
             * Null if the key is missing, which differs from an empty list sent as []; duplicates
             * are kept in order.
             */
            private List<String> page;
            /**
             * An int, so a true or false sent here fails to parse.
             */
            private int page_type;
            private String url;

            public String getHome_show() {
                return home_show;
            }

            public void setHome_show(String home_show) {
                this.home_show = home_show;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getImg_url() {
                return img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }

            public int getJump_id() {
                return jump_id;
            }

            public void setJump_id(int jump_id) {
                this.jump_id = jump_id;
            }

            public String getJump_page() {
                return jump_page;
            }

            public void setJump_page(String jump_page) {
                this.jump_page = jump_page;
            }

            public String getJump_type() {
                return jump_type;
            }

            public void setJump_type(String jump_type) {
                this.jump_type = jump_type;
            }

            public List<String> getPage() {
                return page;
            }

            public void setPage(List<String> page) {
                this.page = page;
            }

            public int getPage_type() {
                return page_type;
            }

            public void setPage_type(int page_type) {
                this.page_type = page_type;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
