/*
 * Holds a status, a message and a DataBean whose single value is the int room_id.
 */
package com.briteto.gamestore.bean;

/** room/createRoom */
public class CreateRoomResponse {

    private int status;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Primitive int, so an unset id and an id set to 0 both read as 0 and cannot be told
         * apart.
         */
        private int room_id;

        public int getRoom_id() {
            return room_id;
        }

        public void setRoom_id(int room_id) {
            this.room_id = room_id;
        }
    }
}
