/*
 * Carries only the status code and message of the room/controlPower/checkPower reply; with no data
 * field, a caller can act on status alone.
 */
package com.briteto.gamestore.bean.together;

/** room/controlPower/checkPower */
public class CheckControlPowerReponse {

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
