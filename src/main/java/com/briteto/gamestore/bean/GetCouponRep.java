/*
 * Holds a status-and-message reply whose data carries a desc text and a list of AwardBean entries,
 * each with goods_desc and img_url strings. No field is annotated, so each one is filled from a
 * JSON key of the same name. Every nested type is Serializable, so the whole reply can be
 * serialized as one object graph.
 */
package com.briteto.gamestore.bean;

import java.io.Serializable;
import java.util.List;

public class GetCouponRep implements Serializable {

    /**
     * status : 0
     * msg : success
     */

    private int status;
    private String msg;
    /**
     * Null when the data key is absent, so callers must check it before reading desc or award.
     */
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

    public static class DataBean implements Serializable{
        /**
         * desc : 成功领取了1件商品！
         */

        private String desc;
        /**
         * Null, not empty, when the award key is missing, so any loop over it needs a null check.
         * Entries keep the JSON array order.
         */
        private List<AwardBean> award;

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public List<AwardBean> getAward() {
            return award;
        }

        public void setAward(List<AwardBean> award) {
            this.award = award;
        }

        public static class AwardBean implements Serializable{
            /**
             * goods_desc : 优惠券：1天专属折扣券
             */

            private String goods_desc;
            private String img_url;

            public String getGoods_desc() {
                return goods_desc;
            }

            public void setGoods_desc(String goods_desc) {
                this.goods_desc = goods_desc;
            }

            public String getImg_url() {
                return img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }
        }
    }
}
