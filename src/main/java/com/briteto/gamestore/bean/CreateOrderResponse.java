/*
 * Carries a status, a message and a DataBean holding an out_trade_no string and an int pay_type.
 * The outer class and DataBean both implement Serializable, so the whole object can go through
 * Java serialization, for example to be stored or passed between components.
 */
package com.briteto.gamestore.bean;

import java.io.Serializable;

/** order/createOrder */
public class CreateOrderResponse implements Serializable {

    private int status;
    private String msg;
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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Must stay Serializable, because serializing the outer object also serializes this field; any
     * field of a non-serializable type added here would make that fail with
     * NotSerializableException.
     */
    public static class DataBean implements Serializable {

        private String out_trade_no;
        /**
         * Primitive int, so it reads 0 whenever it was never set.
         */
        private int pay_type;

        public String getOut_trade_no() {
            return out_trade_no;
        }

        public void setOut_trade_no(String out_trade_no) {
            this.out_trade_no = out_trade_no;
        }

        public int getPay_type() {
            return pay_type;
        }

        public void setPay_type(int pay_type) {
            this.pay_type = pay_type;
        }
    }
}
