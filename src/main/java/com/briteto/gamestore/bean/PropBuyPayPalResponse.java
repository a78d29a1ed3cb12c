/*
 * Holds the reply to a purchase paid through PayPal: status, msg and a top-level trade_no, plus a
 * data object whose only field is code_url.
 */
package com.briteto.gamestore.bean;

/** order/moneyBuy by PayPal */
public class PropBuyPayPalResponse {

    private int status;
    private String msg;
    private String trade_no;
    private DataBean data;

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

    public String getTrade_no() {
        return trade_no;
    }

    public void setTrade_no(String trade_no) {
        this.trade_no = trade_no;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Same shape as PayPalResponse.DataBean but a separate class, so the two cannot be used in
     * place of each other even though both hold just code_url.
     */
    public static class DataBean {

        private String code_url;

        public String getCode_url() {
            return code_url;
        }

        public void setCode_url(String code_url) {
            this.code_url = code_url;
        }
    }
}
