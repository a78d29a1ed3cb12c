/*
 * Carries one award's description and image URL, mapped from snake_case JSON keys onto camelCase
 * fields.
 */
package com.briteto.gamestore.bean;

import com.google.gson.annotations.SerializedName;

/** one award of a cash prize */
public class CashPrizeAward {

    /**
     * Without these annotations Gson would look for goodsDesc and imgUrl and leave both null.
     */
    @SerializedName("goods_desc")
    private String goodsDesc;
    @SerializedName("img_url")
    private String imgUrl;

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
