/*
 * A read-only holder of the link-check answer: status, msg and a nested data object carrying
 * has_gl.
 */
package com.briteto.cloudgame.entity;

/**
 * Answer of the link check: data.has_gl is "1" when the group has free stream nodes.
 */
public class LinkStatusResponse {
    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Kept as text, so callers compare it with "1" rather than a boolean.
         */
        private String has_gl;

        public String getHas_gl() {
            return has_gl;
        }
    }
}
