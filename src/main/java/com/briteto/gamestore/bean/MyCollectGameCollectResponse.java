/*
 * Maps a Gson response whose data is a list of games, each with an id and a name at the top and a
 * description and icon inside a nested has_game object. Display fields are reached as
 * getData().get(i).getHasGame().getGameIcon(), where getHasGame() is null if the nested object is
 * absent.
 */
package com.briteto.gamestore.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** api/game/collect */
public class MyCollectGameCollectResponse {

    private int status;
    private String msg;
    private List<DataDTO> data;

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

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {

        /**
         * Primitive int, so an entry missing game_id reads as 0 rather than null.
         */
        @SerializedName("game_id")
        private int gameId;
        @SerializedName("game_name")
        private String gameName;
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

        public HasGameDTO getHasGame() {
            return hasGame;
        }

        public void setHasGame(HasGameDTO hasGame) {
            this.hasGame = hasGame;
        }

        /**
         * Separate from the HasGameDTO in MyCollectGameRecordResponse, which carries only the
         * icon; the two nested types share a name but not a class.
         */
        public static class HasGameDTO {

            @SerializedName("game_desc")
            private String gameDesc;
            @SerializedName("game_icon")
            private String gameIcon;

            public String getGameDesc() {
                return gameDesc;
            }

            public void setGameDesc(String gameDesc) {
                this.gameDesc = gameDesc;
            }

            public String getGameIcon() {
                return gameIcon;
            }

            public void setGameIcon(String gameIcon) {
                this.gameIcon = gameIcon;
            }
        }
    }
}
