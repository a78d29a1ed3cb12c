/*
 * Parsed detail of one game, delivered to the game detail view's getDetResult; it is Serializable,
 * so it can be put whole into an Intent or Bundle.
 */
package com.belbevan.gamestore.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Getters only; nothing here changes a field after parsing.
 */
public class GameDetailEntity implements Serializable {
    private String game_name;
    private String game_explain;
    private String play_text;
    private String logo;
    private String manul_img;
    private String simulator_source_url;
    /** 1 when the user has collected the game. */
    private int collect_status;
    /**
     * Screenshots; GameImg must stay Serializable too, because serializing this object also writes
     * this list and its elements.
     */
    private List<GameImg> game_img_list;

    public String getGame_name() {
        return game_name;
    }

    public String getGame_explain() {
        return game_explain;
    }

    public String getPlay_text() {
        return play_text;
    }

    public String getLogo() {
        return logo;
    }

    public String getManul_img() {
        return manul_img;
    }

    public String getSimulator_source_url() {
        return simulator_source_url;
    }

    public int getCollect_status() {
        return collect_status;
    }

    public List<GameImg> getGame_img_list() {
        return game_img_list;
    }

    /** A screenshot of the game. */
    public static class GameImg implements Serializable {
        private String img_url;

        public String getImg_url() {
            return img_url;
        }
    }
}
