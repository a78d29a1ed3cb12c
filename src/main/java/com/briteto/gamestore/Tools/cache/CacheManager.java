/*
 * Keeps app settings and custom button layouts in four ACache stores, "config", "gameSet",
 * "ctrlProperty" and "Layout", behind static methods. init must run before any other call, since
 * every store field stays null until then. Getters return a fixed default whenever
 * AppHelper.isEmptyValue reports the stored value as empty. The full and recent layout lists are
 * held in the static fields and written back to the "Layout" store after each change, and the
 * recent list is pruned to names that still exist in the full list. The last layout used by each
 * game is kept in the same store, keyed by the game name.
 */
package com.briteto.gamestore.Tools.cache;

import android.content.Context;
import android.util.Log;

import app.common.AppHelper;
import com.belbevan.common.util.ACache;
import com.briteto.gamestore.bean.customLayout.CustomLayoutBean;

public class CacheManager {
    /**
     * In-memory copy of every layout, starting as an empty bean; getAllLayouts reads the stored
     * copy only while this list is empty, so after the first load all reads and edits go through
     * this object.
     */
    public static CustomLayoutBean allLayouts = new CustomLayoutBean();
    /**
     * In-memory recent list, ordered newest first by updateRecentLayout, and loaded lazily in the
     * same way as allLayouts.
     */
    public static CustomLayoutBean recentLayouts = new CustomLayoutBean();
    /**
     * 移除旧的版本数据
     */
    public static final String IS_REMOVE = "removeOldVersionData";
    /**------------------------------------- 设备设置 --------------------------------------------*/
    public static final String KEY_GAME_HANDLE = "game_handle";
    /** 编码格式 */
    public static final String KEY_ENCODE_FORMAT = "encode_format";
    /** 解码类型 */
    public static final String KEY_DECODE_FORMAT = "decode_type";
    /** 帧率 */
    public static final String KEY_FPS = "fps";
    /** 分辨率 */
    public static final String KEY_PIXEL = "pixel";
    /** 免费时长 */
    public static final String KEY_FREE_TIME = "free_time";
    /** 免费时长开关 */
    public static final String KEY_FREE_OFF = "free_off";
    /** 自动启动 */
    public static final String KEY_AUTO_START = "auto_start";
    /** 振动 */
    public static final String KEY_VIBERATE = "viberate";
    /** 网络信息 */
    public static final String KEY_IS_SHOW_NETWORK_INFO = "qosNetwork";
    /** 画面信息 */
    public static final String KEY_IS_SHOW_FRAME_INFO = "qosGraphic";
    /** 操作信息 */
    public static final String KEY_IS_SHOW_CTRL_INFO = "is_Show_Ctrl_Info";
    /** 聊天信息 */
    public static final String KEY_IS_SHOW_CHAT_INFO = "is_Show_Chat_Info";

    /**------------------------------------- 游戏设置 --------------------------------------------*/
    /** 操作模式 */
    public static final String KEY_OPMODE = "opmode";
    /** 虚拟按键 */
    public static final String KEY_IS_SHOW_VIRTUAL_BUTTON = "virtualButtonShow";
    /** 右摇杆 */
    public static final String KEY_RIGHT_JOYSTICK = "right_joystick";
    /** 右摇杆-鼠标灵敏度 */
    public static final String KEY_RIGHT_JOYSTICK_DELICACY = "right_joystick_delicacy";
    /** 震动 */
    public static final String KEY_RUMBLE = "rumble";
    /** 键鼠灵敏度 */
    public static final String KEY_MOUSE_DELICACY = "mouse_delicacy";
    /** 键鼠按键透明度 */
    public static final String KEY_BTN_ALPHA = "btn_alpha";
    /** 键鼠设置 */
    public static final String KEY_MKSETTING = "mkSetting";
    /** 缩放比例 */
    public static final String KEY_SHOW_FACE_SCALE = "show_face_scale";
    /** 灵敏度 */
    public static final String KEY_SHOW_FACE_LEVEL = "show_face_level";

    /**-------------------------------------自定义按键布局--------------------------------------------*/
    /** 全部布局 */
    public static final String KEY_ALL_LAYOUT = "KEY_ALL_LAYOUT";
    /** 最近布局 */
    public static final String KEY_RECENT_LAYOUT = "KEY_RECENT_LAYOUT";

    /**
     * Each store is created in init; calling a getter or putter before init dereferences null.
     */
    private static ACache configACache;
    private static ACache gameSetACache;
    private static ACache ctrlPropertyACache;

    private static ACache layoutACache;

    /**
     * The layout store is set up last because setting it up also loads both lists and prunes the
     * recent one.
     */
    public static void init(Context mContext){
        setConfigCacheName(mContext);
        setGameSetCacheName(mContext);
        setCtrlProperty(mContext);
        setAllLayoutCacheName(mContext);
    }

    /**
     * 用户配置信息
     */
    private static void setConfigCacheName(Context mContext){
        configACache = ACache.get(mContext, "config");
    }

    /**
     * 游戏设置
     */
    private static void setGameSetCacheName(Context mContext){
        gameSetACache = ACache.get(mContext, "gameSet");
    }

    /**
     * 操作属性
     */
    private static void setCtrlProperty(Context mContext){
        ctrlPropertyACache = ACache.get(mContext, "ctrlProperty");
    }

    /**
     * 获取用户配置信息
     */
    public static String getConfig(String key){
        // On a miss the chain below picks a default by key; any key not listed falls through to
        // "auto", so for example getConfig(KEY_FPS) with nothing stored returns "auto".
        String value = configACache.getAsString(key);
        if(AppHelper.isEmptyValue(value)){
            //获取默认值
            if(AppHelper.isEqual(key, KEY_DECODE_FORMAT)){
                value = "auto";
            }else if(AppHelper.isEqual(key, KEY_FREE_OFF)){
                value = "0";
            }else if(AppHelper.isEqual(key, KEY_FREE_TIME)){
                value = "10";
            }else if(AppHelper.isEqual(key, KEY_AUTO_START)){
                value = "0";
            }else if(AppHelper.isEqual(key, KEY_VIBERATE)
                    || AppHelper.isEqual(key, KEY_IS_SHOW_NETWORK_INFO)
                    || AppHelper.isEqual(key, KEY_IS_SHOW_FRAME_INFO)){
                value = "off";
            }else if(AppHelper.isEqual(key, KEY_RIGHT_JOYSTICK)){
                value = "joystick";
            }else if(AppHelper.isEqual(key, KEY_RIGHT_JOYSTICK_DELICACY)){
                value = "50";
            }else if(AppHelper.isEqual(key, KEY_OPMODE)){
                value = "gamepad";
            }else if(AppHelper.isEqual(key, KEY_RUMBLE)){
                value = "off";
            }else if(AppHelper.isEqual(key, KEY_MKSETTING)){
                value = "mouse";
            }else{
                value = "auto";
            }
        }
        // Logs every lookup, including the defaults filled in above.
        Log.i("ZSS", "key:" + key + "value:" + value);
        return value;
    }

    /**
     * 保存用户配置信息
     */
    public static void putConfig(String key, String value){
        configACache.put(key, value);
    }

    /**
     * 保存按键透明度
     */
    public static void putBtnAlpha(int progress){
        // Stored as a decimal string so getBtnAlpha can parse it back with Integer.parseInt.
        ctrlPropertyACache.put(KEY_BTN_ALPHA, String.valueOf(progress));
    }
    /**
     * 获取按键透明度
     */
    public static int getBtnAlpha(){
        String value = ctrlPropertyACache.getAsString(KEY_BTN_ALPHA);
        if(AppHelper.isEmptyValue(value)){
            value = "0";
        }
        // A stored value that is not a decimal integer makes Integer.parseInt throw
        // NumberFormatException.
        return Integer.parseInt(value);
    }

    /**
     * 保存键鼠灵敏度
     */
    public static void putMouseDelicacy(int progress){
        ctrlPropertyACache.put(KEY_MOUSE_DELICACY, String.valueOf(progress));
    }
    /**
     * 获取键鼠灵敏度
     */
    public static int getMouseDelicacy(){
        String value = ctrlPropertyACache.getAsString(KEY_MOUSE_DELICACY);
        if(AppHelper.isEmptyValue(value)){
            // Unlike button alpha, mouse sensitivity defaults to 100 when nothing is stored.
            value = "100";
        }
        return Integer.parseInt(value);
    }

    /**
     * 保存游戏设置
     */
    public static void putGameSet(String key, boolean value){
        // Boxed so getGameSet can read it back with getAsObject and cast it to Boolean.
        gameSetACache.put(key, Boolean.valueOf(value));
    }

    /**
     * 获取游戏设置
     */
    public static boolean getGameSet(String key, boolean... defValue){
        Object o = gameSetACache.getAsObject(key);
        if(AppHelper.isEmptyValue(o)){
            // Only the first optional default is used and any extra ones are ignored; with none
            // given the result is false.
            return defValue != null && defValue.length > 0? defValue[0] : false;
        }else{
            // A value under this key that is not a Boolean makes the cast throw
            // ClassCastException.
            return (Boolean)o;
        }
    }

    /**
     * 缩放
     */
    public static void putFaceScale(String scale){
        // Kept in the gameSet store beside the boolean flags, but read with getAsString, not
        // getGameSet.
        gameSetACache.put(KEY_SHOW_FACE_SCALE, scale);
    }
    public static String getFaceScale(){
        String value = gameSetACache.getAsString(KEY_SHOW_FACE_SCALE);
        if(AppHelper.isEmptyValue(value)){
            value = "full";
        }
        return value;
    }

    /**
     * 灵敏度
     */
    public static void putFaceLevel(String level){
        gameSetACache.put(KEY_SHOW_FACE_LEVEL, level);
    }
    public static String getFaceLevel(){
        String value = gameSetACache.getAsString(KEY_SHOW_FACE_LEVEL);
        if(AppHelper.isEmptyValue(value)){
            value = "7";
        }
        return value;
    }

    private static void setAllLayoutCacheName(Context mContext) {
        layoutACache = ACache.get(mContext, "Layout");

        //先把已经保存的layout获取到
        CacheManager.getAllLayouts();
        CacheManager.getRecentLayouts();
        CacheManager.syncRecentLayoutsToAllLayouts();
    }

    /**
     * 全部布局
     */
    public static void putAllLayouts(CustomLayoutBean list){
        // An empty list is ignored, so this method can neither clear the memory copy nor the
        // stored copy.
        if(!list.getProgramList().isEmpty()){
            CacheManager.allLayouts = list;
            layoutACache.put(KEY_ALL_LAYOUT, list);
        }
    }

    public static CustomLayoutBean getAllLayouts(){
        // Reads the store only while the memory list is empty; after a load, later changes in the
        // store are not picked up.
        if(CacheManager.allLayouts.getProgramList().isEmpty()){
            Object o = layoutACache.getAsObject(KEY_ALL_LAYOUT);
            if(!AppHelper.isEmptyValue(o)) CacheManager.allLayouts = (CustomLayoutBean) o;
        }

        if(allLayouts != null){
            for(int i=0; i<allLayouts.getProgramList().size(); i++){
                CustomLayoutBean.Program startGameProgram = allLayouts.getProgramList().get(i);
                Log.i("ZSS", "show all" + ": " + startGameProgram.getProgramName()+" id:"+startGameProgram.getId());
            }
        }

        return CacheManager.allLayouts;
    }

    public static void removeOneFromAllLayouts(CustomLayoutBean.Program program){
        // Only the first non-system entry with the same program name is removed before the loop
        // stops; system entries with that name are kept.
        for(int i=0; i<allLayouts.getProgramList().size(); i++){
            CustomLayoutBean.Program startGameProgram = allLayouts.getProgramList().get(i);
            if(startGameProgram.isSystem()) continue;
            if(program.getProgramName().equals(startGameProgram.getProgramName())){
                Log.i("ZSS", "remove : " + program.getProgramName()+" id:"+program.getId());
                allLayouts.getProgramList().remove(i);
                // The whole list is written back after the removal so the store matches memory.
                layoutACache.put(KEY_ALL_LAYOUT, allLayouts);
                break;
            }
        }
    }

    public static void updateOneFromAllLayouts(CustomLayoutBean.Program program){
        //allLayouts不为空, 先移除所有之前的同名布局
        for(int i=0; i<allLayouts.getProgramList().size(); i++){
            CustomLayoutBean.Program startGameProgram = allLayouts.getProgramList().get(i);
            if(startGameProgram.isSystem()) continue;
            if(program.getProgramName().equals(startGameProgram.getProgramName())){
                Log.i("ZSS", "remove name: " + program.getProgramName()+" id:"+program.getId());
                allLayouts.getProgramList().remove(i);
                // Steps back after a removal so the entry that moved into slot i is checked too;
                // for example [sys A, B, B, C] updated with B becomes [A, C] and then [B, A, C].
                i--;
            }
        }
        //添加到第一位
        allLayouts.getProgramList().add(0, program);
        //再更新缓存
        layoutACache.put(KEY_ALL_LAYOUT, allLayouts);
    }

    /**
     * Matches the program's game name, not its program name, and returns the first hit in list
     * order; updateOneFromAllLayouts puts changed layouts at the front, so for each game the last
     * one updated there wins.
     */
    public static CustomLayoutBean.Program getLayoutForGame(String activityName) {
        if(allLayouts == null) return null;
        for(int i=0; i<allLayouts.getProgramList().size(); i++){
            CustomLayoutBean.Program startGameProgram = allLayouts.getProgramList().get(i);;
            String packageName = startGameProgram.getGameName();
            if(packageName != null && packageName.equals(activityName)){
                return startGameProgram;
            }
        }
        return null;
    }

    /**
     * 最近布局
     */
    public static void putRecentLayouts(CustomLayoutBean list){
        // As with putAllLayouts, an empty list leaves both the memory copy and the stored copy
        // unchanged.
        if(!list.getProgramList().isEmpty()){
            CacheManager.recentLayouts = list;
            layoutACache.put(KEY_RECENT_LAYOUT, list);
        }
    }

    public static CustomLayoutBean getRecentLayouts(){
        if(CacheManager.recentLayouts.getProgramList().isEmpty()){
            Object o = layoutACache.getAsObject(KEY_RECENT_LAYOUT);
            if(!AppHelper.isEmptyValue(o)) CacheManager.recentLayouts = (CustomLayoutBean) o;
        }
        for(int i=0; i<CacheManager.recentLayouts.getProgramList().size(); i++){
            CustomLayoutBean.Program startGameProgram = CacheManager.recentLayouts.getProgramList().get(i);
            Log.i("ZSS", "show recent" + ": " + startGameProgram.getProgramName()+" id:"+startGameProgram.getId());
        }
        return CacheManager.recentLayouts;
    }

    /**
     * Removes every entry with the program's name, system ones included, and writes the list back
     * after each removal.
     */
    public static void removeOneFromRecentLayouts(CustomLayoutBean.Program program){
        for(int i=0; i<CacheManager.recentLayouts.getProgramList().size(); i++){
            CustomLayoutBean.Program startGameProgram = CacheManager.recentLayouts.getProgramList().get(i);
            if(program.getProgramName().equals(startGameProgram.getProgramName())){
                Log.i("ZSS", "remove recent: " + program.getProgramName()+" id:"+program.getId());
                CacheManager.recentLayouts.getProgramList().remove(i);
                i--;
                layoutACache.put(KEY_RECENT_LAYOUT, CacheManager.recentLayouts);
            }
        }
    }

    //通过 allLayout 来同步 recentLayout
    public static void syncRecentLayoutsToAllLayouts() {
        // Entries whose program name is no longer in allLayouts are dropped; for example recent
        // [X, Y] with all [Y, Z] becomes [Y].
        if(recentLayouts == null) return;

        boolean hasChange = false;
        for(int i=0; i<recentLayouts.getProgramList().size(); i++){
            CustomLayoutBean.Program recentProgram = recentLayouts.getProgramList().get(i);
            //如果 allLayout 中没有 recentLayout 中的布局则视为不存在, 从 recentLayout 中移除
            if(!isProgramNameInAllLayouts(recentProgram)){
                hasChange = true;
                recentLayouts.getProgramList().remove(i);
                i--;
            }
        }

        // The store is written only when an entry was actually dropped.
        if(hasChange){
            layoutACache.put(KEY_RECENT_LAYOUT, recentLayouts);
        }
    }

    /**
     * Returns the newest recent layout for a game, matching its game name against activityName.
     */
    public static CustomLayoutBean.Program getRecentLayoutForGame(String activityName) {
        if(recentLayouts == null) return null;

        //一定要从头部开始找
        for(int i=0; i<recentLayouts.getProgramList().size(); i++){
            CustomLayoutBean.Program startGameProgram = recentLayouts.getProgramList().get(i);
            String packageName = startGameProgram.getGameName();
            if(packageName != null && packageName.equals(activityName)){
                Log.i("ZSS", "getRecentLayoutForGame" + ": " + startGameProgram.getProgramName()+" id:"+startGameProgram.getId());
                return startGameProgram;
            }
        }
        return null;
    }

    public static void updateRecentLayout(CustomLayoutBean.Program program){
        // A program whose name is not in allLayouts is not added, which keeps the recent list a
        // subset of the full list by name.
        if(!isProgramNameInAllLayouts(program)){
            return;
        }

        // Drops every older entry with the same program name and skips entries that have a null
        // name, so each name appears at most once.
        for(int i=0; i<recentLayouts.getProgramList().size(); i++){
            CustomLayoutBean.Program startGameProgram = recentLayouts.getProgramList().get(i);
            String packageName = startGameProgram.getProgramName();
            if(packageName == null) continue;
            if(packageName.equals(program.getProgramName())){
                Log.i("ZSS", "remove : " + startGameProgram.getProgramName()+" id:"+startGameProgram.getId());
                recentLayouts.getProgramList().remove(i);
                i--;
            }
        }
        // Inserted at the head so that front-to-back lookups return the most recent layout; the
        // list has no size limit here.
        recentLayouts.getProgramList().add(0, program);
        layoutACache.put(KEY_RECENT_LAYOUT, recentLayouts);
    }

    /**
     * Compares program names only, system entries included; an entry in allLayouts with a null
     * name makes equals throw NullPointerException.
     */
    public static boolean isProgramNameInAllLayouts(CustomLayoutBean.Program program){
        if(allLayouts == null) return false;

        for(int i=0; i<allLayouts.getProgramList().size(); i++){
            CustomLayoutBean.Program startGameProgram = allLayouts.getProgramList().get(i);
            // Logs every comparison, so a long list writes one log line per entry checked.
            Log.i("ZSS", program.getProgramName() + " =====" + startGameProgram.getProgramName() );
            if(startGameProgram.getProgramName().equals(program.getProgramName())){
                Log.i("ZSS", startGameProgram.getProgramName() + " ===== " + "return true");
                return true;
            }
        }

        return false;

    }

    /**
     * 获取游戏上次使用的布局
     */
    public static CustomLayoutBean.Program loadGameLastLayout(String gameName) {
        // The game name is the cache key in the "Layout" store, next to KEY_ALL_LAYOUT and
        // KEY_RECENT_LAYOUT.
        if(!AppHelper.isEmptyValue(gameName)){
            Object o = layoutACache.getAsObject(gameName);
            if(AppHelper.isEmptyValue(o)) {
                Log.i("ZSS", "loadGameLastLayout fail0");
                return null;
            }
            // Assumes whatever is stored under the game name is a Program; any other type makes
            // this cast throw ClassCastException.
            CustomLayoutBean.Program lastGameProgram = (CustomLayoutBean.Program) o;
            Log.i("ZSS", "loadGameLastLayout :"+lastGameProgram.toJson());
            return lastGameProgram;
        }else{
            Log.i("ZSS", "loadGameLastLayout fail1");
            return null;
        }
    }

    /**
     * 缓存游戏上次使用的布局
     */
    public static void saveGameLastLayout(String gameName, CustomLayoutBean.Program lastGameProgram) {
        // An empty game name or a null program only writes a log line, so the layout saved earlier
        // for that game stays.
        if(AppHelper.isEmptyValue(gameName) || lastGameProgram == null) {
            Log.i("ZSS", "saveGameLastLayout fail");
        } else {
            Log.i("ZSS", "saveGameLastLayout :"+lastGameProgram.toJson());
            layoutACache.put(gameName, lastGameProgram);
        }
    }
}
