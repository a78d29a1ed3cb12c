/*
 * T is the data type each request declares, such as UserInfoEntity for logins; when BaseResponse
 * is used raw, as for SMS, data stays untyped.
 */
package com.belbevan.gamestore.entity;

/**
 * The backend's answer: status 200 when the request succeeded, msg, and the data.
 */
public class BaseResponse<T> {
    private int status;
    private String msg;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
