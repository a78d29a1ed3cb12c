/*
 * Wraps a status, a message and a list of DataBean records. Each DataBean nests a HasDevicesBean
 * holding a model and a HasGameBean holding a game icon. Every class in the tree implements
 * Serializable so the whole list can go through Java serialization. Each record has two int status
 * codes, and game_total_times is a boxed Integer, so it alone can be null among the numbers.
 */
package com.briteto.gamestore.bean;

import java.io.Serializable;
import java.util.List;

/** game/record */
public class GameRecordResponse implements Serializable {

    private int status;
    private String msg;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Must stay Serializable, along with its two nested types, because serializing the outer list
     * reaches every record.
     */
    public static class DataBean implements Serializable {

        /**
         * A per-record status, separate from the outer response status and from op_status below.
         */
        private int status;
        private String game_name;
        /**
         * A boxed Integer, so it is null when absent. Unboxing it to int, as in int n =
         * getGame_total_times(), throws NullPointerException in that case.
         */
        private Integer game_total_times;
        /**
         * Null when not set, so getHas_devices().getModel() needs a null check first.
         */
        private HasDevicesBean has_devices;
        private HasGameBean has_game;
        /**
         * A second int status beside status. It defaults to 0 when unset.
         */
        private int op_status;
        private int sc_id;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getGame_name() {
            return game_name;
        }

        public void setGame_name(String game_name) {
            this.game_name = game_name;
        }

        public Integer getGame_total_times() {
            return game_total_times;
        }

        public void setGame_total_times(Integer game_total_times) {
            this.game_total_times = game_total_times;
        }

        public HasDevicesBean getHas_devices() {
            return has_devices;
        }

        public void setHas_devices(HasDevicesBean has_devices) {
            this.has_devices = has_devices;
        }

        public HasGameBean getHas_game() {
            return has_game;
        }

        public void setHas_game(HasGameBean has_game) {
            this.has_game = has_game;
        }

        public int getOp_status() {
            return op_status;
        }

        public void setOp_status(int op_status) {
            this.op_status = op_status;
        }

        public int getSc_id() {
            return sc_id;
        }

        public void setSc_id(int sc_id) {
            this.sc_id = sc_id;
        }

        /**
         * A static nested type, so it can be created without a DataBean; it carries only a model
         * string.
         */
        public static class HasDevicesBean implements Serializable {

            private String model;

            public String getModel() {
                return model;
            }

            public void setModel(String model) {
                this.model = model;
            }
        }

        /**
         * Like HasDevicesBean, a one-field Serializable holder, here for an icon string.
         */
        public static class HasGameBean implements Serializable {

            private String game_icon;

            public String getGame_icon() {
                return game_icon;
            }

            public void setGame_icon(String game_icon) {
                this.game_icon = game_icon;
            }
        }
    }
}
