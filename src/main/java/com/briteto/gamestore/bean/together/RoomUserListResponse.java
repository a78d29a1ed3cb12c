/*
 * Plain data holder for one response: a status and message at the top, then a data block with a
 * count, a type string, a list of entries and one separate user block, and each entry nests a
 * has_user block of its own. There is no logic here, only getters and setters, so every value is
 * exactly what was last set. Unset fields keep the Java defaults: 0 for the int fields and null
 * for the strings, the Boolean, the list and the nested beans.
 */
package com.briteto.gamestore.bean.together;

import java.util.List;

/** room/roomUser */
public class RoomUserListResponse {

    private int status;
    private String msg;
    /**
     * Null until set, so getData and everything reached through it needs a null check before use.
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

    /**
     * The payload; totalCount is stored apart from list, and nothing here ties the count to the
     * list's size.
     */
    public static class DataBean {

        private int totalCount;
        private String type;
        private List<ListBean> list;
        /**
         * A single UserInfoBean beside the list, not one of its entries.
         */
        private UserInfoBean user_info;

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Hands back this very list, not a copy, so changes made through it change the bean.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public UserInfoBean getUser_info() {
            return user_info;
        }

        public void setUser_info(UserInfoBean user_info) {
            this.user_info = user_info;
        }

        public static class UserInfoBean {

            private String headimg;
            private String nickname;
            /**
             * rank and apply_id are plain ints, so a missing value reads as 0 and cannot be told
             * apart from a real 0.
             */
            private int rank;
            private int apply_id;

            public String getHeadimg() {
                return headimg;
            }

            public void setHeadimg(String headimg) {
                this.headimg = headimg;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public int getRank() {
                return rank;
            }

            public void setRank(int rank) {
                this.rank = rank;
            }

            public int getApply_id() {
                return apply_id;
            }

            public void setApply_id(int apply_id) {
                this.apply_id = apply_id;
            }
        }

        /**
         * One entry of list: its own id, an int follow flag, a show flag and the nested has_user
         * block.
         */
        public static class ListBean {

            private int id;
            /**
             * An int, not a boolean, so any test of this flag must compare the number.
             */
            private int is_follow;
            /**
             * A boxed Boolean, so it can be null as well as true or false; unboxing a null show
             * into a boolean throws a NullPointerException.
             */
            private Boolean show;
            private HasUserBean has_user;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getIs_follow() {
                return is_follow;
            }

            public void setIs_follow(int is_follow) {
                this.is_follow = is_follow;
            }

            public Boolean getShow() {
                return show;
            }

            public void setShow(Boolean show) {
                this.show = show;
            }

            public HasUserBean getHas_user() {
                return has_user;
            }

            public void setHas_user(HasUserBean has_user) {
                this.has_user = has_user;
            }

            /**
             * The person attached to an entry: an id and a user_key string, plus the same headimg
             * and nickname fields that UserInfoBean has.
             */
            public static class HasUserBean {

                private int id;
                private String user_key;
                private String headimg;
                private String nickname;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getUser_key() {
                    return user_key;
                }

                public void setUser_key(String user_key) {
                    this.user_key = user_key;
                }

                public String getHeadimg() {
                    return headimg;
                }

                public void setHeadimg(String headimg) {
                    this.headimg = headimg;
                }

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }
            }
        }
    }
}
