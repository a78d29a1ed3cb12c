/*
 * Models a response with a message, an integer status and a DataBean. The DataBean carries ad,
 * exist, is_member and remain_times as ints, several text fields and a nested PlayDataBean with
 * its own ad, game_key, game_handle_img and type. The classes only hold values, so getData or
 * getPlay_data returns null until the matching setter runs.
 */
package com.briteto.gamestore.bean;

import java.io.Serializable;

/**
 * This outer class is not Serializable, while DataBean and PlayDataBean are, so Java serialization
 * works only on the nested objects.
 */
public class CheckGameResponse {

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
         * DataBean's ad and PlayDataBean's ad are separate primitive ints, so setting one leaves
         * the other unchanged.
         */
        private int ad;
        private String cancel;
        private int exist;
        private int is_member;
        /**
         * Independent of the outer msg field; each level keeps its own message.
         */
        private String msg;
        private PlayDataBean play_data;
        /**
         * A primitive int, so a count that was never set reads as 0 and cannot be told apart from
         * a real zero.
         */
        private int remain_times;
        private String sure;
        private String title;

        public int getAd() {
            return ad;
        }

        public String getCancel() {
            return cancel;
        }

        public int getExist() {
            return exist;
        }

        public int getIs_member() {
            return is_member;
        }

        public String getMsg() {
            return msg;
        }

        public PlayDataBean getPlay_data() {
            return play_data;
        }

        public int getRemain_times() {
            return remain_times;
        }

        public String getSure() {
            return sure;
        }

        public String getTitle() {
            return title;
        }

        public void setAd(int ad) {
            this.ad = ad;
        }

        public void setCancel(String cancel) {
            this.cancel = cancel;
        }

        public void setExist(int exist) {
            this.exist = exist;
        }

        public void setIs_member(int is_member) {
            this.is_member = is_member;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setPlay_data(PlayDataBean play_data) {
            this.play_data = play_data;
        }

        public void setRemain_times(int remain_times) {
            this.remain_times = remain_times;
        }

        public void setSure(String sure) {
            this.sure = sure;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Static and nested inside DataBean, so it can be created without a DataBean or
         * CheckGameResponse instance.
         */
        public static class PlayDataBean implements Serializable{

            private int ad;
            private String game_handle_img;
            private String game_key;
            /**
             * Defaults to 0 when never set, like every int field in this file.
             */
            private int type;

            public int getAd() {
                return ad;
            }

            public String getGame_handle_img() {
                return game_handle_img;
            }

            public String getGame_key() {
                return game_key;
            }

            public int getType() {
                return type;
            }

            public void setAd(int ad) {
                this.ad = ad;
            }

            public void setGame_handle_img(String game_handle_img) {
                this.game_handle_img = game_handle_img;
            }

            public void setGame_key(String game_key) {
                this.game_key = game_key;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
