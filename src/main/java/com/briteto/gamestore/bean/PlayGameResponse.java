/*
 * Holds a play-game reply as plain data. Top-level status, msg, title, sure and cancel strings and
 * an is_member flag wrap one DataBean, which carries game, archive, queue, room, card and push
 * details. Gson's @SerializedName marks three DataBean fields, so the nested beans are filled from
 * JSON by field name, and the annotations fix the key where given. Every class in this graph
 * implements Serializable, so a filled response can go through Java serialization as a whole.
 * Apart from isCreateRoom, no method checks or derives a value; each getter returns the stored
 * field unchanged.
 */
package com.briteto.gamestore.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 *
 * 游戏房间详情
 */
public class PlayGameResponse implements Serializable{
    /**
     * cancel, sure and title are kept exactly as received; nothing in this class ties them to
     * status or to is_member.
     */
    private String cancel;
    /**
     * When the reply has no data object this stays null, so callers of getData() must check it
     * before reading any DataBean field.
     */
    private DataBean data;
    /**
     * is_member and status are primitive ints, so a reply without those keys leaves them at 0
     * rather than null.
     */
    private int is_member;
    private String msg;
    private int status;
    private String sure;
    private String title;

    public String getCancel() {
        return cancel;
    }

    public DataBean getData() {
        return data;
    }

    public int getIs_member() {
        return is_member;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public String getSure() {
        return sure;
    }

    public String getTitle() {
        return title;
    }

    public void setCancel(String cancel) {
        this.cancel = cancel;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setIs_member(int is_member) {
        this.is_member = is_member;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSure(String sure) {
        this.sure = sure;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The nested payload of the reply. It must stay Serializable because the outer class holds it:
     * if it stopped implementing Serializable, serializing a response whose data is non-null would
     * throw NotSerializableException.
     */
    public static class DataBean implements Serializable{

        private String accelerate;
        private int age_remind;
        private String age_remind_img;
        private String archive_from;
        private String archive_name;
        private int archive_type;
        private String archive_version;
        /**
         * Holds the card list as parsed. It is null when the key is absent and empty for an empty
         * array, and every element must stay Serializable for the whole response to serialize.
         */
        private List<CardObjectBean> card_object;
        private String card_queues_num;
        /**
         * The annotation repeats the field's own name, so the JSON key stays "change" even if the
         * Java field is renamed; game_id is pinned the same way.
         */
        @SerializedName("change")
        private String change;
        /**
         * Maps "create_room" onto createRoom. Gson builds this class through its no-argument
         * constructor, so the initializer of 1 runs first. A reply without create_room therefore
         * keeps 1 and isCreateRoom() returns true, while "create_room":0 overwrites it with 0 and
         * gives false.
         */
        @SerializedName("create_room")
        private int createRoom = 1;
        private String game_handle_img;
        private String game_icon;
        @SerializedName("game_id")
        private String game_id;
        private String game_key;
        private String member_queues_num;
        private String play_queue_id;
        /**
         * Filled from the "push_param" object and left null when that key is missing.
         */
        private PushParanBean push_param;
        private String queue_pos;
        private int queue_type;
        private int remain_times;
        private String remind;
        private String result;
        /**
         * Maps the JSON key "room_key" to roomKey. Without this annotation Gson would look for a
         * key named "roomKey" and leave the field null.
         */
        @SerializedName("room_key")
        private String roomKey;
        private String room_ps;
        private String game_type;
        private String handle_custom_id;
        private String gs_desc;
        private String game_platform_name;//游戏平台名称
        private int game_platform_type;
        private int is_exist_walkthrough;//是否存在攻略

        public String getAccelerate() {
            return accelerate;
        }

        public int getAge_remind() {
            return age_remind;
        }

        public String getAge_remind_img() {
            return age_remind_img;
        }

        public String getArchive_from() {
            return archive_from;
        }

        public String getArchive_name() {
            return archive_name;
        }

        public int getArchive_type() {
            return archive_type;
        }

        public String getArchive_version() {
            return archive_version;
        }

        public List<CardObjectBean> getCard_object() {
            return card_object;
        }

        public String getCard_queues_num() {
            return card_queues_num;
        }

        public String getChange() {
            return change;
        }

        /**
         * Returns the raw int, while isCreateRoom() reduces the same field to a boolean.
         */
        public int getCreateRoom() {
            return createRoom;
        }

        public String getGame_handle_img() {
            return game_handle_img;
        }

        public String getGame_icon() {
            return game_icon;
        }

        public String getGame_id() {
            return game_id;
        }

        public String getGame_key() {
            return game_key;
        }

        /**
         * Reads game_platform, which is declared near the end of the class, after the setters.
         */
        public String getGame_platform() {
            return game_platform;
        }

        public String getGame_platform_name() {
            return game_platform_name;
        }

        public int getGame_platform_type() {
            return game_platform_type;
        }

        public String getGame_type() {
            return game_type;
        }

        public String getHandle_custom_id() {
            return handle_custom_id;
        }

        public String getGs_desc() {
            return gs_desc;
        }

        public int getIs_exist_walkthrough() {
            return is_exist_walkthrough;
        }

        /**
         * Reads level, which is also declared after the setters. Where a field is declared changes
         * nothing for Java access or for Gson mapping.
         */
        public int getLevel() {
            return level;
        }

        public String getMember_queues_num() {
            return member_queues_num;
        }

        public String getPlay_queue_id() {
            return play_queue_id;
        }

        public PushParanBean getPush_param() {
            return push_param;
        }

        public String getQueue_pos() {
            return queue_pos;
        }

        public int getQueue_type() {
            return queue_type;
        }

        public int getRemain_times() {
            return remain_times;
        }

        public String getRemind() {
            return remind;
        }

        public String getResult() {
            return result;
        }

        public String getRoomKey() {
            return roomKey;
        }

        public String getRoom_ps() {
            return room_ps;
        }

        /**
         * True only for exactly 1. For example 0, 2 and -1 all give false, so any stored value
         * other than 1 counts as not creating a room.
         */
        public boolean isCreateRoom() {
            return createRoom == 1;
        }

        public void setAccelerate(String accelerate) {
            this.accelerate = accelerate;
        }


        public void setAge_remind(int age_remind) {
            this.age_remind = age_remind;
        }

        public void setAge_remind_img(String age_remind_img) {
            this.age_remind_img = age_remind_img;
        }

        public void setArchive_from(String archive_from) {
            this.archive_from = archive_from;
        }

        public void setArchive_name(String archive_name) {
            this.archive_name = archive_name;
        }

        public void setArchive_type(int archive_type) {
            this.archive_type = archive_type;
        }

        public void setArchive_version(String archive_version) {
            this.archive_version = archive_version;
        }

        public void setCard_object(List<CardObjectBean> card_object) {
            this.card_object = card_object;
        }

        public void setCard_queues_num(String card_queues_num) {
            this.card_queues_num = card_queues_num;
        }

        public void setChange(String change) {
            this.change = change;
        }

        /**
         * Accepts any int. Only 1 makes isCreateRoom() return true afterwards.
         */
        public void setCreateRoom(int createRoom) {
            this.createRoom = createRoom;
        }

        public void setGame_handle_img(String game_handle_img) {
            this.game_handle_img = game_handle_img;
        }

        public void setGame_icon(String game_icon) {
            this.game_icon = game_icon;
        }

        public void setGame_id(String game_id) {
            this.game_id = game_id;
        }

        public void setGame_key(String game_key) {
            this.game_key = game_key;
        }

        public void setGame_platform(String game_platform) {
            this.game_platform = game_platform;
        }

        public void setGame_platform_name(String game_platform_name) {
            this.game_platform_name = game_platform_name;
        }

        public void setGame_platform_type(int game_platform_type) {
            this.game_platform_type = game_platform_type;
        }

        public void setGame_type(String game_type) {
            this.game_type = game_type;
        }

        public void setHandle_custom_id(String handle_custom_id) {
            this.handle_custom_id = handle_custom_id;
        }

        public void setGs_desc(String gs_desc) {
            this.gs_desc = gs_desc;
        }

        public void setIs_exist_walkthrough(int is_exist_walkthrough) {
            this.is_exist_walkthrough = is_exist_walkthrough;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setMember_queues_num(String member_queues_num) {
            this.member_queues_num = member_queues_num;
        }

        public void setPlay_queue_id(String play_queue_id) {
            this.play_queue_id = play_queue_id;
        }

        public void setPush_param(PushParanBean push_param) {
            this.push_param = push_param;
        }

        public void setQueue_pos(String queue_pos) {
            this.queue_pos = queue_pos;
        }

        public void setQueue_type(int queue_type) {
            this.queue_type = queue_type;
        }

        public void setRemain_times(int remain_times) {
            this.remain_times = remain_times;
        }

        public void setRemind(String remind) {
            this.remind = remind;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public void setRoomKey(String roomKey) {
            this.roomKey = roomKey;
        }

        public void setRoom_ps(String room_ps) {
            this.room_ps = room_ps;
        }

        /**
         * level and game_platform belong to DataBean like the fields above. They default to 0 and
         * null when the reply lacks them.
         */
        private int level;
        private String game_platform;

        /**
         * One entry of card_object. It pairs card ids, counts and expiry text with an optional
         * nested has_card and a local selection flag.
         */
        public static class CardObjectBean implements Serializable{

            private int card_id;
            private String card_name;
            private int card_num;
            private String expire_time;
            /**
             * A HasCardBean, which is a sibling class under DataBean rather than one nested in
             * this class. It is null when the entry has no has_card object.
             */
            private HasCardBean has_card;
            private int id;
            /**
             * This is a Boolean wrapper, not a boolean. It stays null until setSel is called or
             * the JSON carries an "isSel" key, and unboxing a null getSel() result into a boolean
             * throws NullPointerException.
             */
            private Boolean isSel;
            private String user_key;

            public int getCard_id() {
                return card_id;
            }

            public String getCard_name() {
                return card_name;
            }

            public int getCard_num() {
                return card_num;
            }

            public String getExpire_time() {
                return expire_time;
            }

            public HasCardBean getHas_card() {
                return has_card;
            }

            public int getId() {
                return id;
            }


            /**
             * The accessor names drop the field's "is" prefix. Gson ignores accessors and uses the
             * field name isSel as the key.
             */
            public Boolean getSel() {
                return isSel;
            }

            public String getUser_key() {
                return user_key;
            }

            public void setCard_id(int card_id) {
                this.card_id = card_id;
            }

            public void setCard_name(String card_name) {
                this.card_name = card_name;
            }

            public void setCard_num(int card_num) {
                this.card_num = card_num;
            }

            public void setExpire_time(String expire_time) {
                this.expire_time = expire_time;
            }

            public void setHas_card(HasCardBean has_card) {
                this.has_card = has_card;
            }

            public void setId(int id) {
                this.id = id;
            }


            public void setSel(Boolean sel) {
                isSel = sel;
            }

            public void setUser_key(String user_key) {
                this.user_key = user_key;
            }
        }

        /**
         * Holds a name and an img_url string, referenced from each CardObjectBean through
         * has_card.
         */
        public static class HasCardBean implements Serializable{

            private String img_url;
            private String name;

            public String getImg_url() {
                return img_url;
            }

            public String getName() {
                return name;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }

            public void setName(String name) {
                this.name = name;
            }
        }


        /**
         * Holds two URL strings read from push_param, and each is null when its key is absent.
         */
        public static class PushParanBean  implements   Serializable{
            private String callback_url;
            private String live_url;

            public String getCallback_url() {
                return callback_url;
            }

            public String getLive_url() {
                return live_url;
            }

            public void setCallback_url(String callback_url) {
                this.callback_url = callback_url;
            }

            public void setLive_url(String live_url) {
                this.live_url = live_url;
            }
        }
    }
}
