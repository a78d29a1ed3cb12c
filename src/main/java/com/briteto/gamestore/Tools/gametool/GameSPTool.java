/*
 * Reads game, account and session settings from the SpUtils key-value store through static
 * getters, each tied to one fixed key, and turns a missing or empty value into a per-key default
 * such as "0", "8", "mouse", "" or null. The store is the only state they share. The two setters
 * near the end write the same keys that the sensitivity getters read, so a value set there is seen
 * on the next read. The getters after the screens marker forward to the earlier ones, so two
 * method names reach one key and one default. Callers must handle the null that some getters
 * return.
 */
package com.briteto.gamestore.Tools.gametool;

import android.util.Log;

import utils.SpUtils;
import theme.ThemeColors;

/**
 * Static accessors over the SpUtils store. A null or empty stored string counts as unset. Some
 * getters write their default back on that path, so later reads find it stored. Others only return
 * the default and leave the store untouched. Numeric settings are kept as strings, and callers
 * parse them.
 */
public class GameSPTool {


    /**
     * SpUtils returns a boxed Boolean here. When it is null, true is written back so that later
     * reads find a stored value.
     */
    public static boolean getRightJoyStick(){
        // The default true is passed to SpUtils, so the null branch is reached only if SpUtils
        // itself yields null; the write-back then makes the next call take the first branch.
        Boolean gs_right_joystick = SpUtils.getBoolean("gs_right_joystick", true);
        if (gs_right_joystick != null) {
            return gs_right_joystick;
        }else {
            SpUtils.putBoolean("gs_right_joystick", true);
            return true;
        }
    }

    public static int getRightJoyStickDelicacy(){

        // Returned as stored, with 50 while the key is absent; nothing here clamps the value to a
        // range.
        return SpUtils.getInt("gs_right_joystick_delicacy", 50);

    }

    public static String getOutsideDeviceShock(){
        String device_shock = SpUtils.getString("gs_outside_device_shock", "");
        if (device_shock != null && !device_shock.equals("")) {
            return device_shock;
        }else {
            // Storing "0" lets later readers of the raw key see the same value this getter
            // returned; the frame, network, face-scale, display-level and archive-type getters
            // follow the same pattern.
            SpUtils.putString("gs_outside_device_shock", "0");
            return "0";
        }

    }


    public static String getMkSetting(){
        String mk_setting = SpUtils.getString("gs_mksetting", "");
        if (mk_setting != null && !mk_setting.equals("")) {
            return mk_setting;
        }else {

            // Unlike its neighbours, this getter does not store the "mouse" default, so the key
            // stays unset until something else writes it.
            return "mouse";
        }
    }

    public static int getMouseDelicacy(){
        // setMouseSensitivity writes this exact key string, so both must keep the same spelling or
        // reads fall back to 100.
        return SpUtils.getInt("gs_mosue_delicacy", 100);
    }

    public static String getShowFrameInfo(){
        String show_frame = SpUtils.getString("gs_show_FRAME_INFO", "");
        if (show_frame != null && !show_frame.equals("")) {
            return show_frame;
        }else {
            SpUtils.putString("gs_show_FRAME_INFO", "0");
            return "0";
        }
    }

    public static String getShowNetworkInfo(){
        String show_network = SpUtils.getString("gs_show_network_info", "");
        if (show_network != null && !show_network.equals("")) {
            return show_network;
        }else {
            SpUtils.putString("gs_show_network_info", "0");
            return "0";
        }

    }

    public static String getShowFaceScale(){
        String show_face_scale = SpUtils.getString("gs_show_face_scale", "");
        if (show_face_scale != null && !show_face_scale.equals("")) {
            return show_face_scale;
        }else {
            SpUtils.putString("gs_show_face_scale", "full");
            return "full";
        }
    }

    public static String getDisplayLevel(){
        String display_level = SpUtils.getString("game_diaplay_grade_level", "");
        if (display_level != null && !display_level.equals("")) {
            return display_level;
        }else {
            // Level "8" is also the fallback of getDisplayLevelToName, so an unset level and an
            // unknown level show the same name.
            SpUtils.putString("game_diaplay_grade_level", "8");
            return "8";
        }
    }

    /**
     * Maps the level strings "6" to "10" onto five display names. Any other string keeps the
     * initial value, so "11" gives the same name as "8". A null level throws NullPointerException,
     * because a switch on a null String does.
     */
    public static String getDisplayLevelToName(String level){
        String level_name = "高清";
        switch (level){
            case "6":
                level_name = "光速";
                break;
            case "7":
                level_name = "标清";
                break;
            case "8":
                level_name = "高清";
                break;
            case "9":
                level_name = "超清";
                break;
            case "10":
                level_name = "蓝光";
                break;
        }
        return level_name;
    }

    /**
     * Inverse of getDisplayLevelToName. Each of the five names maps back to its level, so a round
     * trip of "9" returns "9". An unknown name yields "8", and a null name throws in the same way.
     */
    public static String getNameToDisplayLevel(String name){
        String level_name = "8";
        switch (name){
            case "光速":
                level_name = "6";
                break;
            case "标清":
                level_name = "7";
                break;
            case "高清":
                level_name = "8";
                break;
            case "超清":
                level_name = "9";
                break;
            case "蓝光":
                level_name = "10";
                break;
        }
        return level_name;
    }

    public static String getStartUpArchiveType(){
        String archive_type = SpUtils.getString("start_up_archive_type", "");

        if (archive_type != null && !archive_type.equals("")) {
            return archive_type;
        }else {
            SpUtils.putString("start_up_archive_type", "0");
            return "0";
        }
    }

    /**
     * Returns null rather than an empty string when unset, so callers must null-check the id;
     * getStartUpArchiveParameter and getQueueId behave the same way.
     */
    public static String getStartUpArchiveId(){
        String archive_id = SpUtils.getString("start_up_archive_id", "");
        if (archive_id != null && !archive_id.equals("")) {
            return archive_id;
        }
        return null;
    }

    public static String getStartUpArchiveParameter(){
        String parameter = SpUtils.getString("start_up_parameter", "");
        if (parameter != null && !parameter.equals("")) {
            return parameter;
        }
        return null;
    }

    public static String getGameKeyCurrent() {
        String current_key = SpUtils.getString("game_key_current", "");
        if (current_key != null && !current_key.equals("")) {
            return current_key;
        }
        // Unlike the null from getStartUpArchiveId, an unset key here gives "", so callers test
        // for empty text; getGameIdCurrent does the same.
        return "";
    }
    public  static String getGameIdCurrent(){
        String current_id = SpUtils.getString("game_id_current", "");
        if (current_id != null && !current_id.equals("")) {
            return current_id;
        }
        return "";
    }

    public static String getUserGameState(){
        String state = SpUtils.getString("user_game_state", "");
        if (state != null && !state.equals("")) {
            return state;
        }
        return "99";//如果没有值，则默认不处理

    }

    public static String getHangUpTime(){
        String hang_up_time = SpUtils.getString("game_hangup_time", "");
        if (hang_up_time != null && !hang_up_time.equals("")) {
            return hang_up_time;
        }
        // The "0" default is returned without being stored, as are the "99" above and the "5" and
        // "1" defaults below.
        return "0";//如果没有值，则默认不处理
    }

    public static String getQueueId(){
        String  queue_id = SpUtils.getString("game_queue_id", "");
        if (queue_id != null && !queue_id.equals("")) {
            return queue_id;
        }
        return null;
    }

    public static String getAccountFreeTime(){
        String  free_tiem = SpUtils.getString("account_free_time", "");
        if (free_tiem != null && !free_tiem.equals("")) {
            return free_tiem;
        }
        return "";
    }

    public static String getAccountDiamond(){
        String  diamond = SpUtils.getString("account_diamond", "");
        if (diamond != null && !diamond.equals("")) {
            return diamond;
        }
        return "";
    }

    public static String getAccountCoin(){
        String  coin = SpUtils.getString("account_coin", "");
        if (coin != null && !coin.equals("")) {
            return coin;
        }
        return "";
    }

    public static String getDaiJiTime() {
        String  daiji_time = SpUtils.getString("gs_daiji_time", "");
        if (daiji_time != null && !daiji_time.equals("")) {
            return daiji_time;
        }
        return "5";
    }

    public static String getGs_Key_Shock() {
        String  key_shock = SpUtils.getString("gs_key_shock", "");
        if (key_shock != null && !key_shock.equals("")) {
            return key_shock;
        }
        return "1";
    }

    public static String get_GS_IS_SHOW_KEYBOARD() {
        String  is_show_keyboard = SpUtils.getString("gs_is_show_keyboard", "");
        if (is_show_keyboard != null && !is_show_keyboard.equals("")) {
            return is_show_keyboard;
        }
        return "1";
    }




    public static String getScId(){

        String  sc_id = SpUtils.getString("sc_id", "");
        if (sc_id != null && !sc_id.equals("")) {
            return sc_id;
        }
        return "";

    }

    public static String getMaxHangUpTime() {

        String max_hang_up_time = SpUtils.getString("account_hang_up_time", "");
        if (max_hang_up_time != null && !max_hang_up_time.equals("")) {
            return max_hang_up_time;
        }
        return "";

    }



    public static String getCUSTOMLAYOUT_PROGRAM() {
        String custom_program = SpUtils.getString("CustomLayoutProgram", "");
        if (custom_program != null && !custom_program.equals("")) {
            return custom_program;
        }else {
           return "";
        }
    }

    public static String getGS_TRANSPARENCY_NUM() {
        String transparency_num = SpUtils.getString("gs_transparency_num", "");
        if (transparency_num != null && !transparency_num.equals("")) {
            return transparency_num;
        }else {
           // Neither this 50 nor the 70 for brightness is written back, so the key stays unset
           // until something writes it.
           return "50";
        }
    }



    public static String getGS_PICTURE_BRIGHTNESS() {
        String picture_ = SpUtils.getString("gs_picture_brightness", "");
        if (picture_ != null && !picture_.equals("")) {
            return picture_;
        }else {
            return "70";
        }
    }

    public static String getIS_SHOW_GAME_LAYOUT_TIP() {
        String tip_setting = SpUtils.getString("is_show_game_layout_tip", "");
        if (tip_setting != null && !tip_setting.equals("")) {
            return tip_setting;
        }else {
            // An unset or empty tip flag gives null, which getLayoutTipFlag passes on unchanged.
            return null;
        }

    }

    /**
     * Compares two stored game ids. It returns "yes" when both are set and equal, "no" when both
     * are set and differ, and "error" when either is null or empty. For example, a tmp gid of "12"
     * gives "yes" with a current id of "12", "no" with "34", and "error" with an empty current id.
     * Each call logs under the ZSS tag.
     */
    public static String isInOtherGameActivity() {
        Log.i("ZSS", "isInOtherGameActivity");
        String tmp_gid = SpUtils.getString("game_tmp_game_gid", "");
        //获取当前的gid
        String current_id = SpUtils.getString("game_id_current", "");
        if (tmp_gid != null && !tmp_gid.equals("")) {
            //判断current gid是否有值
            if (current_id != null && !current_id.equals("")) {
                //比较排队的gid和当前的gid
                if (tmp_gid.equals(current_id)) {
                    //相同
                    return "yes";
                } else {
                    //不同
                    return "no";
                }
            } else {
                Log.i("ZSS", "isInOtherGameActivity=排队的gid空");
                return "error";
            }

        }
        Log.i("ZSS", "isInOtherGameActivity=临时存储的gid空");
        return "error";


    }


    public static String getUserKEY() {
        String token = SpUtils.getString("user_key", "");

        if (token != null && !token.equals("")) {
            return token;
        }
        // The default is display text rather than an empty value, so an unset key cannot be told
        // apart from one that stores that same text; getNickName uses the same default.
        return "未登录";
    }

    public static String getNickName() {
        String nick_anme = SpUtils.getString("nick_name", "");
        if (nick_anme != null && !nick_anme.equals("")) {
            return nick_anme;
        }
        return "未登录";
    }

    public static String getTMP_IS_NO_REMIND_GAME_KEY() {
        String game_key = SpUtils.getString("tmp_is_no_remind_game_key", "");
        if (game_key != null && !game_key.equals("")) {
            return game_key;
        }
        return "";
    }


    public static String getChannel() {
        String channel = SpUtils.getString("channel_k", "");
        if (channel != null && !channel.equals("")) {
            return channel;
        }
        // Falls back to "gf" when no channel is stored; getChannelKey forwards here.
        return "gf";
    }

    public static String getGameFloatCurrentImg() {
        String img = SpUtils.getString("game_float_img", "");
        if (img != null && !img.equals("")) {
            return img;
        }
        return "";
    }

    public static String getGameQueueCurrentNum() {
        String num = SpUtils.getString("game_queue_num", "");
        if (num != null && !num.equals("")) {
            return num;
        }
        return "";
    }

    // The settings as the screens read them.

    public static String getDisplayGrade() {
        // Forwards to getDisplayLevel, so a first read through this alias also stores "8".
        return getDisplayLevel();
    }

    public static String getPlayQueueId() {
        return getQueueId();
    }

    /** The id of the game the user queues for (set from its queue status, or from the server at the start). */
    public static String getQueueGameId() {
        // Unlike the store-backed getters, this returns the static ThemeColors.queueGameId field
        // as it stands at the call.
        return ThemeColors.queueGameId;
    }

    /** "1" while queueing (the user game state). */
    public static String getQueueState() {
        return getUserGameState();
    }

    public static String getNoRemindGameKeys() {
        return getTMP_IS_NO_REMIND_GAME_KEY();
    }

    public static String getChannelKey() {
        return getChannel();
    }

    public static String getGold() {
        // Gold comes from the account_coin key, while getCoin below comes from account_diamond.
        return getAccountCoin();
    }

    public static String getCoin() {
        return getAccountDiamond();
    }

    public static String getFreeTimes() {
        return getAccountFreeTime();
    }

    public static String getLayoutTipFlag() {
        return getIS_SHOW_GAME_LAYOUT_TIP();
    }

    public static String getScreenBrightness() {
        return getGS_PICTURE_BRIGHTNESS();
    }

    public static String getShowKeyboard() {
        return get_GS_IS_SHOW_KEYBOARD();
    }

    public static String getKeyboardVibrate() {
        return getGs_Key_Shock();
    }

    public static String getOutsideDeviceVibrate() {
        return getOutsideDeviceShock();
    }

    public static String getMouseMode() {
        return getMkSetting();
    }

    public static String getFullScreen() {
        // Through getShowFaceScale, a first read here stores "full" when the key is unset.
        return getShowFaceScale();
    }

    public static String getShowNetInfo() {
        return getShowNetworkInfo();
    }

    public static String getShowScreenQuality() {
        return getShowFrameInfo();
    }

    /** The game screen's guard against accidental touches: "1" on, "0" (unset) off. */
    public static String getTouchGuard() {
        // An unset key reads as "0" without being stored, and any other stored string is returned
        // as it is.
        String touch_guard = SpUtils.getString("gs_touch_guard", "");
        if (touch_guard != null && !touch_guard.equals("")) {
            return touch_guard;
        }
        return "0";
    }

    public static String getHoldTime() {
        return getDaiJiTime();
    }

    public static int getTouchSensitivity() {
        return getRightJoyStickDelicacy();
    }

    public static int getMouseSensitivity() {
        return getMouseDelicacy();
    }

    /**
     * Writes the key that getRightJoyStickDelicacy and getTouchSensitivity read, which replaces
     * their default of 50.
     */
    public static void setSlideSensitivity(Integer value) {
        SpUtils.putInt("gs_right_joystick_delicacy", value);
    }

    /**
     * Writes the key that getMouseDelicacy and getMouseSensitivity read, which replaces their
     * default of 100.
     */
    public static void setMouseSensitivity(Integer value) {
        SpUtils.putInt("gs_mosue_delicacy", value);
    }

    /** The time the app was last used, in milliseconds as text; null before the first use. */
    public static String getLastUseTime() {
        String time = SpUtils.getString("tmp_app_use_time", "");
        // An empty stored string and an absent key both give null, so callers test for null.
        return time.isEmpty() ? null : time;
    }

    public static boolean isTeenModeOpen() {
        // Teen mode stays off until the flag is stored as true.
        return SpUtils.getBoolean("is_open_teen_mode", false);
    }

    /** Recharging is closed in teen mode. */
    public static boolean isRechargeRestricted() {
        return isTeenModeOpen();
    }

    /** The high-config tier is offered on every device; a game's own high_source flag decides. */
    public static boolean isHighConfigEnabled() {
        return true;
    }

    public static boolean isHighConfigSupported() {
        // Returns the constant true from isHighConfigEnabled.
        return isHighConfigEnabled();
    }
}
