/*
 * Answer of getNormalGameList: the games of one category as a single list.
 */
package com.belbevan.gamestore.entity;

import java.util.List;

public class NormalGameListEntity {
    private List<Game> games_list;

    public List<Game> getGames_list() {
        return games_list;
    }

    /** A game in a list: its id opens its detail. */
    public static class Game {
        /**
         * Passed as the "GAME_ID" extra when a category page opens a game's detail.
         */
        private int game_id;
        private String game_name;
        private String logo;

        public int getGame_id() {
            return game_id;
        }

        public String getGame_name() {
            return game_name;
        }

        public String getLogo() {
            return logo;
        }
    }
}
