/*
 * Holds a list of turn entries, each with an id, URL, user and password, and extends the empty
 * ForwardMsgInfo so it can be handled wherever that type is accepted.
 */
package com.briteto.gamestore.bean.game;

import app.common.JsonUtils;

import java.util.List;

/**
 * turn 信息
 */
public class TurnsInfo extends ForwardMsgInfo {


    /**
     * Null until it is set or parsed, so callers of getTurns must check it before iterating.
     */
    private List<TurnsBean> turns;

    public List<TurnsBean> getTurns() {
        return turns;
    }

    public void setTurns(List<TurnsBean> turns) {
        this.turns = turns;
    }

    /**
     * Renders the object through JsonUtils.toJson instead of Object's identity string, so string
     * concatenation and logging produce the JSON form of the entries.
     */
    @Override
    public String toString() {
        return JsonUtils.toJson(this);
    }

    public static class TurnsBean {

        private int turn_id;
        private String turn_password;
        private String turn_url;
        private String turn_user;

        public int getTurn_id() {
            return turn_id;
        }

        public void setTurn_id(int turn_id) {
            this.turn_id = turn_id;
        }

        public String getTurn_password() {
            return turn_password;
        }

        public void setTurn_password(String turn_password) {
            this.turn_password = turn_password;
        }

        public String getTurn_url() {
            return turn_url;
        }

        public void setTurn_url(String turn_url) {
            this.turn_url = turn_url;
        }

        public String getTurn_user() {
            return turn_user;
        }

        public void setTurn_user(String turn_user) {
            this.turn_user = turn_user;
        }
    }
}
