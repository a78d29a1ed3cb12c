/*
 * Maps the task-list reply into an envelope whose data is a list of task entries. Each entry
 * carries display fields (name, img), two ints gold and num, its own status, a task_key string and
 * a nested has_done object with a second num and status pair. Gson fills everything by field name
 * except the annotated snake_case keys, and int fields missing from the JSON read as 0.
 */
package com.briteto.gamestore.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** api/task/list */
public class TaskCenterListResponse {

    private int status;
    private String msg;
    private List<DataDTO> data;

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

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * One task entry. Its num and status are separate from the pair inside hasDone; nothing here
     * relates them, so callers must pick the right pair.
     */
    public static class DataDTO {

        private String name;
        private String img;
        private int gold;
        private int num;
        private int status;
        @SerializedName("task_key")
        private String taskKey;
        /**
         * Nested object that stays null when the JSON omits has_done, so reading
         * getHasDone().getNum() needs a null check.
         */
        @SerializedName("has_done")
        private HasDoneDTO hasDone;
        /**
         * Has no annotation, so it binds only to a JSON key spelled exactly daojishiTime; if that
         * key is missing, the value stays null.
         */
        private String daojishiTime;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public int getGold() {
            return gold;
        }

        public void setGold(int gold) {
            this.gold = gold;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTaskKey() {
            return taskKey;
        }

        public void setTaskKey(String taskKey) {
            this.taskKey = taskKey;
        }

        public HasDoneDTO getHasDone() {
            return hasDone;
        }

        public void setHasDone(HasDoneDTO hasDone) {
            this.hasDone = hasDone;
        }

        public String getDaojishiTime() {
            return daojishiTime;
        }

        public void setDaojishiTime(String daojishiTime) {
            this.daojishiTime = daojishiTime;
        }

        public static class HasDoneDTO {

            private int num;
            private int status;

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
