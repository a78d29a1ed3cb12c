/*
 * Holds a status, a message and a DataDTO with a room id, a boolean master, a game image and a
 * list of ListDTO member entries. Gson binds the snake_case keys room_id, game_img and is_master
 * to camelCase fields. The room-level master is a boolean, but each member's isMaster is an int,
 * so the two are read differently.
 */
package com.briteto.gamestore.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** room/info */
public class GameRoomInfoResponse {

    private int status;
    private String msg;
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
         * Bound to the key room_id. It is a primitive int, so it reads 0 when missing.
         */
        @SerializedName("room_id")
        private int roomId;
        /**
         * A boolean without annotation, matched by its own name and defaulting to false. Its type
         * differs from the per-member isMaster int.
         */
        private boolean master;
        @SerializedName("game_img")
        private String gameImg;
        /**
         * Null until set; each ListDTO entry in it describes one member.
         */
        private List<ListDTO> list;

        public int getRoomId() {
            return roomId;
        }

        public void setRoomId(int roomId) {
            this.roomId = roomId;
        }

        public boolean getMaster() {
            return master;
        }

        public void setMaster(boolean master) {
            this.master = master;
        }

        public String getGameImg() {
            return gameImg;
        }

        public void setGameImg(String gameImg) {
            this.gameImg = gameImg;
        }

        public List<ListDTO> getList() {
            return list;
        }

        public void setList(List<ListDTO> list) {
            this.list = list;
        }

        /**
         * Nested in DataDTO. Its headimg and nickname carry no annotation, so their keys equal the
         * field names.
         */
        public static class ListDTO {

            /**
             * Bound to is_master as an int rather than a boolean, so callers compare the number
             * itself.
             */
            @SerializedName("is_master")
            private int isMaster;
            /**
             * The member's own status, distinct from the response-level status.
             */
            private int status;
            private String headimg;
            private String nickname;

            public int getIsMaster() {
                return isMaster;
            }

            public void setIsMaster(int isMaster) {
                this.isMaster = isMaster;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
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
