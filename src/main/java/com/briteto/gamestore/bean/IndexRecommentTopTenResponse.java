/*
 * Holds the decoded reply for a ranked list: a status, a message and a list of game entries. Gson
 * fills the fields by reflection, and every snake_case key in an entry is bound to a camel-case
 * field by annotation.
 */
package com.briteto.gamestore.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** api/rank/list */
public class IndexRecommentTopTenResponse {

    private int status;
    private String msg;
    /**
     * The data here is a JSON array rather than an object; the list keeps the array's order, and
     * it is null when the key is missing.
     */
    private List<DataDTO> data;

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

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {

        /**
         * Each annotated field reads the quoted snake_case key; renaming the field keeps the
         * binding, but editing the quoted key breaks it.
         */
        @SerializedName("game_icon")
        private String gameIcon;
        @SerializedName("game_key")
        private String gameKey;
        /**
         * Primitive, so an entry without is_vip reads as 0, the same value as an explicit 0.
         */
        @SerializedName("is_vip")
        private int isVip;
        /**
         * Not annotated, so it binds to the key "score" by name, and it is kept as a string.
         */
        private String score;
        /**
         * Kept as a string; arithmetic on it needs a parse that can fail.
         */
        @SerializedName("unit_price")
        private String unitPrice;
        /**
         * Primitive, so a missing id reads as 0.
         */
        private int id;
        @SerializedName("game_name")
        private String gameName;
        @SerializedName("game_desc")
        private String gameDesc;
        @SerializedName("game_main_img")
        private String gameMainImg;
        /**
         * Null when the key is missing; an empty JSON array gives an empty list.
         */
        @SerializedName("has_game_labels")
        private List<String> hasGameLabels;

        public String getGameIcon() {
            return gameIcon;
        }

        public void setGameIcon(String gameIcon) {
            this.gameIcon = gameIcon;
        }

        public String getGameKey() {
            return gameKey;
        }

        public void setGameKey(String gameKey) {
            this.gameKey = gameKey;
        }

        public int getIsVip() {
            return isVip;
        }

        public void setIsVip(int isVip) {
            this.isVip = isVip;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(String unitPrice) {
            this.unitPrice = unitPrice;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getGameName() {
            return gameName;
        }

        public void setGameName(String gameName) {
            this.gameName = gameName;
        }

        public String getGameDesc() {
            return gameDesc;
        }

        public void setGameDesc(String gameDesc) {
            this.gameDesc = gameDesc;
        }

        public String getGameMainImg() {
            return gameMainImg;
        }

        public void setGameMainImg(String gameMainImg) {
            this.gameMainImg = gameMainImg;
        }

        public List<String> getHasGameLabels() {
            return hasGameLabels;
        }

        public void setHasGameLabels(List<String> hasGameLabels) {
            this.hasGameLabels = hasGameLabels;
        }
    }
}
