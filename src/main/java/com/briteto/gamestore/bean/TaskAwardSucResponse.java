/*
 * Parsed reply of the task-award request: a status, a message and a list of data entries, each
 * carrying one goods string. A JSON array that is absent leaves data null rather than empty, so
 * callers must check it before iterating.
 */
package com.briteto.gamestore.bean;

import java.util.List;

/** api/task/award */
public class TaskAwardSucResponse {

    private int status;
    private String msg;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String goods;

        public String getGoods() {
            return goods;
        }

        public void setGoods(String goods) {
            this.goods = goods;
        }
    }
}
