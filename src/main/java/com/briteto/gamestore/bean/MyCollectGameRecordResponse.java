/*
 * Maps a Gson response in which the top-level data is an object whose own data key holds the list,
 * so rows are reached through getData().getData(). Each row gives a game id and name, a
 * total-times figure, a creation time and a nested object with the game icon.
 */
package com.briteto.gamestore.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** api/game/record */
public class MyCollectGameRecordResponse {

    private int status;
    private String msg;
    /**
     * The object under this key is a wrapper whose inner data key holds the rows. Declaring a list
     * here would make Gson throw on the object it finds.
     */
    private DataDTOX data;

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

    public DataDTOX getData() {
        return data;
    }

    public void setData(DataDTOX data) {
        this.data = data;
    }

    public static class DataDTOX {

        private List<DataDTO> data;

        public List<DataDTO> getData() {
            return data;
        }

        public void setData(List<DataDTO> data) {
            this.data = data;
        }

        public static class DataDTO {

            @SerializedName("game_id")
            private int gameId;
            @SerializedName("game_name")
            private String gameName;
            /**
             * A long, so totals above 2147483647 still fit, whereas an int field would make
             * parsing fail for such values.
             */
            @SerializedName("game_total_times")
            private long gameTotalTimes;
            /**
             * Raw text, not parsed into a time here.
             */
            @SerializedName("created_at")
            private String createdAt;
            @SerializedName("has_game")
            private HasGameDTO hasGame;

            public int getGameId() {
                return gameId;
            }

            public void setGameId(int gameId) {
                this.gameId = gameId;
            }

            public String getGameName() {
                return gameName;
            }

            public void setGameName(String gameName) {
                this.gameName = gameName;
            }

            public long getGameTotalTimes() {
                return gameTotalTimes;
            }

            public void setGameTotalTimes(long gameTotalTimes) {
                this.gameTotalTimes = gameTotalTimes;
            }

            public String getCreatedAt() {
                return createdAt;
            }

            public void setCreatedAt(String createdAt) {
                this.createdAt = createdAt;
            }

            public HasGameDTO getHasGame() {
                return hasGame;
            }

            public void setHasGame(HasGameDTO hasGame) {
                this.hasGame = hasGame;
            }

            /**
             * Carries only the icon, and other keys inside has_game are skipped.
             */
            public static class HasGameDTO {

                @SerializedName("game_icon")
                private String gameIcon;

                public String getGameIcon() {
                    return gameIcon;
                }

                public void setGameIcon(String gameIcon) {
                    this.gameIcon = gameIcon;
                }
            }
        }
    }
}
