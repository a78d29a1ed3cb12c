/*
 * Parses the room-list reply by extending BaseRespose with a list of game entries as its type
 * argument, so the status, msg and data fields come from the base class instead of being declared
 * here. The three getters only expose those inherited fields, and this class has no setters for
 * them.
 */
package com.briteto.gamestore.bean;

import com.android.common.base.BaseRespose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** api/game/roomList */
public class TogetherRoomListResponse extends BaseRespose<List<TogetherRoomListResponse.DataDTO>> {

    public int getStatus() {
    return status;
    }
    public String getMsg() {
    return msg;
    }
    public List<DataDTO> getData() {
    return data;
    }

    /**
     * One game entry whose four snake_case keys are mapped by annotation; room_num reads 0 when it
     * is absent.
     */
    public static class DataDTO {

        @SerializedName("game_name")
        private String gameName;
        @SerializedName("game_desc")
        private String gameDesc;
        @SerializedName("game_main_img")
        private String gameMainImg;
        @SerializedName("room_num")
        private int roomNum;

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

        public int getRoomNum() {
            return roomNum;
        }

        public void setRoomNum(int roomNum) {
            this.roomNum = roomNum;
        }
    }
}
