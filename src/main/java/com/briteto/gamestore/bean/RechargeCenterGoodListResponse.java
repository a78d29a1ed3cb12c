/*
 * Maps the recharge-center reply with Gson. data carries a list of goods and a pay_list of payment
 * options, the latter reusing PayTypeV3InnerBean from the order replies. Each good holds its id, a
 * coin amount as a string, a description, an image, an is_first value, a float price, unit
 * strings, a sel flag and its own coupon list. All classes in the tree implement Serializable, so
 * the reply can be serialized as a whole.
 */
package com.briteto.gamestore.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/** goods/goodsList */
public class RechargeCenterGoodListResponse implements Serializable {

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

    public static class DataDTO implements Serializable {

        private List<GoodsDTO> goods;
        /**
         * Binds the JSON key pay_list to payList; without the annotation the list would stay null.
         */
        @SerializedName("pay_list")
        private List<PayTypeV3InnerBean> payList;

        public List<GoodsDTO> getGoods() {
            return goods;
        }

        public void setGoods(List<GoodsDTO> goods) {
            this.goods = goods;
        }

        public List<PayTypeV3InnerBean> getPayList() {
            return payList;
        }

        public void setPayList(List<PayTypeV3InnerBean> payList) {
            this.payList = payList;
        }

        public static class GoodsDTO implements Serializable {

            private int id;
            private String coins;
            private String desc;
            private String img;
            /**
             * An int rather than a boolean, so callers compare it with a number; a missing key
             * reads as 0.
             */
            @SerializedName("is_first")
            private int isFirst;
            /**
             * A float, so decimal prices are approximate: 0.1 is stored as about 0.100000001. Sums
             * and == comparisons can drift, so round before display or comparison.
             */
            private float price;
            private String unit;
            private String unit_text;
            private boolean sel;
            /**
             * Java serialization of a good also writes each coupon, so CouponListRep must be
             * Serializable for writing to succeed.
             */
            private List<CouponListRep> coupon_list;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getCoins() {
                return coins;
            }

            public void setCoins(String coins) {
                this.coins = coins;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public int getIsFirst() {
                return isFirst;
            }

            public void setIsFirst(int isFirst) {
                this.isFirst = isFirst;
            }

            public float getPrice() {
                return price;
            }

            public void setPrice(float price) {
                this.price = price;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public String getUnit_text() {
                return unit_text;
            }

            public void setUnit_text(String unit_text) {
                this.unit_text = unit_text;
            }

            public boolean getSel() {
                return sel;
            }

            public void setSel(boolean sel) {
                this.sel = sel;
            }

            public List<CouponListRep> getCoupon_list() {
                return coupon_list;
            }

            public void setCoupon_list(List<CouponListRep> coupon_list) {
                this.coupon_list = coupon_list;
            }
        }
    }
}
