/*
 * Holds the decoded reply for a page of recommendation sections. Data carries a list of sections,
 * and each section carries a layout string, a title, a link for more items and its own list of
 * game entries. Gson fills every level by reflection from the nested JSON, so the shape of the
 * classes must match the shape of the reply. Some fields are bound by annotation and others by
 * their plain names, so a field's spelling can itself be its JSON key.
 */
package com.briteto.gamestore.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** pages/navDetail */
public class IndexRecommendDataResponse {

    /**
     * Primitive, so a missing status reads as 0.
     */
    private int status;
    private String msg;
    /**
     * Null when the reply has no data object; the nested list can also be null on its own, so
     * callers check both levels.
     */
    private DataDTO data;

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

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {

        /**
         * One entry per section; the order of the JSON array is kept, and an empty array gives an
         * empty list rather than null.
         */
        private List<ListDTO> list;

        public List<ListDTO> getList() {
            return list;
        }

        public void setList(List<ListDTO> list) {
            this.list = list;
        }

        public static class ListDTO {

            /**
             * The only annotated field in a section; the other snake_case fields below bind
             * through their own names.
             */
            @SerializedName("has_display_games")
            private List<HasDisplayGamesDTO> hasDisplayGames;
            /**
             * Kept as a raw string; nothing here checks or limits its values, so any new layout
             * the reply sends passes through unchanged.
             */
            private String layout;
            @SerializedName("more_url")
            private String moreUrl;
            /**
             * Not annotated, so with Gson's default naming the JSON key must be exactly
             * "more_jump"; renaming this field or its getter pair changes what is read.
             */
            private MoreJumpDTO more_jump;
            private String title;

            public List<HasDisplayGamesDTO> getHasDisplayGames() {
                return hasDisplayGames;
            }

            public void setHasDisplayGames(List<HasDisplayGamesDTO> hasDisplayGames) {
                this.hasDisplayGames = hasDisplayGames;
            }

            public String getLayout() {
                return layout;
            }

            public void setLayout(String layout) {
                this.layout = layout;
            }

            public String getMoreUrl() {
                return moreUrl;
            }

            public void setMoreUrl(String moreUrl) {
                this.moreUrl = moreUrl;
            }

            public MoreJumpDTO getMore_jump() {
                return more_jump;
            }

            public void setMore_jump(MoreJumpDTO more_jump) {
                this.more_jump = more_jump;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * Holds only the two jump fields of the "more" link, both kept as strings.
             */
            public static class MoreJumpDTO {

                /**
                 * Field names double as JSON keys, so they keep the snake_case spelling.
                 */
                private String jump_id;
                private String jump_page;

                public String getJump_id() {
                    return jump_id;
                }

                public void setJump_id(String jump_id) {
                    this.jump_id = jump_id;
                }

                public String getJump_page() {
                    return jump_page;
                }

                public void setJump_page(String jump_page) {
                    this.jump_page = jump_page;
                }
            }

            /**
             * One game entry in a section; a single object carries two groups of display fields
             * that are decoded independently.
             */
            public static class HasDisplayGamesDTO {

                /**
                 * The only annotated field here; every other field binds by its exact name,
                 * including the ten_ prefix.
                 */
                @SerializedName("has_game_labels")
                private List<String> hasGameLabels;
                /**
                 * Fields with the ten_ prefix are filled straight from keys that carry the same
                 * prefix; none of them is derived from the unprefixed fields such as title, img,
                 * desc or score.
                 */
                private String ten_gameIcon;
                private String ten_gameKey;
                /**
                 * Primitive, so an entry without this key reads as 0.
                 */
                private int ten_isVip;
                /**
                 * Kept as a string, so any number arithmetic needs a parse that can fail on an
                 * empty or malformed value.
                 */
                private String ten_unitPrice;
                private String desc;
                private String img;
                private String jump_id;
                private String jump_page;
                private String jump_type;
                /**
                 * Stored as the raw string from the reply; no date parsing happens here.
                 */
                private String online_time;
                /**
                 * A string, not a number, so sorting or comparing scores needs an explicit parse.
                 */
                private String score;
                private String title;
                private String url;
                /**
                 * Like the other ten_ fields, it may be null even when the matching unprefixed
                 * field is set, since each key is read on its own.
                 */
                private String ten_gameDesc;
                private String ten_gameMainImg;
                private String ten_gameName;
                private String ten_score;

                public List<String> getHasGameLabels() {
                    return hasGameLabels;
                }

                public void setHasGameLabels(List<String> hasGameLabels) {
                    this.hasGameLabels = hasGameLabels;
                }

                public String getTen_gameIcon() {
                    return ten_gameIcon;
                }

                public void setTen_gameIcon(String ten_gameIcon) {
                    this.ten_gameIcon = ten_gameIcon;
                }

                public String getTen_gameKey() {
                    return ten_gameKey;
                }

                public void setTen_gameKey(String ten_gameKey) {
                    this.ten_gameKey = ten_gameKey;
                }

                public int getTen_isVip() {
                    return ten_isVip;
                }

                public void setTen_isVip(int ten_isVip) {
                    this.ten_isVip = ten_isVip;
                }

                public String getTen_unitPrice() {
                    return ten_unitPrice;
                }

                public void setTen_unitPrice(String ten_unitPrice) {
                    this.ten_unitPrice = ten_unitPrice;
                }

                public String getDesc() {
                    return desc;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }

                public String getImg() {
                    return img;
                }

                public void setImg(String img) {
                    this.img = img;
                }

                public String getJump_id() {
                    return jump_id;
                }

                public void setJump_id(String jump_id) {
                    this.jump_id = jump_id;
                }

                public String getJump_page() {
                    return jump_page;
                }

                public void setJump_page(String jump_page) {
                    this.jump_page = jump_page;
                }

                public String getJump_type() {
                    return jump_type;
                }

                public void setJump_type(String jump_type) {
                    this.jump_type = jump_type;
                }

                public String getOnline_time() {
                    return online_time;
                }

                public void setOnline_time(String online_time) {
                    this.online_time = online_time;
                }

                public String getScore() {
                    return score;
                }

                public void setScore(String score) {
                    this.score = score;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public String getTen_gameDesc() {
                    return ten_gameDesc;
                }

                public void setTen_gameDesc(String ten_gameDesc) {
                    this.ten_gameDesc = ten_gameDesc;
                }

                public String getTen_gameMainImg() {
                    return ten_gameMainImg;
                }

                public void setTen_gameMainImg(String ten_gameMainImg) {
                    this.ten_gameMainImg = ten_gameMainImg;
                }

                public String getTen_gameName() {
                    return ten_gameName;
                }

                public void setTen_gameName(String ten_gameName) {
                    this.ten_gameName = ten_gameName;
                }

                public String getTen_score() {
                    return ten_score;
                }

                public void setTen_score(String ten_score) {
                    this.ten_score = ten_score;
                }
            }
        }
    }
}
