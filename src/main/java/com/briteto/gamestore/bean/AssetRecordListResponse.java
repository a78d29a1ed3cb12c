/*
 * Models a reply whose data is a JSON array of records, each with two int codes, an amount string,
 * a creation time string and a remark.
 */
package com.briteto.gamestore.bean;

import java.io.Serializable;
import java.util.List;

/** userGame/assetRecord */
public class AssetRecordListResponse implements Serializable {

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

    public static class DataBean implements Serializable {

        /**
         * coin_type and type are ints, so each must arrive as a JSON number; text or a boolean
         * here fails to parse.
         */
        private int coin_type;
        /**
         * A String, so Gson keeps a JSON number's literal text: 1.50 arrives as "1.50", its
         * trailing zero intact, with no float rounding.
         */
        private String coins;
        /**
         * Raw string as sent; no date parsing happens here.
         */
        private String created_at;
        private String remark;
        private int type;

        public int getCoin_type() {
            return coin_type;
        }

        public void setCoin_type(int coin_type) {
            this.coin_type = coin_type;
        }

        public String getCoins() {
            return coins;
        }

        public void setCoins(String coins) {
            this.coins = coins;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
