/*
 * Models a reply of status, message and a nested object holding one string read from the key
 * apply_destroy_at.
 */
package com.briteto.gamestore.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** users/getDestroyTime */
public class AccountDestroyGetTimeResponse {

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

    /**
     * Only this nested object is Serializable, so it, not the whole reply, can be written with
     * Java serialization.
     */
    public static class DataDTO implements Serializable {

        /**
         * Without the annotation Gson would look for a key named applyDestroyAt and leave this
         * field null.
         */
        @SerializedName("apply_destroy_at")
        private String applyDestroyAt;

        public String getApplyDestroyAt() {
            return applyDestroyAt;
        }

        public void setApplyDestroyAt(String applyDestroyAt) {
            this.applyDestroyAt = applyDestroyAt;
        }
    }
}
