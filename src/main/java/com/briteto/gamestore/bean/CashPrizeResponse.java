/*
 * Pairs an int status and a message with one CashPrizeEntity payload. Until their setters run, the
 * status is 0 and the other two fields are null.
 */
package com.briteto.gamestore.bean;

/** api/benefits cash prize / exchange code */
public class CashPrizeResponse {

    private int status;
    private String msg;
    /**
     * Null when no payload was set, so read getData() before reaching into the entity.
     */
    private CashPrizeEntity data;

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

    public CashPrizeEntity getData() {
        return data;
    }

    public void setData(CashPrizeEntity data) {
        this.data = data;
    }
}
