/*
 * Holds a serializable response made of a status code, a message and a DataBean. DataBean mixes
 * timestamps and sizes kept as text, int counters and flags, and two nested beans: GamesBean for
 * the related game and HasUserBean for a user.
 */
package com.briteto.gamestore.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so adding, removing or retyping a field changes the derived one
 * and breaks loading of copies serialized before the change.
 */
public class ArcDetailRep implements Serializable{

    private DataBean data;
    /**
     * The outer status is separate from DataBean's own status field, and reading one tells nothing
     * about the other.
     */
    private int status;
    private String msg;

    /**
     * Null until data is set.
     */
    public DataBean getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Sets only the outer status, and DataBean.status stays as it was.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * GamesBean and HasUserBean also implement Serializable, which Java serialization needs for
     * every non-transient field of this class.
     */
    public static class DataBean implements Serializable{

        /**
         * Timestamps stay as raw strings, and nothing here parses them, so format checks fall to
         * the caller.
         */
        private String created_at;
        private String updated_at;
        private String deleted_at;
        /**
         * Stored alongside games.id, and nothing here makes the two agree, so pick one source when
         * comparing.
         */
        private int game_id;
        private GamesBean games;
        private String name;
        private String desc;
        /**
         * file_time and file_size are text, so any size or time arithmetic needs parsing first.
         */
        private String file_time;
        private String file_size;
        private String version;
        private HasUserBean has_user;
        /**
         * Like the other int fields here, it defaults to 0 when never set, so 0 cannot be told
         * apart from a missing value.
         */
        private int user_id;
        private int price;
        private int like;
        private int comment_num;
        /**
         * is_share and has_buy are ints, not booleans, and this class gives no meaning to their
         * values.
         */
        private int is_share;
        private int has_buy;
        private int sales;
        private int status;
        private String game_name;
        /**
         * score is a String, as is HasUserBean.score, so ordering by score needs parsing.
         */
        private String score;
        /**
         * Typed Object, so it holds whatever the deserializer produced. Check the runtime type
         * before casting. For Java serialization the value must itself be Serializable.
         */
        private Object order;
        private int id;
        private String game_key;


        public String getCreated_at() {
            return created_at;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public String getDeleted_at() {
            return deleted_at;
        }

        public int getGame_id() {
            return game_id;
        }

        /**
         * Returns null when games was never set.
         */
        public GamesBean getGames() {
            return games;
        }

        public String getName() {
            return name;
        }

        public String getDesc() {
            return desc;
        }

        public String getFile_time() {
            return file_time;
        }

        public String getFile_size() {
            return file_size;
        }

        public String getVersion() {
            return version;
        }

        public HasUserBean getHas_user() {
            return has_user;
        }

        public int getUser_id() {
            return user_id;
        }

        public int getPrice() {
            return price;
        }

        public int getLike() {
            return like;
        }

        public int getComment_num() {
            return comment_num;
        }

        public int getIs_share() {
            return is_share;
        }

        public int getHas_buy() {
            return has_buy;
        }

        public int getSales() {
            return sales;
        }

        public int getStatus() {
            return status;
        }

        public String getGame_name() {
            return game_name;
        }

        public String getScore() {
            return score;
        }

        /**
         * Returns the stored object as is, and callers own any cast.
         */
        public Object getOrder() {
            return order;
        }

        public int getId() {
            return id;
        }

        public String getGame_key(){
            return this.game_key;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        public void setDeleted_at(String deleted_at) {
            this.deleted_at = deleted_at;
        }

        /**
         * Stores the reference, so later edits to that GamesBean show through getGames.
         */
        public void setGames(GamesBean games) {
            this.games = games;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setFile_time(String file_time) {
            this.file_time = file_time;
        }

        public void setFile_size(String file_size) {
            this.file_size = file_size;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public void setHas_user(HasUserBean has_user) {
            this.has_user = has_user;
        }

        public void setGame_id(int game_id) {
            this.game_id = game_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setLike(int like) {
            this.like = like;
        }

        public void setComment_num(int comment_num) {
            this.comment_num = comment_num;
        }

        public void setIs_share(int is_share) {
            this.is_share = is_share;
        }

        public void setHas_buy(int has_buy) {
            this.has_buy = has_buy;
        }

        public void setSales(int sales) {
            this.sales = sales;
        }

        /**
         * Sets only this inner status, and the outer response status stays as it was.
         */
        public void setStatus(int status) {
            this.status = status;
        }

        public void setGame_name(String game_name) {
            this.game_name = game_name;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setOrder(Object order) {
            this.order = order;
        }

        public void setId(int id) {
            this.id = id;
        }
        public void setGame_key(String game_key) {
            this.game_key = game_key;
        }


        /**
         * Carries both game_icon and icon, and which one a caller should show is not decided here.
         */
        public static class GamesBean implements Serializable {

            private int id;
            private String game_name;
            private String game_icon;
            private String icon;

            /**
             * Returns icon, not game_icon, and the two are set separately.
             */
            public String getIcon() {
                return icon;
            }

            public int getId() {
                return id;
            }

            public String getGame_name() {
                return game_name;
            }

            public String getGame_icon() {
                return game_icon;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setGame_name(String game_name) {
                this.game_name = game_name;
            }

            public void setGame_icon(String game_icon) {
                this.game_icon = game_icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }
        }

        /**
         * Holds an int id and a text user_key, each set on its own.
         */
        public static class HasUserBean implements Serializable {

            private int id;
            private String user_key;
            private String nickname;
            private String headimg;
            /**
             * This score is a String distinct from DataBean.score, and setting one does not touch
             * the other.
             */
            private String score;

            public int getId() {
                return id;
            }

            public String getUser_key() {
                return user_key;
            }

            public String getNickname() {
                return nickname;
            }

            public String getHeadimg() {
                return headimg;
            }

            public String getScore() {
                return score;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setUser_key(String user_key) {
                this.user_key = user_key;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setHeadimg(String headimg) {
                this.headimg = headimg;
            }

            public void setScore(String score) {
                this.score = score;
            }
        }
    }
}
