/*
 * Holds one payment entry: an IconBean with before and after strings, an isSel flag, an int
 * pay_type, a name, a pay_key and an enoughMoney flag. The class and its IconBean are
 * Serializable, so an entry can be serialized as one object.
 */
package com.briteto.gamestore.bean;

import java.io.Serializable;

public class PayTypeV3InnerBean implements Serializable {
    private IconBean icon;
    /**
     * A boxed Boolean, so it is null until it is set or filled. getSel() can return null, and
     * unboxing that null in an if test throws NullPointerException.
     */
    private Boolean isSel;//是否选中
    private int pay_type;
    private String name;
    private String pay_key;

    /**
     * Primitive, so it reads false until setEnoughMoney runs or a matching key fills it.
     */
    private boolean enoughMoney;

    public boolean getEnoughMoney() {
        return enoughMoney;
    }

    public void setEnoughMoney(boolean enoughMoney) {
        this.enoughMoney = enoughMoney;
    }

    public IconBean getIcon() {
        return icon;
    }

    public void setIcon(IconBean icon) {
        this.icon = icon;
    }

    public Boolean getSel() {
        return isSel;
    }

    public void setSel(Boolean sel) {
        isSel = sel;
    }

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPay_key() {
        return pay_key;
    }

    public void setPay_key(String pay_key) {
        this.pay_key = pay_key;
    }

    public static class IconBean implements Serializable {

        private String after;
        private String before;

        public String getAfter() {
            return after;
        }

        public void setAfter(String after) {
            this.after = after;
        }

        public String getBefore() {
            return before;
        }

        public void setBefore(String before) {
            this.before = before;
        }
    }
}
