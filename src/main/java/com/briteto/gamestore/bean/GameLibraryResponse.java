/*
 * Wraps a status, a message and a list of DataDTO game entries. Gson binds four snake_case keys to
 * camelCase fields through @SerializedName. game_key, has_room, score and type carry no
 * annotation, so their JSON names must match the field names exactly. The numbers are primitive
 * ints that default to 0, while score is a String.
 */
package com.briteto.gamestore.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** game/gameList */
public class GameLibraryResponse {

    private int status;
    private String msg;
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
         * Primitive int id, which is 0 when unset.
         */
        private int id;
        /**
         * Bound to the JSON key game_name; changing the annotation value changes which key fills
         * this field.
         */
        @SerializedName("game_name")
        private String gameName;
        @SerializedName("game_desc")
        private String gameDesc;
        @SerializedName("game_main_img")
        private String gameMainImg;
        /**
         * Unlike gameName, this field carries no annotation, so its key is the field name itself
         * under Gson's default naming.
         */
        private String game_key;
        /**
         * An int rather than a boolean, so callers compare the number itself. It defaults to 0.
         */
        private int has_room;
        /**
         * Bound to the JSON key is_vip; the value is an int, not a boolean.
         */
        @SerializedName("is_vip")
        private int isVip;
        /**
         * A String, not a number, so sorting or comparing scores needs parsing and a null check
         * first.
         */
        private String score;
        private int type;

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

        public String getGame_key() {
            return game_key;
        }

        public void setGame_key(String game_key) {
            this.game_key = game_key;
        }

        public int getHas_room() {
            return has_room;
        }

        public void setHas_room(int has_room) {
            this.has_room = has_room;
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

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
