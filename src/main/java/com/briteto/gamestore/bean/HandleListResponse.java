/*
 * Wraps a status, a message and a DataBean holding a list of ListBean entries, each with an id,
 * content and an isSystem int. ListBean is declared directly in HandleListResponse beside
 * DataBean, not inside it, so outside code names it HandleListResponse.ListBean. Gson maps
 * is_system onto isSystem.
 */
package com.briteto.gamestore.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** api/handleList */
public class HandleListResponse {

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
         * Refers to the sibling ListBean by its simple name. The list is null until set.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }
    }

    /**
     * Static, so it needs no enclosing instance and can be built on its own.
     */
    public static class ListBean {

        private int id;
        private String content;
        /**
         * Bound to the key is_system as an int, not a boolean, defaulting to 0.
         */
        @SerializedName("is_system")
        private int isSystem;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getIsSystem() {
            return isSystem;
        }

        public void setIsSystem(int isSystem) {
            this.isSystem = isSystem;
        }
    }
}
