/*
 * Stores status, msg and a DataDTO holding a phone string and an int teen_mode_status. Only
 * DataDTO implements Serializable, so the outer object cannot itself go through Java
 * serialization.
 */
package com.briteto.gamestore.bean;

import java.io.Serializable;

/**
 * 启用青少年模式返回
 */
public class TeenModeMultResponse {

    private DataDTO data;
    private String msg;
    /**
     * An Integer, so it is null when absent, and unboxing it then throws NullPointerException.
     */
    private Integer status;

    public DataDTO getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public Integer getStatus() {
        return status;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public static class DataDTO implements Serializable{

        private String phone;
        private int teen_mode_status;

        public String getPhone() {
            return phone;
        }

        public int getTeen_mode_status() {
            return teen_mode_status;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setTeen_mode_status(int teen_mode_status) {
            this.teen_mode_status = teen_mode_status;
        }
    }
}
