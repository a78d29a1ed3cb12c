/*
 * Models a JSON reply for Gson: an outer envelope of status, msg and data, and a DataBean payload
 * of flat room, game, microphone and user fields plus three lists. Gson fills fields straight from
 * JSON keys, so each field name or its @SerializedName value must match the key exactly. DataBean
 * and its nested types implement Serializable while the outer envelope does not, so only the
 * payload can go through Java serialization. Every member is a plain getter or setter with no
 * checks, and absent keys leave ints at 0 and objects null.
 */
package com.briteto.gamestore.bean.together;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RoomInfoPollingResponse {

    @SerializedName("data")
    private DataBean data;
    @SerializedName("msg")
    private String msg;
    @SerializedName("status")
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

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Static nested, so a DataBean holds no hidden reference to its envelope and can be serialized
     * alone; with no serialVersionUID declared, the JVM derives one from the class shape, so
     * adding or removing a field makes older serialized copies fail with InvalidClassException.
     */
    public static class DataBean implements Serializable {

        /**
         * The values double as bits: USER_STATUS_DISABLE_SEND_MSG_AND_MIC is 3, which is 1 | 2, so
         * a bitwise test (value & USER_STATUS_DISABLE_MIC) != 0 matches both 2 and 3 while an
         * equality test matches only 2. Nothing in this class ties any int field to these
         * constants.
         */
        public static final int USER_STATUS_ENABLE = 0;
        public static final int USER_STATUS_DISABLE_SEND_MSG = 1;
        public static final int USER_STATUS_DISABLE_MIC = 2;
        public static final int USER_STATUS_DISABLE_SEND_MSG_AND_MIC = 3;

        private int status;
        private int play_game;
        private int conn_mike;
        private int is_close_mike;
        /**
         * A key holding a non-integer such as 1.5 or "abc" in any int field makes Gson throw
         * JsonSyntaxException for the whole reply, not just this field.
         */
        private int online_user;
        private int apply_mike_num;
        private int mike_remain_num;
        private int limit_num;
        private String room_name;
        /**
         * Typed Object, so Gson picks the runtime type from the JSON: a string gives String, a
         * number gives Double (5 becomes 5.0), an object gives LinkedTreeMap, an array gives
         * ArrayList; check the type before casting.
         */
        private Object notice;
        private int room_code;
        private int room_type;
        private int room_user_status;
        private String game_key;
        private String game_img;
        private int game_platform_type;
        private String game_platform;
        private String game_platform_name;
        private String sc_id;
        private int microphone;
        private int mike_switch;
        /**
         * With an unknown element type, Gson fills this list with the same String, Double, map or
         * list values as notice, never with a bean class.
         */
        private List<?> apply_mike_info;
        private String my_sc_id;
        private int my_status;
        private int my_handle_pos;
        private String user_role;
        private String platform_return_code;
        /**
         * The annotation repeats the field name, so parsing is unchanged, but the key stays fixed
         * if the Java field is renamed.
         */
        @SerializedName("live_url")
        private String live_url;

        @SerializedName("live_duration")
        private int liveDuration;
        /**
         * Same mapping for join_voice_room; dropping the annotation would leave this at 0 whatever
         * the JSON holds.
         */
        @SerializedName("join_voice_room")
        private int joinVoiceRoom;

        private int people;
        /**
         * Both typed lists are parsed into the nested beans below; an absent key leaves the list
         * null, not empty, so loops over getApply_play_info() or getMike_list() need a null guard.
         */
        private List<ApplyPlayInfo> apply_play_info;
        private List<MikeListBean> mike_list;

        public int getStatus() {
            return status;
        }

        public int getPlay_game() {
            return play_game;
        }

        public int getConn_mike() {
            return conn_mike;
        }

        public int getIs_close_mike() {
            return is_close_mike;
        }

        public int getOnline_user() {
            return online_user;
        }

        public int getApply_mike_num() {
            return apply_mike_num;
        }

        public int getMike_remain_num() {
            return mike_remain_num;
        }

        public int getLimit_num() {
            return limit_num;
        }

        public String getRoom_name() {
            return room_name;
        }

        public Object getNotice() {
            return notice;
        }

        public int getRoom_code() {
            return room_code;
        }

        public int getRoom_type() {
            return room_type;
        }

        public int getRoom_user_status() {
            return room_user_status;
        }

        public String getGame_key() {
            return game_key;
        }

        public String getGame_img() {
            return game_img;
        }

        public int getGame_platform_type() {
            return game_platform_type;
        }

        public String getGame_platform() {
            return game_platform;
        }

        public String getGame_platform_name() {
            return game_platform_name;
        }

        public String getSc_id() {
            return sc_id;
        }

        public int getMicrophone() {
            return microphone;
        }

        public int getMike_switch() {
            return mike_switch;
        }

        public List<?> getApply_mike_info() {
            return apply_mike_info;
        }

        public String getMy_sc_id() {
            return my_sc_id;
        }

        public int getMy_status() {
            return my_status;
        }

        public int getMy_handle_pos() {
            return my_handle_pos;
        }

        public String getUser_role() {
            return user_role;
        }

        public String getLive_url() {
            return live_url;
        }

        public int getPeople() {
            return people;
        }

        public String getPlatform_return_code() {
            return platform_return_code;
        }

        public int getLiveDuration() {
            return liveDuration;
        }

        public int getJoinVoiceRoom() {
            return joinVoiceRoom;
        }

        public void setPlatform_return_code(String platform_return_code) {
            this.platform_return_code = platform_return_code;
        }

        public void setLive_url(String live_url) {
            this.live_url = live_url;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setPlay_game(int play_game) {
            this.play_game = play_game;
        }

        public void setConn_mike(int conn_mike) {
            this.conn_mike = conn_mike;
        }

        public void setIs_close_mike(int is_close_mike) {
            this.is_close_mike = is_close_mike;
        }

        public void setOnline_user(int online_user) {
            this.online_user = online_user;
        }

        public void setApply_mike_num(int apply_mike_num) {
            this.apply_mike_num = apply_mike_num;
        }

        public void setMike_remain_num(int mike_remain_num) {
            this.mike_remain_num = mike_remain_num;
        }

        public void setLimit_num(int limit_num) {
            this.limit_num = limit_num;
        }

        public void setRoom_name(String room_name) {
            this.room_name = room_name;
        }

        public void setNotice(Object notice) {
            this.notice = notice;
        }

        public void setRoom_code(int room_code) {
            this.room_code = room_code;
        }

        public void setRoom_type(int room_type) {
            this.room_type = room_type;
        }

        public void setRoom_user_status(int room_user_status) {
            this.room_user_status = room_user_status;
        }

        public void setGame_key(String game_key) {
            this.game_key = game_key;
        }

        public void setGame_img(String game_img) {
            this.game_img = game_img;
        }

        public void setGame_platform_type(int game_platform_type) {
            this.game_platform_type = game_platform_type;
        }

        public void setGame_platform(String game_platform) {
            this.game_platform = game_platform;
        }

        public void setGame_platform_name(String game_platform_name) {
            this.game_platform_name = game_platform_name;
        }

        public void setSc_id(String sc_id) {
            this.sc_id = sc_id;
        }

        public void setMicrophone(int microphone) {
            this.microphone = microphone;
        }

        public void setMike_switch(int mike_switch) {
            this.mike_switch = mike_switch;
        }

        public void setApply_mike_info(List<?> apply_mike_info) {
            this.apply_mike_info = apply_mike_info;
        }

        public void setMy_sc_id(String my_sc_id) {
            this.my_sc_id = my_sc_id;
        }

        public void setMy_status(int my_status) {
            this.my_status = my_status;
        }

        public void setMy_handle_pos(int my_handle_pos) {
            this.my_handle_pos = my_handle_pos;
        }

        public void setUser_role(String user_role) {
            this.user_role = user_role;
        }

        public void setPeople(int people) {
            this.people = people;
        }

        public void setLiveDuration(int liveDuration) {
            this.liveDuration = liveDuration;
        }

        public void setJoinVoiceRoom(int joinVoiceRoom) {
            this.joinVoiceRoom = joinVoiceRoom;
        }

        /**
         * Returns the stored list itself, so callers that add or remove items change this bean's
         * state.
         */
        public List<ApplyPlayInfo> getApply_play_info() {
            return apply_play_info;
        }

        public List<MikeListBean> getMike_list() {
            return mike_list;
        }

        public void setApply_play_info(List<ApplyPlayInfo> apply_play_info) {
            this.apply_play_info = apply_play_info;
        }

        public void setMike_list(List<MikeListBean> mike_list) {
            this.mike_list = mike_list;
        }

        /**
         * Each entry carries its own has_user object, which is null when the key is missing, so
         * check getHas_user() before reading nickname or headimg.
         */
        public static class ApplyPlayInfo implements Serializable {
            private int id;
            private int room_id;
            private int status;
            private HasUserBean has_user;

            private String apply_user;
            /**
             * Boxed Boolean so absence stays null; Gson reads the key isShow from the field name,
             * and assigning getShow() to a primitive boolean throws NullPointerException when it
             * is null.
             */
            private Boolean isShow;

            public String getApply_user() {
                return apply_user;
            }

            public void setApply_user(String apply_user) {
                this.apply_user = apply_user;
            }

            public Boolean getShow() {
                return isShow;
            }

            public void setShow(Boolean show) {
                isShow = show;
            }

            public int getId() {
                return id;
            }

            public int getRoom_id() {
                return room_id;
            }

            public int getStatus() {
                return status;
            }

            public HasUserBean getHas_user() {
                return has_user;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setRoom_id(int room_id) {
                this.room_id = room_id;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setHas_user(HasUserBean has_user) {
                this.has_user = has_user;
            }

            /**
             * Same four fields as MikeListBean.HasUserBean but a separate type, so an instance of
             * one cannot be assigned to a variable of the other; copy field by field instead.
             */
            public static class HasUserBean implements Serializable {
                private int id;
                private String nickname;
                private String headimg;
                private String user_key;

                public int getId() {
                    return id;
                }

                public String getNickname() {
                    return nickname;
                }

                public String getHeadimg() {
                    return headimg;
                }

                public String getUser_key() {
                    return user_key;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public void setHeadimg(String headimg) {
                    this.headimg = headimg;
                }

                public void setUser_key(String user_key) {
                    this.user_key = user_key;
                }
            }
        }


        /**
         * user_key sits both here and inside has_user; Gson fills each from its own key, and
         * nothing in this class keeps the two in step.
         */
        public static class MikeListBean implements Serializable {

            private int room_id;
            private int mike;
            private String mike_name;
            private int status;
            private HasUserBean has_user;
            private String user_key;
            private int room_user_status;
            private int tag;

            public int getRoom_id() {
                return room_id;
            }

            public int getMike() {
                return mike;
            }

            public String getMike_name() {
                return mike_name;
            }

            public int getStatus() {
                return status;
            }

            public HasUserBean getHas_user() {
                return has_user;
            }

            public String getUser_key() {
                return user_key;
            }

            public int getRoom_user_status() {
                return room_user_status;
            }

            public int getTag() {
                return tag;
            }

            public void setRoom_id(int room_id) {
                this.room_id = room_id;
            }

            public void setMike(int mike) {
                this.mike = mike;
            }

            public void setMike_name(String mike_name) {
                this.mike_name = mike_name;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setHas_user(HasUserBean has_user) {
                this.has_user = has_user;
            }

            public void setUser_key(String user_key) {
                this.user_key = user_key;
            }

            public void setRoom_user_status(int room_user_status) {
                this.room_user_status = room_user_status;
            }

            public void setTag(int tag) {
                this.tag = tag;
            }

            /**
             * Holds one has_user object's id, nickname, headimg and user_key; missing keys give id
             * 0 and null strings.
             */
            public static class HasUserBean implements Serializable {

                private int id;
                private String nickname;
                private String headimg;
                private String user_key;

                public int getId() {
                    return id;
                }

                public String getNickname() {
                    return nickname;
                }

                public String getHeadimg() {
                    return headimg;
                }

                public String getUser_key() {
                    return user_key;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public void setHeadimg(String headimg) {
                    this.headimg = headimg;
                }

                public void setUser_key(String user_key) {
                    this.user_key = user_key;
                }
            }
        }

    }
}
