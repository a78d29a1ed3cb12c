/*
 * Holds one coupon entry as a flat, serializable record. It keeps ids and flags as ints, text and
 * amounts as Strings, and a local isSel selection flag. Each getter returns exactly what its
 * setter stored, with no derived values or checks.
 */
package com.briteto.gamestore.bean;

import java.io.Serializable;

public class CouponListRep implements Serializable {

    private int coupon_id;
    private String coupon_name;
    /**
     * Primitive int, so it reads 0 when never set.
     */
    private int is_default;
    private String coupon_desc;
    private String expire_time;
    private String expire_time_str;
    /**
     * coupon_diamond, coupon_money, after_diamond and after_money are Strings, so this class
     * neither parses nor checks them as numbers. Each *_str field is a separate String that is set
     * on its own and never derived from its partner.
     */
    private String coupon_diamond;
    private String coupon_diamond_str;
    private String coupon_money; //优惠金额
    private String coupon_money_str; //优惠金额描述
    private String after_diamond;
    private String after_money;
    /**
     * The only boolean field; it defaults to false, and its accessors are isSel and setSel.
     */
    private boolean isSel;

    public int getCoupon_id() {
        return coupon_id;
    }

    public String getCoupon_name() {
        return coupon_name;
    }

    public int getIs_default() {
        return is_default;
    }

    public String getCoupon_desc() {
        return coupon_desc;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public String getExpire_time_str() {
        return expire_time_str;
    }

    public String getCoupon_diamond() {
        return coupon_diamond;
    }

    public String getCoupon_diamond_str() {
        return coupon_diamond_str;
    }

    public String getCoupon_money() {
        return coupon_money;
    }

    public String getCoupon_money_str() {
        return coupon_money_str;
    }

    public String getAfter_diamond() {
        return after_diamond;
    }

    public String getAfter_money() {
        return after_money;
    }

    public boolean isSel() {
        return isSel;
    }

    public void setCoupon_id(int coupon_id) {
        this.coupon_id = coupon_id;
    }

    public void setCoupon_name(String coupon_name) {
        this.coupon_name = coupon_name;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }

    public void setCoupon_desc(String coupon_desc) {
        this.coupon_desc = coupon_desc;
    }

    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }

    public void setExpire_time_str(String expire_time_str) {
        this.expire_time_str = expire_time_str;
    }

    public void setCoupon_diamond(String coupon_diamond) {
        this.coupon_diamond = coupon_diamond;
    }

    public void setCoupon_diamond_str(String coupon_diamond_str) {
        this.coupon_diamond_str = coupon_diamond_str;
    }

    public void setCoupon_money(String coupon_money) {
        this.coupon_money = coupon_money;
    }

    public void setCoupon_money_str(String coupon_money_str) {
        this.coupon_money_str = coupon_money_str;
    }

    public void setAfter_diamond(String after_diamond) {
        this.after_diamond = after_diamond;
    }

    public void setAfter_money(String after_money) {
        this.after_money = after_money;
    }

    public void setSel(boolean sel) {
        isSel = sel;
    }
}
