/*
 * Holds a response envelope made of a status code, a message and a data object whose nested type
 * declares no fields.
 */
package com.briteto.gamestore.bean;

/** message centre */
public class MsgCenterRep {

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
     * With no fields, any members inside the data object are dropped when a reflective mapper
     * fills it, and only the presence of the object survives.
     */
    public static class DataDTO {
    }
}
