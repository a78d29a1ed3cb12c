/*
 * Holds a response whose data reaches a list through getData().getOriginal().getForeverlist().
 * Every level implements Serializable, so the whole tree can be written with Java serialization.
 */
package com.briteto.gamestore.bean;

import java.io.Serializable;
import java.util.List;

/** archive/v2.0/saveVerList */
public class MyArchiveListResponse implements Serializable {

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

    /**
     * Java serialization requires each referenced object to be serializable, so removing the
     * interface from any nested class makes writing the outer object throw
     * NotSerializableException.
     */
    public static class DataBean implements Serializable {

        private OriginalBean original;

        public OriginalBean getOriginal() {
            return original;
        }

        public void setOriginal(OriginalBean original) {
            this.original = original;
        }

        public static class OriginalBean implements Serializable {

            private List<ForeverlistBean> foreverlist;

            public List<ForeverlistBean> getForeverlist() {
                return foreverlist;
            }

            public void setForeverlist(List<ForeverlistBean> foreverlist) {
                this.foreverlist = foreverlist;
            }

            /**
             * Declares no fields, so each list element keeps no content and only the number of
             * entries is carried.
             */
            public static class ForeverlistBean implements Serializable {
            }
        }
    }
}
