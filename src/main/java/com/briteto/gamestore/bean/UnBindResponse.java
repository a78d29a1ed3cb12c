/*
 * Parsed unbind reply holding only a numeric status and a message; Gson drops any data the server
 * sends.
 */
package com.briteto.gamestore.bean;

/** api/user/wxUnbound, qqUnbound */
public class UnBindResponse {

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
