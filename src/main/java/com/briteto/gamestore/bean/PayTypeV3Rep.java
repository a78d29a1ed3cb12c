/*
 * Wraps a reply that groups purchasable items into three lists, card goods, coin goods and member
 * cards, all built from the same PayTypeV3InnerBean element type. The outer class and its DataBean
 * implement Serializable, so the reply can be passed through Java serialization as one object.
 */
package com.briteto.gamestore.bean;

import java.io.Serializable;
import java.util.List;

/** order/payTypeV3 */
public class PayTypeV3Rep implements Serializable {

    private int status;
    private String msg;
    /**
     * Java serialization walks into data and every list element, so PayTypeV3InnerBean must also
     * be Serializable or writing this object throws NotSerializableException.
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

    public static class DataBean implements Serializable {

        /**
         * The three lists share one element type, so code handling one list can handle the others;
         * each list is null until set.
         */
        private List<PayTypeV3InnerBean> card_goods_list;
        private List<PayTypeV3InnerBean> coin_goods_list;
        private List<PayTypeV3InnerBean> member_card_list;

        public List<PayTypeV3InnerBean> getCard_goods_list() {
            return card_goods_list;
        }

        public void setCard_goods_list(List<PayTypeV3InnerBean> card_goods_list) {
            this.card_goods_list = card_goods_list;
        }

        public List<PayTypeV3InnerBean> getCoin_goods_list() {
            return coin_goods_list;
        }

        public void setCoin_goods_list(List<PayTypeV3InnerBean> coin_goods_list) {
            this.coin_goods_list = coin_goods_list;
        }

        public List<PayTypeV3InnerBean> getMember_card_list() {
            return member_card_list;
        }

        public void setMember_card_list(List<PayTypeV3InnerBean> member_card_list) {
            this.member_card_list = member_card_list;
        }
    }
}
