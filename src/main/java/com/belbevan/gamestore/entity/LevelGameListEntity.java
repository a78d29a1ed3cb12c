/*
 * Each level's items reuse NormalGameListEntity.Game, which lets CateLevelFragment join the levels
 * into one list of the same item type.
 */
package com.belbevan.gamestore.entity;

import java.util.List;

/**
 * The games of a "level" category, one list per level.
 */
public class LevelGameListEntity {
    private List<Level> level_list;

    public List<Level> getLevel_list() {
        return level_list;
    }

    public static class Level {
        private List<NormalGameListEntity.Game> games_list;

        public List<NormalGameListEntity.Game> getGames_list() {
            return games_list;
        }
    }
}
