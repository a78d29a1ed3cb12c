/*
 * Holds a response made of a status code, a message and a data block with two titled lists, one of
 * games and one of platforms. Every nested class implements Serializable, so the whole tree can
 * pass through Java serialization. Platform entries carry the same six string fields as game
 * entries, plus num.
 */
package com.briteto.gamestore.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding or removing a
 * field changes it, and copies serialized earlier then fail with InvalidClassException.
 */
public class AccountAssistantPlatFormResponse implements Serializable{

    private DataBean data;
    private String msg;
    /**
     * Because status is an int, a missing status reads as 0 and cannot be told apart from a real
     * 0.
     */
    private int status;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Setters store references without copying, so a shared DataBean stays linked to this
     * response.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class DataBean implements Serializable{

        /**
         * Stays null unless set, so check it before calling getList.
         */
        private GameListBean game_list;
        private PlatformListBean platform_list;

        public GameListBean getGame_list() {
            return game_list;
        }

        public PlatformListBean getPlatform_list() {
            return platform_list;
        }

        public void setGame_list(GameListBean game_list) {
            this.game_list = game_list;
        }

        public void setPlatform_list(PlatformListBean platform_list) {
            this.platform_list = platform_list;
        }

        public static class GameListBean implements Serializable {

            private String title;
            /**
             * Stays null, not empty, until set, so iterate only after a null check.
             */
            private List<ListBeanX> list;

            public String getTitle() {
                return title;
            }

            /**
             * Returns the stored list itself, so changes made by the caller show up in this bean.
             */
            public List<ListBeanX> getList() {
                return list;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setList(List<ListBeanX> list) {
                this.list = list;
            }

            /**
             * Every field, including id, is a String, so numeric values need parsing before any
             * arithmetic or comparison.
             */
            public static class ListBeanX implements Serializable {

                /**
                 * This id is a String, unlike the int ids in ArcDetailRep.
                 */
                private String id;
                private String game_name;
                private String game_icon;
                private String code;
                private String game_key;
                private String return_code;

                public String getId() {
                    return id;
                }

                public String getGame_name() {
                    return game_name;
                }

                public String getGame_icon() {
                    return game_icon;
                }

                public String getCode() {
                    return code;
                }

                public String getGame_key() {
                    return game_key;
                }

                public String getReturn_code() {
                    return return_code;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setGame_name(String game_name) {
                    this.game_name = game_name;
                }

                public void setGame_icon(String game_icon) {
                    this.game_icon = game_icon;
                }

                public void setCode(String code) {
                    this.code = code;
                }

                public void setGame_key(String game_key) {
                    this.game_key = game_key;
                }

                public void setReturn_code(String return_code) {
                    this.return_code = return_code;
                }
            }
        }

        /**
         * Same shape as GameListBean, except that its entries are ListBean, which adds num.
         */
        public static class PlatformListBean implements Serializable {

            private String title;
            /**
             * Serializing this bean also serializes the list object, so the list's implementation
             * must be Serializable too.
             */
            private List<ListBean> list;

            public String getTitle() {
                return title;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * Kept separate from ListBeanX even though the first six fields match, so code that
             * handles both lists must read each type on its own.
             */
            public static class ListBean implements Serializable {

                private String id;
                private String game_name;
                private String game_icon;
                private String code;
                private String game_key;
                private String return_code;
                /**
                 * Kept as text like the other fields, so parse it before using it as a number.
                 */
                private String num;

                public String getId() {
                    return id;
                }

                public String getGame_name() {
                    return game_name;
                }

                public String getGame_icon() {
                    return game_icon;
                }

                public String getCode() {
                    return code;
                }

                public String getGame_key() {
                    return game_key;
                }

                public String getReturn_code() {
                    return return_code;
                }

                /**
                 * Returns null when num was never set.
                 */
                public String getNum() {
                    return num;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setGame_name(String game_name) {
                    this.game_name = game_name;
                }

                public void setGame_icon(String game_icon) {
                    this.game_icon = game_icon;
                }

                public void setCode(String code) {
                    this.code = code;
                }

                public void setGame_key(String game_key) {
                    this.game_key = game_key;
                }

                public void setReturn_code(String return_code) {
                    this.return_code = return_code;
                }

                public void setNum(String num) {
                    this.num = num;
                }
            }
        }
    }
}
