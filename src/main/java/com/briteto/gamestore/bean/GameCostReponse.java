/*
 * Wraps a status, a message and a DataDTO carrying the remaining balances and counts. The numeric
 * fields are primitive ints that default to 0, but free_times is a String, so it is null when
 * unset.
 */
package com.briteto.gamestore.bean;

/** userGame/cost */
public class GameCostReponse {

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

    public static class DataDTO {

        /**
         * A String, not an int like the remain_ fields, so numeric use needs parsing and a null
         * check.
         */
        private String free_times;
        /**
         * Primitive ints like these read 0 when unset, which cannot be told apart from a true zero
         * balance.
         */
        private int remain_coin;
        private int remain_gold;
        private int remain_times;

        public String getFree_times() {
            return free_times;
        }

        public void setFree_times(String free_times) {
            this.free_times = free_times;
        }

        public int getRemain_coin() {
            return remain_coin;
        }

        public void setRemain_coin(int remain_coin) {
            this.remain_coin = remain_coin;
        }

        public int getRemain_gold() {
            return remain_gold;
        }

        public void setRemain_gold(int remain_gold) {
            this.remain_gold = remain_gold;
        }

        public int getRemain_times() {
            return remain_times;
        }

        public void setRemain_times(int remain_times) {
            this.remain_times = remain_times;
        }
    }
}
