/*
 * Holds the room/roomInfo reply: a status code and message, and a data object describing a room.
 * That object carries the room's ids, names, notices and flags, plus two nested objects, one for
 * the game and one for the master user. Gson binds every field by its own snake_case name except
 * joinVoiceRoom, which is annotated. Nested objects and lists stay null when their keys are
 * absent, so chained reads such as getData().getGame_info().getHas_game_labels() must check each
 * step.
 */
package com.briteto.gamestore.bean.together;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** room/roomInfo */
public class RoomInfoResponse {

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
         * The only camelCase field in this class; the annotation binds it to the join_voice_room
         * key, and without it Gson would look for joinVoiceRoom and leave the value 0.
         */
        @SerializedName("join_voice_room")
        private int joinVoiceRoom;
        /**
         * A numeric id distinct from room_id; the two are separate keys and must not be swapped.
         */
        private int room_user_id;
        private String sys_notice;
        private String room_name;
        private String desc;
        /**
         * An int flag; an absent key reads 0.
         */
        private int is_open;
        private int room_id;
        private String user_role;
        /**
         * A String, not a number, so leading zeros or non-digit characters survive unchanged.
         */
        private String im_group_num;
        /**
         * A String here, while RoomGameUserInfoDetailResponse stores is_follow as an int, so
         * comparing the two needs a conversion.
         */
        private String is_follow;
        /**
         * Null when the reply has no game_info key.
         */
        private GameInfoBean game_info;
        private MasterInfoBean master_info;

        public int getJoinVoiceRoom() {
            return joinVoiceRoom;
        }

        public void setJoinVoiceRoom(int joinVoiceRoom) {
            this.joinVoiceRoom = joinVoiceRoom;
        }

        public int getRoom_user_id() {
            return room_user_id;
        }

        public void setRoom_user_id(int room_user_id) {
            this.room_user_id = room_user_id;
        }

        public String getSys_notice() {
            return sys_notice;
        }

        public void setSys_notice(String sys_notice) {
            this.sys_notice = sys_notice;
        }

        public String getRoom_name() {
            return room_name;
        }

        public void setRoom_name(String room_name) {
            this.room_name = room_name;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public int getIs_open() {
            return is_open;
        }

        public void setIs_open(int is_open) {
            this.is_open = is_open;
        }

        public int getRoom_id() {
            return room_id;
        }

        public void setRoom_id(int room_id) {
            this.room_id = room_id;
        }

        public String getUser_role() {
            return user_role;
        }

        public void setUser_role(String user_role) {
            this.user_role = user_role;
        }

        public String getIm_group_num() {
            return im_group_num;
        }

        public void setIm_group_num(String im_group_num) {
            this.im_group_num = im_group_num;
        }

        public String getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(String is_follow) {
            this.is_follow = is_follow;
        }

        public GameInfoBean getGame_info() {
            return game_info;
        }

        public void setGame_info(GameInfoBean game_info) {
            this.game_info = game_info;
        }

        public MasterInfoBean getMaster_info() {
            return master_info;
        }

        public void setMaster_info(MasterInfoBean master_info) {
            this.master_info = master_info;
        }

        public static class GameInfoBean {

            /**
             * Kept as a String, not an int, so it is passed on exactly as received.
             */
            private String gid;
            private String game_key;
            private String game_name;
            private String game_icon;
            private String game_handle_img;
            /**
             * The element type is spelled GameLablesBean; a missing key leaves the list null
             * rather than empty.
             */
            private List<GameLablesBean> has_game_labels;
            /**
             * Has a getter but no setter, so calling code can read save_time but only the reply
             * can fill it.
             */
            private String save_time;

            public String getSave_time() {
                return save_time;
            }

            public String getGid() {
                return gid;
            }

            public void setGid(String gid) {
                this.gid = gid;
            }

            public String getGame_key() {
                return game_key;
            }

            public void setGame_key(String game_key) {
                this.game_key = game_key;
            }

            public String getGame_name() {
                return game_name;
            }

            public void setGame_name(String game_name) {
                this.game_name = game_name;
            }

            public String getGame_icon() {
                return game_icon;
            }

            public void setGame_icon(String game_icon) {
                this.game_icon = game_icon;
            }

            public String getGame_handle_img() {
                return game_handle_img;
            }

            public void setGame_handle_img(String game_handle_img) {
                this.game_handle_img = game_handle_img;
            }

            public List<GameLablesBean> getHas_game_labels() {
                return has_game_labels;
            }

            public void setHas_game_labels(List<GameLablesBean> has_game_labels) {
                this.has_game_labels = has_game_labels;
            }

            /**
             * Each label carries only a name string.
             */
            public static class GameLablesBean {

                private String label_name;

                public String getLabel_name() {
                    return label_name;
                }

                public void setLabel_name(String label_name) {
                    this.label_name = label_name;
                }
            }
        }

        /**
         * Carries user_key, headimg and nickname, the same three keys as the user objects in the
         * follow and manager lists; it is null when the reply lacks master_info.
         */
        public static class MasterInfoBean {

            private String user_key;
            private String headimg;
            private String nickname;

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
