/*
 * Holds the parsed JSON reply of the similar-games request: a numeric status, a message and a list
 * of game entries. Gson fills the private fields by reflection, so the JSON keys must match either
 * the field names or their @SerializedName values, and parsing never calls the setters.
 */
package com.briteto.gamestore.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** game/similar */
public class SimilarGameListResponse {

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

    /**
     * One game entry. id is matched by its own field name, while the two snake_case keys are
     * mapped onto camelCase fields by annotation.
     */
    public static class DataDTO {

        private int id;
        @SerializedName("game_name")
        private String gameName;
        @SerializedName("game_recommend_img")
        private String gameRecommendImg;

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

        public String getGameRecommendImg() {
            return gameRecommendImg;
        }

        public void setGameRecommendImg(String gameRecommendImg) {
            this.gameRecommendImg = gameRecommendImg;
        }
    }
}
