/*
 * Plain data holder describing one play session: session and queue ids, the game, the stream
 * endpoints (signalling server, TURN server and TURN list, the gl_key/gl_ip target) and display
 * settings. Values go in and out only through getters and setters, and three inner classes group
 * the server and display values. Getters return the stored objects themselves, so changing a
 * returned list or nested object changes this entity.
 */
package com.briteto.cloudgame.entity;

import java.util.ArrayList;

import wwyl.sg.StreamGamePrefs;

public class PlayGameEntity {
    private int play_type;
    private int sn_user_id;
    private int play_queue_id;
    private int queue_pos;//排队前方人数,单位：人
    /**
     * force_res is a String while force_soft_dec is an int; both are stored exactly as given,
     * without checks.
     */
    private String force_res;
    private int force_soft_dec;
    private String game_name;
    private String en_game_name;
    private String game_type;
    /**
     * sc_id and game_id are ints here, but GamePrefs keeps sc_id and game_id as Strings, so
     * copying between the two needs a conversion.
     */
    private int sc_id;
    private int game_id;
    private String gl_key;
    private String gl_ip;//IP:port
    private TurnServerEntity turn_server;
    private MsgServerEntity message_server;//WebSocket服务器,用于信令交互
    /**
     * Unlike the other fields, display has package access, so classes in this package can read it
     * without the getter.
     */
    DisplayEntity display;
    private String simulator_source_url;
    /**
     * Shares the TurnEntity element type with StreamGamePrefs, so entries need no per-item
     * conversion to that class's type.
     */
    private ArrayList<StreamGamePrefs.TurnEntity> turns;
    private String play_config;
    private int room_id;

    public String getGl_ip() {
        return gl_ip;
    }

    public void setGl_ip(String gl_ip) {
        this.gl_ip = gl_ip;
    }

    public PlayGameEntity.DisplayEntity getDisplay() {
        return display;
    }

    public void setDisplay(PlayGameEntity.DisplayEntity display) {
        this.display = display;
    }

    public String getSimulator_source_url() {
        return simulator_source_url;
    }

    public void setSimulator_source_url(String simulator_source_url) {
        this.simulator_source_url = simulator_source_url;
    }

    /**
     * The queue id and queue_pos read as 0 when never set, since int fields cannot be null.
     */
    public int getPlay_queue_id() { return play_queue_id; }

    public void setPlay_queue_id(int play_queue_id) { this.play_queue_id = play_queue_id; }

    public int getQueue_pos() { return queue_pos; }

    public void setQueue_pos(int queue_pos) { this.queue_pos = queue_pos; }

    /**
     * Returns the list itself, not a copy; it is null until setTurns is called.
     */
    public ArrayList<StreamGamePrefs.TurnEntity> getTurns() { return turns; }

    public void setTurns(ArrayList<StreamGamePrefs.TurnEntity> turns) { this.turns = turns; }

    public String getPlay_config() { return play_config; }

    public void setPlay_config(String play_config) { this.play_config = play_config; }

    public int getRoom_id() { return room_id; }

    public void setRoom_id(int room_id) { this.room_id = room_id; }

    public int getSn_user_id() { return sn_user_id; }

    public void setSn_user_id(int sn_user_id) { this.sn_user_id = sn_user_id; }

    /**
     * This is an inner (non-static) class, so an instance needs an enclosing PlayGameEntity, e.g.
     * entity.new MsgServerEntity(), and keeps a reference to it.
     */
    public class MsgServerEntity {

        private String url;
        private String token;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }

    /**
     * Holds a single TURN endpoint with its credentials, separate from the turns list on the outer
     * entity. It is also an inner class, so creating one needs an enclosing PlayGameEntity.
     */
    public class TurnServerEntity {

        private String url;
        private String user;
        private String password;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUser() {
            return user;
        }

        public void setUser(String user) {
            this.user = user;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

    }

    /**
     * Every display value, including fps and both bit rates, is kept as a String, so callers must
     * parse the numbers themselves and handle null or non-numeric text.
     */
    public class DisplayEntity {
        private String grade;
        private String pixel;
        private String fps;
        private String min_bit_rate;
        private String max_bit_rate;

        public String getGrade() {
            return grade;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public String getPixel() {
            return pixel;
        }

        public void setPixel(String pixel) {
            this.pixel = pixel;
        }

        public String getFps() {
            return fps;
        }

        public void setFps(String fps) {
            this.fps = fps;
        }

        public String getMin_bit_rate() {
            return min_bit_rate;
        }

        public void setMin_bit_rate(String min_bit_rate) {
            this.min_bit_rate = min_bit_rate;
        }

        public String getMax_bit_rate() {
            return max_bit_rate;
        }

        public void setMax_bit_rate(String max_bit_rate) {
            this.max_bit_rate = max_bit_rate;
        }
    }

    public String getGame_name() {
        return game_name;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public String getEn_game_name() {
        return en_game_name;
    }

    public void setEn_game_name(String en_game_name) {
        this.en_game_name = en_game_name;
    }

    public String getForce_res() {
        return force_res;
    }

    public void setForce_res(String force_res) {
        this.force_res = force_res;
    }

    public int getForce_soft_dec() {
        return force_soft_dec;
    }

    public void setForce_soft_dec(int force_soft_dec) {
        this.force_soft_dec = force_soft_dec;
    }

    public String getGame_type() {
        return game_type;
    }

    public void setGame_type(String game_type) {
        this.game_type = game_type;
    }

    public int getSc_id() {
        return sc_id;
    }

    public void setSc_id(int sc_id) {
        this.sc_id = sc_id;
    }

    public String getGl_key() {
        return gl_key;
    }

    public void setGl_key(String gl_key) {
        this.gl_key = gl_key;
    }

    public int getGame_id() {
        return game_id;
    }

    public void setGame_id(int game_id) {
        this.game_id = game_id;
    }

    public int getPlay_type() {
        return play_type;
    }

    public void setPlay_type(int play_type) {
        this.play_type = play_type;
    }

    public MsgServerEntity getMessage_server() {
        return message_server;
    }

    public void setMessage_server(MsgServerEntity message_server) {
        this.message_server = message_server;
    }

    public TurnServerEntity getTurn_server() {
        return turn_server;
    }

    public void setTurn_server(TurnServerEntity turn_server) {
        this.turn_server = turn_server;
    }
}
