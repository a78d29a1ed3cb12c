/*
 * Models a reply whose data is a bare string rather than an object, kept beside status and
 * message.
 */
package com.briteto.gamestore.bean;

/** order string for Alipay */
public class AliPayResponse {

    private int status;
    private String msg;
    /**
     * A JSON object or array under data fails to parse into this field.
     */
    private String data;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
