/*
 * A getter-only holder filled from the JSON answer by field name; the list is null when the answer
 * has none.
 */
package com.briteto.roamtool.bean;

import java.util.List;

/**
 * Answer of api/handleList: the player's gamepad and key-mouse layouts kept on the server, each a
 * layout (Program) JSON.
 */
public class CustomCloudLayoutBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        /**
         * The layout is still JSON text here, which callers must parse themselves.
         */
        private String content;
        private int isSystem;

        public int getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        /** 1 for a layout the system gives. */
        public int getIsSystem() {
            return isSystem;
        }
    }
}
