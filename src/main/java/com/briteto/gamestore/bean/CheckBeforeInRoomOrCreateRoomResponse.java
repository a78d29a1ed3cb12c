/*
 * Models a response carrying a message, an integer status and a DataBean. The DataBean holds an
 * isNeedPassword flag and a UserInfo block with game, queue, room and kick or block fields. All
 * three classes are plain holders whose getters return exactly what the setters stored. No check
 * is done here, so a caller reading a nested value must first make sure getData and getUserInfo
 * are non-null.
 */
package com.briteto.gamestore.bean;

import java.io.Serializable;

/**
 * Unlike its nested classes, this outer class does not implement Serializable, so only a DataBean
 * or UserInfo can be written on its own with Java serialization.
 */
public class CheckBeforeInRoomOrCreateRoomResponse {

    private String msg;
    private int status;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Primitive int, so a value that was never set reads as 0, the same as an explicit zero.
         */
        private int isNeedPassword;
        private UserInfo userInfo;

        public int getIsNeedPassword() {
            return isNeedPassword;
        }

        public UserInfo getUserInfo() {
            return userInfo;
        }

        public void setIsNeedPassword(int isNeedPassword) {
            this.isNeedPassword = isNeedPassword;
        }

        /**
         * Stores the reference as given; getUserInfo returns null until this is called.
         */
        public void setUserInfo(UserInfo userInfo) {
            this.userInfo = userInfo;
        }

        /**
         * Mixes types: game_id and play_queue_id are primitive ints that default to 0, while the
         * other numeric fields are Integers that stay null until set, so callers must check them
         * before unboxing.
         */
        public static class UserInfo implements Serializable {

            private int game_id;
            private Integer inGame;
            private Integer inOtherRoom;
            private Integer inQueue;
            private Integer inRoom;
            private Integer inRoomRole;
            private Integer isKickedOut;
            private Integer isblocked;
            private int play_queue_id;
            private Integer room_id;
            /**
             * sc_id is the only String field in UserInfo; it is stored and returned unchanged.
             */
            private String sc_id;

            public int getGame_id() {
                return game_id;
            }

            public Integer getInGame() {
                return inGame;
            }

            public Integer getInOtherRoom() {
                return inOtherRoom;
            }

            public Integer getInQueue() {
                return inQueue;
            }

            public Integer getInRoom() {
                return inRoom;
            }

            public Integer getInRoomRole() {
                return inRoomRole;
            }

            public Integer getIsKickedOut() {
                return isKickedOut;
            }

            public Integer getIsblocked() {
                return isblocked;
            }

            public int getPlay_queue_id() {
                return play_queue_id;
            }

            public Integer getRoom_id() {
                return room_id;
            }

            public String getSc_id() {
                return sc_id;
            }

            public void setGame_id(int game_id) {
                this.game_id = game_id;
            }

            public void setInGame(Integer inGame) {
                this.inGame = inGame;
            }

            public void setInOtherRoom(Integer inOtherRoom) {
                this.inOtherRoom = inOtherRoom;
            }

            public void setInQueue(Integer inQueue) {
                this.inQueue = inQueue;
            }

            public void setInRoom(Integer inRoom) {
                this.inRoom = inRoom;
            }

            public void setInRoomRole(Integer inRoomRole) {
                this.inRoomRole = inRoomRole;
            }

            public void setIsKickedOut(Integer isKickedOut) {
                this.isKickedOut = isKickedOut;
            }

            public void setIsblocked(Integer isblocked) {
                this.isblocked = isblocked;
            }

            public void setPlay_queue_id(int play_queue_id) {
                this.play_queue_id = play_queue_id;
            }

            public void setRoom_id(Integer room_id) {
                this.room_id = room_id;
            }

            public void setSc_id(String sc_id) {
                this.sc_id = sc_id;
            }
        }
    }
}
