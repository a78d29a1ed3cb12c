/*
 * Holds the reply to a purchase paid through Alipay. status and msg report the result, data is a
 * single string, and trade_no is a separate top-level string beside data rather than inside it.
 */
package com.briteto.gamestore.bean;

/** order/moneyBuy by Alipay */
public class PropBuyAliPayResponse {

    private int status;
    private String msg;
    private String data;
    private String trade_no;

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

    public String getTrade_no() {
        return trade_no;
    }

    public void setTrade_no(String trade_no) {
        this.trade_no = trade_no;
    }
}
