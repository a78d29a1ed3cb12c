/*
 * Holds a response whose data wraps a list of card rows, and each row may hold its own list of
 * child rows of nearly the same shape. Parent and child share seven scalar fields. Only the parent
 * adds an open flag and a child list, so nesting stops at two levels. Rows are reached as
 * getData().getList().get(i), and children as getList() on that row.
 */
package com.briteto.gamestore.bean;

import java.util.List;

/** api/card/package */
public class MyBagListNewRep {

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

    public static class DataBean {

        /**
         * The outer row type is ListBeanX and the inner one is ListBean. They are distinct
         * classes, so a child cannot itself hold children.
         */
        private List<ListBeanX> list;

        public List<ListBeanX> getList() {
            return list;
        }

        public void setList(List<ListBeanX> list) {
            this.list = list;
        }

        public static class ListBeanX {

            private int id;
            /**
             * With no annotations, underscored names such as card_name and time_str are the keys a
             * name-based mapper reads, so renaming a field stops it from being filled without any
             * error.
             */
            private String card_name;
            private String desc;
            private String img_url;
            /**
             * Plain ints are left at 0 when the key is missing, so a 0 cannot be told apart from
             * an absent value.
             */
            private int jump_type;
            private int status;
            /**
             * Kept as display text, and no time is parsed from it here.
             */
            private String time_str;
            /**
             * Starts false whenever the key is absent. Its setter lets the value be changed after
             * parsing, independently of any child rows.
             */
            private boolean open;
            /**
             * Null when the key is missing, so code that iterates children must check for null
             * first; an empty array gives an empty list instead.
             */
            private List<ListBean> list;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getCard_name() {
                return card_name;
            }

            public void setCard_name(String card_name) {
                this.card_name = card_name;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getImg_url() {
                return img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }

            public int getJump_type() {
                return jump_type;
            }

            public void setJump_type(int jump_type) {
                this.jump_type = jump_type;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getTime_str() {
                return time_str;
            }

            public void setTime_str(String time_str) {
                this.time_str = time_str;
            }

            public boolean getOpen() {
                return open;
            }

            public void setOpen(boolean open) {
                this.open = open;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            public static class ListBean {

                /**
                 * Mirrors the parent's scalar fields one for one. The classes share no base type,
                 * so a field added to the parent has to be declared here as well if children are
                 * to carry it.
                 */
                private int id;
                private String card_name;
                private String desc;
                private String img_url;
                private int jump_type;
                private int status;
                private String time_str;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getCard_name() {
                    return card_name;
                }

                public void setCard_name(String card_name) {
                    this.card_name = card_name;
                }

                public String getDesc() {
                    return desc;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }

                public String getImg_url() {
                    return img_url;
                }

                public void setImg_url(String img_url) {
                    this.img_url = img_url;
                }

                public int getJump_type() {
                    return jump_type;
                }

                public void setJump_type(int jump_type) {
                    this.jump_type = jump_type;
                }

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public String getTime_str() {
                    return time_str;
                }

                public void setTime_str(String time_str) {
                    this.time_str = time_str;
                }
            }
        }
    }
}
