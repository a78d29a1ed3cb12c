/*
 * Holds a forwarded message as parsed from JSON: the type at the top, and under data the sender
 * id, a key and a string-to-string info map. Any part missing from the JSON stays null.
 */
package com.briteto.roamtool.bean;

import java.util.HashMap;

/**
 * A message forwarded by the MS server: its data names the sender (id) and carries the info
 * fields.
 */
public class ForwardMsg2ParseBean {
    private String type;
    private DataBean data;

    public String getType() {
        return type;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String key;
        /**
         * Values are all strings, so readers must convert numbers themselves.
         */
        private HashMap<String, String> info;

        public String getId() {
            return id;
        }

        public String getKey() {
            return key;
        }

        public HashMap<String, String> getInfo() {
            return info;
        }
    }
}
