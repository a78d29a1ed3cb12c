/*
 * Holds one game's detail reply as plain Java objects: an envelope with status, msg and data,
 * where data is a DataDTO that nests label entries, image entries, control-mode entries and a
 * SteamGameBean. Gson fills the objects field by field through reflection. A field is read from
 * the JSON key named in its @SerializedName, or, for an unannotated field under Gson's default
 * naming, from the field name itself. The getters and setters play no part in that mapping. Every
 * method only reads or writes one field, and no call order is required.
 */
package com.briteto.gamestore.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Envelope of the reply. A missing status key leaves status at 0 and a missing data key leaves
 * data null, so callers must check data before reading any game field. No class here declares
 * serialVersionUID, so Java derives one from the class shape; adding, removing or renaming a field
 * makes instances serialized earlier unreadable.
 */
public class GameDetailResponse implements Serializable {

    /**
     * The quoted string is the JSON key actually read. Renaming the Java field is harmless while
     * the annotation stays, but editing the string changes which key fills the field.
     */
    @SerializedName("data")
    private DataDTO data;
    @SerializedName("msg")
    private String msg;
    /**
     * A primitive int, so a missing or null status key leaves 0. A JSON true or false here fails
     * the parse instead of converting.
     */
    @SerializedName("status")
    private int status;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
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

    /**
     * Per-game record. It mixes annotated camelCase fields with unannotated snake_case fields, and
     * both kinds are filled from JSON. It implements Serializable so that serializing the envelope
     * can walk into it; each nested type below does the same for the same reason.
     */
    public static class DataDTO implements Serializable {

        @SerializedName("ad")
        private int ad;
        /**
         * Unannotated, so the JSON key is this exact field name. Renaming this field, or any other
         * unannotated field below, means it is no longer filled, and it silently keeps its default
         * of 0 or null.
         */
        private int age_remind;
        private String age_remind_img;
        private String collect;
        @SerializedName("collects")
        private int collects;
        @SerializedName("comments")
        private int comments;
        /**
         * Declared as Object, so Gson stores whatever JSON shape arrives. A string stays a String,
         * a number becomes a Double (5 reads back as 5.0), an object becomes a Map, an array
         * becomes a List, and JSON null stays null. Callers must check the runtime type before
         * casting.
         */
        @SerializedName("down_link")
        private Object downLink;
        @SerializedName("exe_name")
        private String exeName;
        /**
         * This and the other Object-typed fields below (freeStartTime, issueDate, md5,
         * noVipEndTime, noVipStartTime) follow the same runtime-type rules. None of them is parsed
         * into a date or a fixed type in this class.
         */
        @SerializedName("free_end_time")
        private Object freeEndTime;
        @SerializedName("free_start_time")
        private Object freeStartTime;
        @SerializedName("game_desc")
        private String gameDesc;
        @SerializedName("game_firm")
        private String gameFirm;
        @SerializedName("game_handle_img")
        private String gameHandleImg;
        @SerializedName("game_icon")
        private String gameIcon;
        @SerializedName("game_introduce")
        private String gameIntroduce;
        @SerializedName("game_issue")
        private String gameIssue;
        @SerializedName("game_key")
        private String gameKey;
        @SerializedName("game_keyboard_img")
        private String gameKeyboardImg;
        @SerializedName("game_main_img")
        private String gameMainImg;
        @SerializedName("game_name")
        private String gameName;
        @SerializedName("game_recommend_img")
        private String gameRecommendImg;
        /**
         * These three platform fields have no annotation and bind to keys spelled exactly as
         * written. game_platform_type is a primitive int, so it reads 0 when its key is missing or
         * null.
         */
        private int game_platform_type;
        private String game_platform;
        private String game_platform_name;

        @SerializedName("gid")
        private String gid;
        /**
         * handleNum and handleSort are ints taken as received; nothing here checks their range or
         * sign.
         */
        @SerializedName("handle_num")
        private int handleNum;
        @SerializedName("handle_sort")
        private int handleSort;

        @SerializedName("hot_swap")
        private int hotSwap;
        private String high_configuration_tip;
        private int high_source;
        private String high_source_rate;
        /**
         * The is_* values are ints, not booleans. A JSON true or false in one of these keys makes
         * the parse fail, and code must compare the numeric value.
         */
        @SerializedName("is_menu")
        private int isMenu;
        @SerializedName("is_show")
        private int isShow;
        @SerializedName("is_test")
        private int isTest;
        @SerializedName("is_vip")
        private int isVip;
        /**
         * Also an int with no annotation, read from the key is_exist_walkthrough; a missing key
         * reads 0.
         */
        private int is_exist_walkthrough;
        @SerializedName("issue_date")
        private Object issueDate;
        @SerializedName("md5")
        private Object md5;
        @SerializedName("no_vip_end_time")
        private Object noVipEndTime;
        @SerializedName("no_vip_start_time")
        private Object noVipStartTime;
        private String normal_tip;
        /**
         * Kept as an unparsed String, so any time comparison must parse it first and allow for
         * null.
         */
        @SerializedName("online_time")
        private String onlineTime;
        private String platform_return_code;
        private String remind;
        /**
         * Text rather than a number, so any arithmetic must parse it and handle null or
         * non-numeric content.
         */
        @SerializedName("score")
        private String score;
        @SerializedName("sh")
        private String sh;

        /**
         * Nested object read from the steam_game key. It is null when that key is missing, so
         * callers must null-check it before using its id, name or url.
         */
        private SteamGameBean steam_game;

        private int total_times;
        /**
         * A list stays null, not empty, when its key is absent, so iterating it needs a null
         * check. Elements keep the JSON array order; nothing in this class reorders them by their
         * sort values.
         */
        @SerializedName("has_game_labels")
        private List<HasGameLabelsDTO> hasGameLabels;
        @SerializedName("has_game_imgs")
        private List<HasGameImgsDTO> hasGameImgs;
        /**
         * Unannotated, so it binds to the key ctrl_mode_arr; each array element becomes one
         * CtrlModeArrBaen.
         */
        private List<CtrlModeArrBaen> ctrl_mode_arr;

        /**
         * No accessor validates, copies or substitutes defaults. A list returned by a getter is
         * the very object the bean holds, so changes made through it show in the bean.
         */
        public int getAd() {
            return ad;
        }

        public int getAge_remind() {
            return age_remind;
        }

        public String getAge_remind_img() {
            return age_remind_img;
        }

        public String getCollect() {
            return collect;
        }

        public int getCollects() {
            return collects;
        }

        public int getComments() {
            return comments;
        }

        public List<CtrlModeArrBaen> getCtrl_mode_arr() {
            return ctrl_mode_arr;
        }

        public Object getDownLink() {
            return downLink;
        }

        public String getExeName() {
            return exeName;
        }

        public Object getFreeEndTime() {
            return freeEndTime;
        }

        public Object getFreeStartTime() {
            return freeStartTime;
        }

        public String getGameDesc() {
            return gameDesc;
        }

        public String getGameFirm() {
            return gameFirm;
        }

        public String getGameHandleImg() {
            return gameHandleImg;
        }

        public String getGameIcon() {
            return gameIcon;
        }

        public String getGameIntroduce() {
            return gameIntroduce;
        }

        public String getGameIssue() {
            return gameIssue;
        }

        public String getGameKey() {
            return gameKey;
        }

        public String getGameKeyboardImg() {
            return gameKeyboardImg;
        }

        public String getGameMainImg() {
            return gameMainImg;
        }

        public String getGameName() {
            return gameName;
        }

        public String getGameRecommendImg() {
            return gameRecommendImg;
        }


        public String getGid() {
            return gid;
        }

        public int getHandleNum() {
            return handleNum;
        }

        public int getHandleSort() {
            return handleSort;
        }

        public List<HasGameImgsDTO> getHasGameImgs() {
            return hasGameImgs;
        }

        public List<HasGameLabelsDTO> getHasGameLabels() {
            return hasGameLabels;
        }

        /**
         * These accessors use hasRoom, which is declared further down. Java lets method bodies use
         * a field from anywhere in the class, so member order does not change behaviour.
         */
        public int getHasRoom() {
            return hasRoom;
        }

        public void setHasRoom(int hasRoom) {
            this.hasRoom = hasRoom;
        }

        public int getHotSwap() {
            return hotSwap;
        }

        public String getHigh_configuration_tip() {
            return high_configuration_tip;
        }

        public void setHigh_configuration_tip(String high_configuration_tip) {
            this.high_configuration_tip = high_configuration_tip;
        }

        public int getHigh_source() {
            return high_source;
        }

        public void setHigh_source(int high_source) {
            this.high_source = high_source;
        }

        public String getHigh_source_rate() {
            return high_source_rate;
        }

        public void setHigh_source_rate(String high_source_rate) {
            this.high_source_rate = high_source_rate;
        }

        public int getIsMenu() {
            return isMenu;
        }

        public int getIsShow() {
            return isShow;
        }

        public int getIsTest() {
            return isTest;
        }

        public int getIsVip() {
            return isVip;
        }

        public int getIs_exist_walkthrough() {
            return is_exist_walkthrough;
        }

        public Object getIssueDate() {
            return issueDate;
        }

        public Object getMd5() {
            return md5;
        }

        public Object getNoVipEndTime() {
            return noVipEndTime;
        }

        public Object getNoVipStartTime() {
            return noVipStartTime;
        }

        public String getNormal_tip() {
            return normal_tip;
        }

        public String getOnlineTime() {
            return onlineTime;
        }

        public String getPlatform_return_code() {
            return platform_return_code;
        }

        public String getRemind() {
            return remind;
        }

        public String getScore() {
            return score;
        }

        public String getSh() {
            return sh;
        }

        public SteamGameBean getSteam_game() {
            return steam_game;
        }

        /**
         * Returns total_times. Gson maps by field, so the spelling of this getter and of
         * setTaotal_times has no effect on which JSON key fills the value; only renaming the field
         * would.
         */
        public int getTaotal_times() {
            return total_times;
        }

        /**
         * Declared after the accessors that read it. Its position among the members affects
         * neither Gson mapping nor Java serialization.
         */
        @SerializedName("has_room")
        private int hasRoom;
        @SerializedName("title_name")
        private String titleName;
        /**
         * An int taken as received; no set of allowed values is enforced here.
         */
        @SerializedName("type")
        private int type;
        /**
         * A whole-number int. A fractional JSON value such as 9.5 fails the parse rather than
         * being rounded, and a missing key reads 0.
         */
        @SerializedName("unit_price")
        private int unitPrice;
        /**
         * Kept as text, so any ordering of versions must be done by the caller with its own
         * parsing.
         */
        @SerializedName("version")
        private String version;

        public String getTitleName() {
            return titleName;
        }

        public int getType() {
            return type;
        }

        public int getUnitPrice() {
            return unitPrice;
        }

        public String getVersion() {
            return version;
        }

        public String getGame_platform() {
            return game_platform;
        }

        public void setGame_platform(String game_platform) {
            this.game_platform = game_platform;
        }

        public String getGame_platform_name() {
            return game_platform_name;
        }

        public void setGame_platform_name(String game_platform_name) {
            this.game_platform_name = game_platform_name;
        }

        public int getGame_platform_type() {
            return game_platform_type;
        }

        public void setGame_platform_type(int game_platform_type) {
            this.game_platform_type = game_platform_type;
        }

        public void setAd(int ad) {
            this.ad = ad;
        }

        public void setAge_remind(int age_remind) {
            this.age_remind = age_remind;
        }

        public void setAge_remind_img(String age_remind_img) {
            this.age_remind_img = age_remind_img;
        }

        public void setCollect(String collect) {
            this.collect = collect;
        }

        public void setCollects(int collects) {
            this.collects = collects;
        }

        public void setComments(int comments) {
            this.comments = comments;
        }

        /**
         * Stores the caller's list itself, not a copy, so later changes to that list are seen
         * through getCtrl_mode_arr.
         */
        public void setCtrl_mode_arr(List<CtrlModeArrBaen> ctrl_mode_arr) {
            this.ctrl_mode_arr = ctrl_mode_arr;
        }

        public void setDownLink(Object downLink) {
            this.downLink = downLink;
        }

        public void setExeName(String exeName) {
            this.exeName = exeName;
        }

        public void setFreeEndTime(Object freeEndTime) {
            this.freeEndTime = freeEndTime;
        }

        public void setFreeStartTime(Object freeStartTime) {
            this.freeStartTime = freeStartTime;
        }

        public void setGameDesc(String gameDesc) {
            this.gameDesc = gameDesc;
        }

        public void setGameFirm(String gameFirm) {
            this.gameFirm = gameFirm;
        }

        public void setGameHandleImg(String gameHandleImg) {
            this.gameHandleImg = gameHandleImg;
        }

        public void setGameIcon(String gameIcon) {
            this.gameIcon = gameIcon;
        }

        public void setGameIntroduce(String gameIntroduce) {
            this.gameIntroduce = gameIntroduce;
        }

        public void setGameIssue(String gameIssue) {
            this.gameIssue = gameIssue;
        }

        public void setGameKey(String gameKey) {
            this.gameKey = gameKey;
        }

        public void setGameKeyboardImg(String gameKeyboardImg) {
            this.gameKeyboardImg = gameKeyboardImg;
        }

        public void setGameMainImg(String gameMainImg) {
            this.gameMainImg = gameMainImg;
        }

        public void setGameName(String gameName) {
            this.gameName = gameName;
        }

        public void setGameRecommendImg(String gameRecommendImg) {
            this.gameRecommendImg = gameRecommendImg;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        public void setHandleNum(int handleNum) {
            this.handleNum = handleNum;
        }

        public void setHandleSort(int handleSort) {
            this.handleSort = handleSort;
        }

        public void setHasGameImgs(List<HasGameImgsDTO> hasGameImgs) {
            this.hasGameImgs = hasGameImgs;
        }

        public void setHasGameLabels(List<HasGameLabelsDTO> hasGameLabels) {
            this.hasGameLabels = hasGameLabels;
        }

        public void setHotSwap(int hotSwap) {
            this.hotSwap = hotSwap;
        }

        public void setIsMenu(int isMenu) {
            this.isMenu = isMenu;
        }

        public void setIsShow(int isShow) {
            this.isShow = isShow;
        }

        public void setIsTest(int isTest) {
            this.isTest = isTest;
        }

        public void setIsVip(int isVip) {
            this.isVip = isVip;
        }

        public void setIs_exist_walkthrough(int is_exist_walkthrough) {
            this.is_exist_walkthrough = is_exist_walkthrough;
        }

        public void setIssueDate(Object issueDate) {
            this.issueDate = issueDate;
        }

        public void setMd5(Object md5) {
            this.md5 = md5;
        }

        public void setNoVipEndTime(Object noVipEndTime) {
            this.noVipEndTime = noVipEndTime;
        }

        public void setNoVipStartTime(Object noVipStartTime) {
            this.noVipStartTime = noVipStartTime;
        }

        public void setNormal_tip(String normal_tip) {
            this.normal_tip = normal_tip;
        }

        public void setOnlineTime(String onlineTime) {
            this.onlineTime = onlineTime;
        }

        public void setPlatform_return_code(String platform_return_code) {
            this.platform_return_code = platform_return_code;
        }

        public void setRemind(String remind) {
            this.remind = remind;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setSh(String sh) {
            this.sh = sh;
        }

        public void setSteam_game(SteamGameBean steam_game) {
            this.steam_game = steam_game;
        }

        public void setTaotal_times(int total_times) {
            this.total_times = total_times;
        }

        public void setTitleName(String titleName) {
            this.titleName = titleName;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUnitPrice(int unitPrice) {
            this.unitPrice = unitPrice;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        /**
         * One control-mode entry made of three strings, read by field name from an element of
         * ctrl_mode_arr. No value is checked or restricted.
         */
        public static class CtrlModeArrBaen implements Serializable
        {
            /**
             * icon:
             * text:"向左移动",
             * type:move
             */
            private String icon;
            private  String text;
            private String type;

            public String getIcon() {
                return icon;
            }

            public String getText() {
                return text;
            }

            public String getType() {
                return type;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setText(String text) {
                this.text = text;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
        /**
         * Label entry. sort is an int carried as received, and a missing sort key reads 0, so
         * several labels can share that value.
         */
        public static class HasGameLabelsDTO implements Serializable{
            /**
             * label_name : 首次充值
             * sort : 1
             */

            @SerializedName("label_name")
            private String labelName;
            @SerializedName("sort")
            private int sort;

            public String getLabelName() {
                return labelName;
            }

            public void setLabelName(String labelName) {
                this.labelName = labelName;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }
        }

        /**
         * Image entry pairing an img string with an int sort. As with labels, the list holding
         * these entries is not reordered by sort in this class.
         */
        public static class HasGameImgsDTO implements Serializable{
            /**
             * sort : 1
             */

            @SerializedName("img")
            private String img;
            @SerializedName("sort")
            private int sort;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }
        }

        /**
         * Unannotated fields bind to the keys game_id, game_name and url. All three are strings,
         * so an id that arrives as a JSON number such as 123 is still read as the text "123".
         */
        public static class SteamGameBean implements Serializable {
            private String game_id;
            private String game_name;
            private String url;

            public String getGame_id() {
                return game_id;
            }

            public String getGame_name() {
                return game_name;
            }

            public String getUrl() {
                return url;
            }

            public void setGame_id(String game_id) {
                this.game_id = game_id;
            }

            public void setGame_name(String game_name) {
                this.game_name = game_name;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
