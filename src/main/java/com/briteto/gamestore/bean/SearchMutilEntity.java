/*
 * Holds a search result as a two-level tree. status and msg wrap a DataBean with more and total
 * counts and a list of ListABean groups. Each ListABean carries its own game, room and user fields
 * plus a nested list of ListBean items. ListBean implements the adapter library's MultiItemEntity,
 * so its items can go straight into a multi-type adapter, while ListABean does not. Apart from
 * getItemType, the methods only store and return values.
 */
package com.briteto.gamestore.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class SearchMutilEntity implements Serializable {

    private DataBean data;
    private String msg;
    private int status;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class DataBean implements Serializable {

        /**
         * more and total are Integer wrappers, so they are null when absent instead of 0, and
         * unboxing either into an int then throws NullPointerException.
         */
        private Integer more;
        private Integer total;
        /**
         * The outer group list. It is null when absent, and each group holds its own inner list.
         */
        private List<ListABean> list;

        public Integer getMore() {
            return more;
        }

        public void setMore(Integer more) {
            this.more = more;
        }

        public Integer getTotal() {
            return total;
        }

        public void setTotal(Integer total) {
            this.total = total;
        }

        public List<ListABean> getList() {
            return list;
        }

        public void setList(List<ListABean> list) {
            this.list = list;
        }

        /**
         * One group of the search result. Its type and moreThen ints sit next to name and the
         * inner ListBean list, and nothing here derives type from the group's contents.
         */
        public static class ListABean implements Serializable {

            private int id;
            private String game_key;
            private String game_name;
            private String desc;
            private String nickname;
            private String headimg;
            /**
             * is_focus_on, room_user_num and room_id are Integer wrappers that may be null, so
             * callers must check them before unboxing.
             */
            private Integer is_focus_on;
            private Integer room_user_num;
            private String game_main_img;
            private String room_name;
            private Integer room_id;
            private String room_key;
            private String game_img;
            /**
             * A plain int that is 0 when absent. It has no link to ListBean.getItemType(), which
             * ignores it.
             */
            private int type;
            /**
             * A primitive int, so it defaults to 0 when the key is missing.
             */
            private int moreThen;
            private String user_key;
            /**
             * A list of label strings that is null when absent.
             */
            private List<String> has_game_labels;
            /**
             * The inner items of this group. They have their own fields and are not merged with
             * the group's fields.
             */
            private List<ListBean> list;
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getGame_img() {
                return game_img;
            }

            public void setGame_img(String game_img) {
                this.game_img = game_img;
            }

            public String getGame_key() {
                return game_key;
            }

            public void setGame_key(String game_key) {
                this.game_key = game_key;
            }

            public String getGame_main_img() {
                return game_main_img;
            }

            public void setGame_main_img(String game_main_img) {
                this.game_main_img = game_main_img;
            }

            public String getGame_name() {
                return game_name;
            }

            public void setGame_name(String game_name) {
                this.game_name = game_name;
            }

            public List<String> getHas_game_labels() {
                return has_game_labels;
            }

            public void setHas_game_labels(List<String> has_game_labels) {
                this.has_game_labels = has_game_labels;
            }

            public String getHeadimg() {
                return headimg;
            }

            public void setHeadimg(String headimg) {
                this.headimg = headimg;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public Integer getIs_focus_on() {
                return is_focus_on;
            }

            public void setIs_focus_on(Integer is_focus_on) {
                this.is_focus_on = is_focus_on;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public Integer getRoom_id() {
                return room_id;
            }

            public void setRoom_id(Integer room_id) {
                this.room_id = room_id;
            }

            public String getRoom_key() {
                return room_key;
            }

            public void setRoom_key(String room_key) {
                this.room_key = room_key;
            }

            public String getRoom_name() {
                return room_name;
            }

            public void setRoom_name(String room_name) {
                this.room_name = room_name;
            }

            public Integer getRoom_user_num() {
                return room_user_num;
            }

            public void setRoom_user_num(Integer room_user_num) {
                this.room_user_num = room_user_num;
            }
            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getMoreThen() {
                return moreThen;
            }

            public void setMoreThen(int moreThen) {
                this.moreThen = moreThen;
            }

            public String getUser_key() {
                return user_key;
            }

            public void setUser_key(String user_key) {
                this.user_key = user_key;
            }

            /**
             * An item inside a group. It repeats most ListABean fields, adds main_img, and lacks
             * type, moreThen, name and list, so it cannot hold further nesting.
             */
            public static class ListBean implements Serializable,MultiItemEntity{

                private int id;
                private String game_key;
                private String game_name;
                private String desc;
                private String nickname;
                private String headimg;
                private Integer is_focus_on;
                /**
                 * Stored separately from game_main_img; each getter returns only its own field.
                 */
                private String main_img;
                private Integer room_user_num;
                private String game_main_img;
                private String room_name;
                private Integer room_id;
                private String room_key;
                private String game_img;
                private String user_key;

                private List<String> has_game_labels;

                public String getMain_img() {
                    return main_img;
                }

                public void setMain_img(String main_img) {
                    this.main_img = main_img;
                }

                public String getDesc() {
                    return desc;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }

                public String getGame_img() {
                    return game_img;
                }

                public void setGame_img(String game_img) {
                    this.game_img = game_img;
                }

                public String getGame_key() {
                    return game_key;
                }

                public void setGame_key(String game_key) {
                    this.game_key = game_key;
                }

                public String getGame_main_img() {
                    return game_main_img;
                }

                public void setGame_main_img(String game_main_img) {
                    this.game_main_img = game_main_img;
                }

                public String getGame_name() {
                    return game_name;
                }

                public void setGame_name(String game_name) {
                    this.game_name = game_name;
                }

                public List<String> getHas_game_labels() {
                    return has_game_labels;
                }

                public void setHas_game_labels(List<String> has_game_labels) {
                    this.has_game_labels = has_game_labels;
                }

                public String getHeadimg() {
                    return headimg;
                }

                public void setHeadimg(String headimg) {
                    this.headimg = headimg;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public Integer getIs_focus_on() {
                    return is_focus_on;
                }

                public void setIs_focus_on(Integer is_focus_on) {
                    this.is_focus_on = is_focus_on;
                }

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public Integer getRoom_id() {
                    return room_id;
                }

                public void setRoom_id(Integer room_id) {
                    this.room_id = room_id;
                }

                public String getRoom_key() {
                    return room_key;
                }

                public void setRoom_key(String room_key) {
                    this.room_key = room_key;
                }

                public String getRoom_name() {
                    return room_name;
                }

                public void setRoom_name(String room_name) {
                    this.room_name = room_name;
                }

                public Integer getRoom_user_num() {
                    return room_user_num;
                }

                public void setRoom_user_num(Integer room_user_num) {
                    this.room_user_num = room_user_num;
                }

                public String getUser_key() {
                    return user_key;
                }

                public void setUser_key(String user_key) {
                    this.user_key = user_key;
                }

                @Override
                public int getItemType() {
                    // Always returns 0, so an adapter that picks layouts by item type maps every
                    // ListBean to type 0, whatever its fields hold.
                    return 0;
                }
            }
        }
    }
}
