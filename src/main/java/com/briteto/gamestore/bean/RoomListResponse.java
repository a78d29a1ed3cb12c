/*
 * Maps the room list reply with Gson. data wraps a list of rooms, each with an id, a status, an
 * is_open value, a user limit, a current user count and a list of users reduced to head image and
 * nickname. Annotations bind the camelCase fields to snake_case keys such as room_id and
 * room_users.
 */
package com.briteto.gamestore.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** room/roomList */
public class RoomListResponse {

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

        private List<ListDTO> list;

        public List<ListDTO> getList() {
            return list;
        }

        public void setList(List<ListDTO> list) {
            this.list = list;
        }

        public static class ListDTO {

            @SerializedName("room_id")
            private int roomId;
            private int status;
            /**
             * isOpen is a boxed Integer while status is a primitive, so a missing is_open reads as
             * null and a missing status as 0. Unboxing isOpen without a null check throws
             * NullPointerException.
             */
            @SerializedName("is_open")
            private Integer isOpen;
            /**
             * limitNum and roomUserNum are independent counts from the reply. Nothing here keeps
             * roomUserNum at or below limitNum, or equal to the size of roomUsers, so a room with
             * limit 4 can report 3 users while roomUsers holds fewer entries.
             */
            @SerializedName("limit_num")
            private int limitNum;
            @SerializedName("room_user_num")
            private int roomUserNum;
            /**
             * Null when the key is absent; each element carries only headimg and nickname, bound
             * by name.
             */
            @SerializedName("room_users")
            private List<RoomUsersDTO> roomUsers;

            public int getRoomId() {
                return roomId;
            }

            public void setRoomId(int roomId) {
                this.roomId = roomId;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public Integer getIsOpen() {
                return isOpen;
            }

            public void setIsOpen(Integer isOpen) {
                this.isOpen = isOpen;
            }

            public int getLimitNum() {
                return limitNum;
            }

            public void setLimitNum(int limitNum) {
                this.limitNum = limitNum;
            }

            public int getRoomUserNum() {
                return roomUserNum;
            }

            public void setRoomUserNum(int roomUserNum) {
                this.roomUserNum = roomUserNum;
            }

            public List<RoomUsersDTO> getRoomUsers() {
                return roomUsers;
            }

            public void setRoomUsers(List<RoomUsersDTO> roomUsers) {
                this.roomUsers = roomUsers;
            }

            public static class RoomUsersDTO {

                private String headimg;
                private String nickname;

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
}
