/*
 * Maps a Gson response whose data holds two sibling objects, archive and swap, each giving a
 * title, a description and a max_time string. They are reached as getData().getArchive() and
 * getData().getSwap(), and either returns null when its key is missing.
 */
package com.briteto.gamestore.bean;

import com.google.gson.annotations.SerializedName;

/** message/type */
public class MsgTypeResposne {

    /**
     * Boxed Integer, so a missing status is null rather than 0.
     */
    private Integer status;
    private String msg;
    private DataDTO data;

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

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {

        private ArchiveDTO archive;
        private SwapDTO swap;

        public ArchiveDTO getArchive() {
            return archive;
        }

        public void setArchive(ArchiveDTO archive) {
            this.archive = archive;
        }

        public SwapDTO getSwap() {
            return swap;
        }

        public void setSwap(SwapDTO swap) {
            this.swap = swap;
        }

        /**
         * Has the same three fields as SwapDTO but is a separate class, so changing one shape
         * leaves the other untouched.
         */
        public static class ArchiveDTO {

            /**
             * Bound from max_time and kept as text, with no parsing into a time or number here.
             */
            @SerializedName("max_time")
            private String maxTime;
            private String title;
            private String desc;

            public String getMaxTime() {
                return maxTime;
            }

            public void setMaxTime(String maxTime) {
                this.maxTime = maxTime;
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
        }

        public static class SwapDTO {

            /**
             * Declared in a different order from ArchiveDTO; Gson matches by key name, so field
             * order has no effect on parsing.
             */
            private String desc;
            @SerializedName("max_time")
            private String maxTime;
            private String title;

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getMaxTime() {
                return maxTime;
            }

            public void setMaxTime(String maxTime) {
                this.maxTime = maxTime;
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
