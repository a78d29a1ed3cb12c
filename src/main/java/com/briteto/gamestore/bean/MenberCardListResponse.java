/*
 * Holds the decoded reply for a list of member cards: a status, a message and a data object with a
 * card list and top-level display fields. Each card nests its coupon list and its privilege list.
 * Every class here implements Serializable, so the whole tree can go through Java serialization,
 * and that only works if the coupon elements are serializable too. Gson fills the fields by name,
 * and the sel flags can also be changed after parsing through their setters.
 */
package com.briteto.gamestore.bean;

import java.io.Serializable;
import java.util.List;

/** api/member/list */
public class MenberCardListResponse implements Serializable {

    /**
     * Primitive, so a missing status reads as 0.
     */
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
     * Serializable like the outer class; a type in the tree that is not serializable would make
     * Java serialization of the whole reply fail.
     */
    public static class DataBean implements Serializable {

        /**
         * Keeps the order of the JSON array and is null when the key is missing.
         */
        private List<CardListBean> card_list;
        private String img;
        private String name;
        /**
         * A boxed Integer, so a missing price stays null; unboxing it into an int throws a
         * NullPointerException.
         */
        private Integer price;
        /**
         * A primitive with a public setter, so a value set after parsing lives on the object, and
         * a reply without the key starts it at false.
         */
        private boolean sel;

        public List<CardListBean> getCard_list() {
            return card_list;
        }

        public void setCard_list(List<CardListBean> card_list) {
            this.card_list = card_list;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Integer getPrice() {
            return price;
        }

        public void setPrice(Integer price) {
            this.price = price;
        }

        public boolean getSel() {
            return sel;
        }

        public void setSel(boolean sel) {
            this.sel = sel;
        }

        /**
         * One card offer; its prices are boxed Integers while id and unit_rate are primitives, so
         * missing keys give null for the prices but 0 for the others.
         */
        public static class CardListBean implements Serializable {

            private int id;
            private String name;
            private String img;
            private String unit;
            private String unit_text;
            /**
             * A float, so a value such as 0.1 is held only approximately; exact money arithmetic
             * needs care.
             */
            private float unit_rate;
            /**
             * A boxed Integer like the two prices below, so each can be null on its own; callers
             * check before unboxing or subtracting.
             */
            private Integer cheaper;
            private Integer original_price;
            /**
             * Nothing here ties price to original_price or cheaper; all three come straight from
             * the reply, so a difference such as 30 - 25 = 5 is not checked against cheaper.
             */
            private Integer price;
            /**
             * Separate from DataBean's sel; setting one flag does not change the other.
             */
            private boolean sel;
            /**
             * Elements are CouponListRep objects; Java serialization of a card succeeds only if
             * each of them is serializable.
             */
            private List<CouponListRep> coupon_list;
            /**
             * The same nested type is used by MenberCardListDoubleBean, so adding or renaming
             * fields in AuthListBean affects both.
             */
            private List<AuthListBean> auth_list;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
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

            public float getUnit_rate() {
                return unit_rate;
            }

            public void setUnit_rate(float unit_rate) {
                this.unit_rate = unit_rate;
            }

            public Integer getCheaper() {
                return cheaper;
            }

            public void setCheaper(Integer cheaper) {
                this.cheaper = cheaper;
            }

            public Integer getOriginal_price() {
                return original_price;
            }

            public void setOriginal_price(Integer original_price) {
                this.original_price = original_price;
            }

            public Integer getPrice() {
                return price;
            }

            public void setPrice(Integer price) {
                this.price = price;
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

            public List<AuthListBean> getAuth_list() {
                return auth_list;
            }

            public void setAuth_list(List<AuthListBean> auth_list) {
                this.auth_list = auth_list;
            }

            /**
             * A plain entry of four strings, each bound by its own name and null when missing.
             */
            public static class AuthListBean implements Serializable {

                private String title;
                private String desc;
                private String icon;
                private String content;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getDesc() {
                    return desc;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }

                public String getIcon() {
                    return icon;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }
            }
        }
    }
}
