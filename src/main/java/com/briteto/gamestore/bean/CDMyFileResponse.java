/*
 * Models a reply whose data object carries two separate lists: autolist entries with a single
 * long, and foreverlist entries with a name, a selling flag and a version. Every level is
 * Serializable.
 */
package com.briteto.gamestore.bean;

import java.io.Serializable;
import java.util.List;

/** my cloud archives */
public class CDMyFileResponse implements Serializable {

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
         * The two lists are independent: either may be null when its key is absent, and their
         * lengths need not match.
         */
        private List<AutolistBean> autolist;
        private List<ForeverlistBean> foreverlist;

        public List<AutolistBean> getAutolist() {
            return autolist;
        }

        public void setAutolist(List<AutolistBean> autolist) {
            this.autolist = autolist;
        }

        public List<ForeverlistBean> getForeverlist() {
            return foreverlist;
        }

        public void setForeverlist(List<ForeverlistBean> foreverlist) {
            this.foreverlist = foreverlist;
        }

        public static class AutolistBean implements Serializable {

            /**
             * A long rather than an int, so values past 2147483647, such as 3000000000, fit
             * without overflow; the unit is not fixed here.
             */
            private long filemtime;

            public long getFilemtime() {
                return filemtime;
            }

            public void setFilemtime(long filemtime) {
                this.filemtime = filemtime;
            }
        }

        public static class ForeverlistBean implements Serializable {

            private String name;
            /**
             * A JSON boolean; a 0 or 1 sent here fails to parse.
             */
            private boolean selling;
            /**
             * A String, so a version sent as a number such as 2.1 arrives as the text "2.1" and is
             * never compared numerically here.
             */
            private String version;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public boolean getSelling() {
                return selling;
            }

            public void setSelling(boolean selling) {
                this.selling = selling;
            }

            public String getVersion() {
                return version;
            }

            public void setVersion(String version) {
                this.version = version;
            }
        }
    }
}
