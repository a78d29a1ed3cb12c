/*
 * Models a nested, serializable response: a message, an integer status and a list of groups. Each
 * group carries its own metadata plus two lists of entries, auto_list and forever_list. Entries
 * record a date, filemtime, filesize, version and several flags, and link to sale records of type
 * ForeverListBean.SaleInfoBean. Every class here is a plain holder with one getter and one setter
 * per field and no logic, so values go in only through the setters and come out through the
 * getters. Setters store list and object references as given, so a caller's list stays shared with
 * the bean rather than copied.
 */
package com.briteto.gamestore.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance also walks data and the lists below it, so the whole tree
 * serializes only when the List implementations assigned to data, auto_list, forever_list and
 * sale_info are themselves serializable.
 */
public class ArcListNewResposne implements Serializable {

    /**
     * A single top-level message; the groups in data carry no msg field of their own.
     */
    private String msg;
    /**
     * Primitive int, so a status that was never set reads back as 0 rather than null.
     */
    private int status;
    /**
     * Null until setData is called; getData returns the same reference that was stored.
     */
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Keeps the caller's list itself, so adding to or clearing that list afterwards changes what
     * getData returns.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A static nested class holds no reference to an enclosing ArcListNewResposne, so instances
     * can be created and serialized on their own.
     */
    public static class DataBean implements Serializable {

        private String delete_group_version;
        private String game_icon;
        private String group_key;
        /**
         * is_default, is_used, show_delete_button and type are primitive ints here, unlike the
         * Integer flags in the entry classes, so values that were never set read as 0.
         */
        private int is_default;
        private int is_used;
        private String name;
        private int show_delete_button;
        private int type;
        private String version;
        /**
         * The two lists use different element types with overlapping fields; ForeverListBean adds
         * game_icon and holds a single sale_info instead of a list.
         */
        private List<AutoListBean> auto_list;
        private List<ForeverListBean> forever_list;

        public String getDelete_group_version() {
            return delete_group_version;
        }

        public String getGame_icon() {
            return game_icon;
        }

        public String getGroup_key() {
            return group_key;
        }

        public int getIs_default() {
            return is_default;
        }

        public int getIs_used() {
            return is_used;
        }

        public String getName() {
            return name;
        }

        public int getShow_delete_button() {
            return show_delete_button;
        }

        public int getType() {
            return type;
        }

        public String getVersion() {
            return version;
        }

        public List<AutoListBean> getAuto_list() {
            return auto_list;
        }

        public List<ForeverListBean> getForever_list() {
            return forever_list;
        }

        public void setDelete_group_version(String delete_group_version) {
            this.delete_group_version = delete_group_version;
        }

        public void setGame_icon(String game_icon) {
            this.game_icon = game_icon;
        }

        public void setGroup_key(String group_key) {
            this.group_key = group_key;
        }

        public void setIs_default(int is_default) {
            this.is_default = is_default;
        }

        public void setIs_used(int is_used) {
            this.is_used = is_used;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setShow_delete_button(int show_delete_button) {
            this.show_delete_button = show_delete_button;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public void setAuto_list(List<AutoListBean> auto_list) {
            this.auto_list = auto_list;
        }

        public void setForever_list(List<ForeverListBean> forever_list) {
            this.forever_list = forever_list;
        }

        /**
         * Entry type for auto_list. Its numeric fields are boxed Integers, so a getter returns
         * null for any value never set, and unboxing that null into an int throws
         * NullPointerException.
         */
        public static class AutoListBean implements Serializable {

            private String date;
            private Integer filemtime;
            private Integer filesize;
            private Integer is_sale;
            private Integer is_used;
            private String name;
            /**
             * Qualified with ForeverListBean, so each element carries the fields of
             * ForeverListBean.SaleInfoBean (id, price, sales and so on), not those of the
             * SaleInfoBean nested in this class.
             */
            private List<ForeverListBean.SaleInfoBean> sale_info;
            private Integer show_consignment_button;
            private Integer show_delete_button;
            private String version;

            public String getDate() {
                return date;
            }

            public Integer getFilemtime() {
                return filemtime;
            }

            public Integer getFilesize() {
                return filesize;
            }

            public Integer getIs_sale() {
                return is_sale;
            }

            public Integer getIs_used() {
                return is_used;
            }

            public String getName() {
                return name;
            }

            public List<ForeverListBean.SaleInfoBean> getSale_info() {
                return sale_info;
            }

            public Integer getShow_consignment_button() {
                return show_consignment_button;
            }

            public Integer getShow_delete_button() {
                return show_delete_button;
            }

            public String getVersion() {
                return version;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public void setFilemtime(Integer filemtime) {
                this.filemtime = filemtime;
            }

            public void setFilesize(Integer filesize) {
                this.filesize = filesize;
            }

            public void setIs_sale(Integer is_sale) {
                this.is_sale = is_sale;
            }

            public void setIs_used(Integer is_used) {
                this.is_used = is_used;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Stores the list reference as given; an empty list and null are both kept as they
             * are.
             */
            public void setSale_info(List<ForeverListBean.SaleInfoBean> sale_info) {
                this.sale_info = sale_info;
            }

            public void setShow_consignment_button(Integer show_consignment_button) {
                this.show_consignment_button = show_consignment_button;
            }

            public void setShow_delete_button(Integer show_delete_button) {
                this.show_delete_button = show_delete_button;
            }

            public void setVersion(String version) {
                this.version = version;
            }

            /**
             * Declares no fields, so an instance of this class carries no data.
             */
            public static class SaleInfoBean implements Serializable {
            }
        }

        /**
         * Entry type for forever_list. It mirrors AutoListBean but adds game_icon and keeps one
         * sale_info object instead of a list.
         */
        public static class ForeverListBean implements Serializable {

            private String date;
            private Integer filemtime;
            private Integer filesize;
            private String game_icon;
            /**
             * is_sale is a primitive int here while AutoListBean's is_sale is an Integer, so
             * getIs_sale returns 0 here but null there when the value was never set.
             */
            private int is_sale;
            private Integer is_used;
            private String name;
            /**
             * Refers to the SaleInfoBean nested in this class, the same type that AutoListBean's
             * sale_info list names.
             */
            private SaleInfoBean sale_info;
            private Integer show_consignment_button;
            private Integer show_delete_button;
            private String version;

            public String getDate() {
                return date;
            }

            public Integer getFilemtime() {
                return filemtime;
            }

            public Integer getFilesize() {
                return filesize;
            }

            public String getGame_icon() {
                return game_icon;
            }

            public int getIs_sale() {
                return is_sale;
            }

            public Integer getIs_used() {
                return is_used;
            }

            public String getName() {
                return name;
            }

            public SaleInfoBean getSale_info() {
                return sale_info;
            }

            public Integer getShow_consignment_button() {
                return show_consignment_button;
            }

            public Integer getShow_delete_button() {
                return show_delete_button;
            }

            public String getVersion() {
                return version;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public void setFilemtime(Integer filemtime) {
                this.filemtime = filemtime;
            }

            public void setFilesize(Integer filesize) {
                this.filesize = filesize;
            }

            public void setGame_icon(String game_icon) {
                this.game_icon = game_icon;
            }

            public void setIs_sale(int is_sale) {
                this.is_sale = is_sale;
            }

            public void setIs_used(Integer is_used) {
                this.is_used = is_used;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Stores the given reference, so later changes to that SaleInfoBean object are visible
             * through getSale_info.
             */
            public void setSale_info(SaleInfoBean sale_info) {
                this.sale_info = sale_info;
            }

            public void setShow_consignment_button(Integer show_consignment_button) {
                this.show_consignment_button = show_consignment_button;
            }

            public void setShow_delete_button(Integer show_delete_button) {
                this.show_delete_button = show_delete_button;
            }

            public void setVersion(String version) {
                this.version = version;
            }

            /**
             * Sale record used by both entry types. id, price and sales are boxed Integers that
             * may be null, while score and created_at are held as Strings, so this class does no
             * numeric or date parsing.
             */
            public static class SaleInfoBean implements Serializable {

                private String created_at;
                private String desc;
                private String game_key;
                private String game_name;
                private Integer id;
                private String name;
                private Integer price;
                private Integer sales;
                private String score;

                public String getCreated_at() {
                    return created_at;
                }

                public String getDesc() {
                    return desc;
                }

                public String getGame_key() {
                    return game_key;
                }

                public String getGame_name() {
                    return game_name;
                }

                public Integer getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public Integer getPrice() {
                    return price;
                }

                public Integer getSales() {
                    return sales;
                }

                public String getScore() {
                    return score;
                }

                public void setCreated_at(String created_at) {
                    this.created_at = created_at;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }

                public void setGame_key(String game_key) {
                    this.game_key = game_key;
                }

                public void setGame_name(String game_name) {
                    this.game_name = game_name;
                }

                public void setId(Integer id) {
                    this.id = id;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setPrice(Integer price) {
                    this.price = price;
                }

                public void setSales(Integer sales) {
                    this.sales = sales;
                }

                public void setScore(String score) {
                    this.score = score;
                }
            }
        }
    }
}
