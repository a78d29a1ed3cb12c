/*
 * Parses the rooms-by-classification reply, where data is a list of groups rather than an object.
 * Each group has an int id, a label_name and a room_list of rooms. Each room carries the same
 * fields as the rooms in the more-rooms and friend-room replies, except people, and has a nested
 * master_info holding headimg. No field is annotated, so every field binds by its snake_case name.
 */
package com.briteto.gamestore.bean;

import java.util.List;

/** room/roomListByClassification */
public class TogetherRoomNewListResponse {

    private int status;
    private String msg;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One labelled group. room_list is null when its key is missing, and an empty array gives an
     * empty list.
     */
    public static class DataBean {

        private int id;
        private String label_name;
        private List<RoomListBean> room_list;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLabel_name() {
            return label_name;
        }

        public void setLabel_name(String label_name) {
            this.label_name = label_name;
        }

        public List<RoomListBean> getRoom_list() {
            return room_list;
        }

        public void setRoom_list(List<RoomListBean> room_list) {
            this.room_list = room_list;
        }

        /**
         * One room. It is a type of its own, so a room from this reply cannot be passed where the
         * room type of the more-rooms or friend-room reply is expected, even though the fields
         * match.
         */
        public static class RoomListBean {

            private int room_id;
            private String room_name;
            private String game_img;
            private String game_name;
            /**
             * An int marker rather than a boolean. It reads 0 when absent, and the code here gives
             * no meaning to its values.
             */
            private int has_password;
            private int room_user_num;
            /**
             * Null when master_info is absent, so reading headimg through it needs a check.
             */
            private MasterInfoBean master_info;

            public int getRoom_id() {
                return room_id;
            }

            public void setRoom_id(int room_id) {
                this.room_id = room_id;
            }

            public String getRoom_name() {
                return room_name;
            }

            public void setRoom_name(String room_name) {
                this.room_name = room_name;
            }

            public String getGame_img() {
                return game_img;
            }

            public void setGame_img(String game_img) {
                this.game_img = game_img;
            }

            public String getGame_name() {
                return game_name;
            }

            public void setGame_name(String game_name) {
                this.game_name = game_name;
            }

            public int getHas_password() {
                return has_password;
            }

            public void setHas_password(int has_password) {
                this.has_password = has_password;
            }

            public int getRoom_user_num() {
                return room_user_num;
            }

            public void setRoom_user_num(int room_user_num) {
                this.room_user_num = room_user_num;
            }

            public MasterInfoBean getMaster_info() {
                return master_info;
            }

            public void setMaster_info(MasterInfoBean master_info) {
                this.master_info = master_info;
            }

            public static class MasterInfoBean {

                private String headimg;

                public String getHeadimg() {
                    return headimg;
                }

                public void setHeadimg(String headimg) {
                    this.headimg = headimg;
                }
            }
        }
    }
}
