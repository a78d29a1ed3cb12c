// Stand-in for the stream player SDK's launch settings (wwyl.sg.StreamGamePrefs): the fields the store fills in
// before it starts RtcActivity.
package wwyl.sg;

import java.io.Serializable;
import java.util.ArrayList;

public class StreamGamePrefs {
    public int play_type;
    public String msUrl;
    public String sn;
    public String gl_key;
    public String gl_ip;
    public String game_resolution;
    public String game_fps;
    public String turnUrl;
    public String turnUsr;
    public String turnPsw;
    public String game;
    public String game_args;
    public String sc_id;
    public String channel_token;
    public String version_code;
    public String version_name;
    public String os;
    public String game_id;
    public String force_res;
    public int force_soft_dec;
    public int sn_user_id;
    public int joystick_num;
    public String players;
    public String keyMap;
    public String play_config;
    public int room_id;
    public int ad_roll_time;
    public int ad_show_time;
    public ArrayList<String> adImages;
    public ArrayList<TurnEntity> turns;

    /** A standby relay (TURN) server. */
    public static class TurnEntity implements Serializable {
        public String url;
        public String user;
        public String password;
    }
}
