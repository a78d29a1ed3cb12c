/*
 * Maps a Gson response carrying unread counts for several message kinds plus an overall count,
 * each bound from a snake_case key into a camelCase int.
 */
package com.briteto.gamestore.bean;

import com.google.gson.annotations.SerializedName;

/** message/unread */
public class MsgCenterUnReadNumResponse {

    private int status;
    private String msg;
    private DataDTO data;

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

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {

        /**
         * Primitive ints, so a missing or null key leaves the count at 0 instead of null.
         */
        @SerializedName("notice_count")
        private int noticeCount;
        @SerializedName("notify_count")
        private int notifyCount;
        @SerializedName("swap_count")
        private int swapCount;
        /**
         * Read from its own key rather than summed here: for counts of 2, 3 and 1, the class still
         * reports whatever total_count says, which need not be 6.
         */
        @SerializedName("total_count")
        private int totalCount;

        public int getNoticeCount() {
            return noticeCount;
        }

        public void setNoticeCount(int noticeCount) {
            this.noticeCount = noticeCount;
        }

        public int getNotifyCount() {
            return notifyCount;
        }

        public void setNotifyCount(int notifyCount) {
            this.notifyCount = notifyCount;
        }

        public int getSwapCount() {
            return swapCount;
        }

        public void setSwapCount(int swapCount) {
            this.swapCount = swapCount;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }
    }
}
