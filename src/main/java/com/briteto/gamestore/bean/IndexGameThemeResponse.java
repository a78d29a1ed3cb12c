/*
 * Wraps a status, a message and a list of DataBean game entries, each with an id, a name, a
 * description and an icon. No @SerializedName is used, so the snake_case field names are the keys
 * themselves, and the accessors keep the underscores.
 */
package com.briteto.gamestore.bean;

import java.util.List;

/** game/theme */
public class IndexGameThemeResponse {

    private int status;
    private String msg;
    /**
     * A List, unlike IndexGameThemeListResponse whose data is a single object. It is null until
     * set, and may be empty.
     */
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

    public static class DataBean {

        /**
         * Primitive int, so it reads 0 when no id was set.
         */
        private int id;
        private String game_name;
        private String game_desc;
        private String game_icon;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getGame_name() {
            return game_name;
        }

        public void setGame_name(String game_name) {
            this.game_name = game_name;
        }

        public String getGame_desc() {
            return game_desc;
        }

        public void setGame_desc(String game_desc) {
            this.game_desc = game_desc;
        }

        public String getGame_icon() {
            return game_icon;
        }

        public void setGame_icon(String game_icon) {
            this.game_icon = game_icon;
        }
    }
}
