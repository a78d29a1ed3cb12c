/*
 * Maps an api/rank/list reply with Gson into a flat list of entries, each holding only an id, a
 * name and an icon. The entry class has the same three fields and key bindings as
 * SearchGameResponse.DataDTO but is a distinct type, so lists of one cannot be assigned to the
 * other.
 */
package com.briteto.gamestore.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** api/rank/list (play together) */
public class SearchYiQiListResponse {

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
         * Primitive int, so an absent id reads as 0.
         */
        private int id;
        @SerializedName("game_name")
        private String gameName;
        @SerializedName("game_icon")
        private String gameIcon;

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

        public String getGameIcon() {
            return gameIcon;
        }

        public void setGameIcon(String gameIcon) {
            this.gameIcon = gameIcon;
        }
    }
}
