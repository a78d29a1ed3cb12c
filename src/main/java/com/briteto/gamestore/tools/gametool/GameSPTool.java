package com.briteto.gamestore.Tools.gametool;

import android.util.Log;

import com.android.common.utils.SPUtils;

/**
 * Static accessors over the SPUtils store. A null or empty stored string counts as unset. Some
 * getters write their default back on that path, so later reads find it stored. Others only return
 * the default and leave the store untouched. Numeric settings are kept as strings, and callers
 * parse them.
 */
public class GameSPTool {


    /**
     * SPUtils returns a boxed Boolean here. When it is null, true is written back so that later
     * reads find a stored value.
     */
    public static boolean getRightJoyStick(){
        Boolean gs_right_joystick = SPUtils.getBoolean("gs_right_joystick", true);
        if (gs_right_joystick != null) {
            return gs_right_joystick;
        }else {
            SPUtils.putBoolean("gs_right_joystick", true);
            return true;
        }
    }

    public static int getRightJoyStickDelicacy(){

        return SPUtils.getInt("gs_right_joystick_delicacy", 50);

    }

    /**
     * On first read, "0" is stored as well as returned, so later reads get the same value from the
     * store.
     */
    public static String getOutsideDeviceShock(){
        String device_shock = SPUtils.getString("gs_outside_device_shock", "");
        if (device_shock != null && !device_shock.equals("")) {
            return device_shock;
        }else {
            SPUtils.putString("gs_outside_device_shock", "0");
            return "0";
        }

    }


    /**
     * "mouse" is returned but not stored, so the key stays unset until something else writes it.
     */
    public static String getMkSetting(){
        String mk_setting = SPUtils.getString("gs_mksetting", "");
        if (mk_setting != null && !mk_setting.equals("")) {
            return mk_setting;
        }else {

            return "mouse";
        }
    }

    public static int getMouseDelicacy(){
        return SPUtils.getInt("gs_mosue_delicacy", 100);
    }

    public static String getShowFrameInfo(){
        String show_frame = SPUtils.getString("gs_show_FRAME_INFO", "");
        if (show_frame != null && !show_frame.equals("")) {
            return show_frame;
        }else {
            SPUtils.putString("gs_show_FRAME_INFO", "0");
            return "0";
        }
    }

    public static String getShowNetworkInfo(){
        String show_network = SPUtils.getString("gs_show_network_info", "");
        if (show_network != null && !show_network.equals("")) {
            return show_network;
        }else {
            SPUtils.putString("gs_show_network_info", "0");
            return "0";
        }

    }

    public static String getShowFaceScale(){
        String show_face_scale = SPUtils.getString("gs_show_face_scale", "");
        if (show_face_scale != null && !show_face_scale.equals("")) {
            return show_face_scale;
        }else {
            SPUtils.putString("gs_show_face_scale", "full");
            return "full";
        }
    }

    /**
     * When the level is unset, "8" is stored. It is the level that getDisplayLevelToName maps to
     * "高清".
     */
    public static String getDisplayLevel(){
        String display_level = SPUtils.getString("game_diaplay_grade_level", "");
        if (display_level != null && !display_level.equals("")) {
            return display_level;
        }else {
            SPUtils.putString("game_diaplay_grade_level", "8");
            return "8";
        }
    }

    /**
     * Takes the level strings "6" to "10". Any other value falls back to "高清". A null level throws
     * NullPointerException, because Java switches on String call hashCode.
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
     * This is the inverse of getDisplayLevelToName. An unknown name falls back to "8", and a null
     * name throws NullPointerException.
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
        String archive_type = SPUtils.getString("start_up_archive_type", "");

        if (archive_type != null && !archive_type.equals("")) {
            return archive_type;
        }else {
            SPUtils.putString("start_up_archive_type", "1");
            return "0";
        }
    }

    /**
     * Returns null instead of an empty string when unset, so callers must null-check.
     */
    public static String getStartUpArchiveId(){
        String archive_id = SPUtils.getString("start_up_archive_id", "");
        if (archive_id != null && !archive_id.equals("")) {
            return archive_id;
        }
        return null;
    }

    public static String getStartUpArchiveParameter(){
        String parameter = SPUtils.getString("start_up_parameter", "");
        if (parameter != null && !parameter.equals("")) {
            return parameter;
        }
        return null;
    }

    public static String getGameKeyCurrent() {
        String current_key = SPUtils.getString("game_key_current", "");
        if (current_key != null && !current_key.equals("")) {
            return current_key;
        }
        return "";
    }
    public  static String getGameIdCurrent(){
        String current_id = SPUtils.getString("game_id_current", "");
        if (current_id != null && !current_id.equals("")) {
            return current_id;
        }
        return "";
    }

    public static String getUserGameState(){
        String state = SPUtils.getString("user_game_state", "");
        if (state != null && !state.equals("")) {
            return state;
        }
        return "99";//如果没有值，则默认不处理

    }

    public static String getHangUpTime(){
        String hang_up_time = SPUtils.getString("game_hangup_time", "");
        if (hang_up_time != null && !hang_up_time.equals("")) {
            return hang_up_time;
        }
        return "0";//如果没有值，则默认不处理
    }

    /**
     * Returns null when unset, the same as getStartUpArchiveId.
     */
    public static String getQueueId(){
        String  queue_id = SPUtils.getString("game_queue_id", "");
        if (queue_id != null && !queue_id.equals("")) {
            return queue_id;
        }
        return null;
    }

    public static String getAccountFreeTime(){
        String  free_tiem = SPUtils.getString("account_free_time", "");
        if (free_tiem != null && !free_tiem.equals("")) {
            return free_tiem;
        }
        return "";
    }

    public static String getAccountDiamond(){
        String  diamond = SPUtils.getString("account_diamond", "");
        if (diamond != null && !diamond.equals("")) {
            return diamond;
        }
        return "";
    }

    public static String getAccountCoin(){
        String  coin = SPUtils.getString("account_coin", "");
        if (coin != null && !coin.equals("")) {
            return coin;
        }
        return "";
    }

    public static String getDaiJiTime() {
        String  daiji_time = SPUtils.getString("gs_daiji_time", "");
        if (daiji_time != null && !daiji_time.equals("")) {
            return daiji_time;
        }
        return "5";
    }

    public static String getGs_Key_Shock() {
        String  key_shock = SPUtils.getString("gs_key_shock", "");
        if (key_shock != null && !key_shock.equals("")) {
            return key_shock;
        }
        return "1";
    }

    public static String get_GS_IS_SHOW_KEYBOARD() {
        String  is_show_keyboard = SPUtils.getString("gs_is_show_keyboard", "");
        if (is_show_keyboard != null && !is_show_keyboard.equals("")) {
            return is_show_keyboard;
        }
        return "1";
    }




    public static String getScId(){

        String  sc_id = SPUtils.getString("sc_id", "");
        if (sc_id != null && !sc_id.equals("")) {
            return sc_id;
        }
        return "";

    }

    public static String getMaxHangUpTime() {

        String max_hang_up_time = SPUtils.getString("account_hang_up_time", "");
        if (max_hang_up_time != null && !max_hang_up_time.equals("")) {
            return max_hang_up_time;
        }
        return "";

    }



    public static String getCUSTOMLAYOUT_PROGRAM() {
        String custom_program = SPUtils.getString("CustomLayoutProgram", "");
        if (custom_program != null && !custom_program.equals("")) {
            return custom_program;
        }else {
           return "";
        }
    }

    public static String getGS_TRANSPARENCY_NUM() {
        String transparency_num = SPUtils.getString("gs_transparency_num", "");
        if (transparency_num != null && !transparency_num.equals("")) {
            return transparency_num;
        }else {
           return "50";
        }
    }



    public static String getGS_PICTURE_BRIGHTNESS() {
        String picture_ = SPUtils.getString("gs_picture_brightness", "");
        if (picture_ != null && !picture_.equals("")) {
            return picture_;
        }else {
            return "70";
        }
    }

    /**
     * Returns null rather than a default when unset, so callers must null-check before comparing.
     */
    public static String getIS_SHOW_GAME_LAYOUT_TIP() {
        String tip_setting = SPUtils.getString("is_show_game_layout_tip", "");
        if (tip_setting != null && !tip_setting.equals("")) {
            return tip_setting;
        }else {
            return null;
        }

    }

    /**
     * Returns one of three strings. "yes" means the stored temporary gid equals the current gid,
     * and "no" means they differ. "error" means either gid is unset. The temporary gid is checked
     * first, so when both are empty only its log line is written.
     */
    public static String isInOtherGameActivity() {
        Log.i("ZSS", "isInOtherGameActivity");
        String tmp_gid = SPUtils.getString("game_tmp_game_gid", "");
        //获取当前的gid
        String current_id = SPUtils.getString("game_id_current", "");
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


    /**
     * Returns the sentinel "未登录" instead of an empty string. Callers test for login by comparing
     * against it, not by checking for empty.
     */
    public static String getUserKEY() {
        String token = SPUtils.getString("user_key", "");

        if (token != null && !token.equals("")) {
            return token;
        }
        return "未登录";
    }

    /**
     * Uses the same "未登录" sentinel as getUserKEY when no name is stored.
     */
    public static String getNickName() {
        String nick_anme = SPUtils.getString("nick_name", "");
        if (nick_anme != null && !nick_anme.equals("")) {
            return nick_anme;
        }
        return "未登录";
    }

    public static String getTMP_IS_NO_REMIND_GAME_KEY() {
        String game_key = SPUtils.getString("tmp_is_no_remind_game_key", "");
        if (game_key != null && !game_key.equals("")) {
            return game_key;
        }
        return "";
    }


    /**
     * Falls back to "gf" without storing it.
     */
    public static String getChannel() {
        String channel = SPUtils.getString("channel_k", "");
        if (channel != null && !channel.equals("")) {
            return channel;
        }
        return "gf";
    }

    public static String getGameFloatCurrentImg() {
        String img = SPUtils.getString("game_float_img", "");
        if (img != null && !img.equals("")) {
            return img;
        }
        return "";
    }

    public static String getGameQueueCurrentNum() {
        String num = SPUtils.getString("game_queue_num", "");
        if (num != null && !num.equals("")) {
            return num;
        }
        return "";
    }
}
