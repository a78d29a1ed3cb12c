/*
 * Carries only the status code and message of the api/device/getMsLimit reply; no field holds a
 * limit value.
 */
package com.briteto.gamestore.bean.together;

/** api/device/getMsLimit */
public class MsLimitResponse {

    private int status;
    private String msg;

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
}
