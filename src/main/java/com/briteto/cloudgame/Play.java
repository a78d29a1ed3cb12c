/*
 * Launches the two play screens: a local emulator session and a streamed session. Each method
 * copies the fields of a prefs object into a Bundle under fixed string keys, attaches the Bundle
 * to an explicit Intent and starts the target activity. The receiving activity must therefore read
 * back the same keys with the same value types.
 */
package com.briteto.cloudgame;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.belbevan.MAME4all;
import com.briteto.cloudgame.handle.GamePrefs;

import wwyl.sg.RtcActivity;
import wwyl.sg.StreamGamePrefs;

public class Play {

    /**
     * Every value is put as a String, including ids such as SC_ID. A null field is stored as a
     * null extra, not skipped.
     */
    public static void emulator(Context context, GamePrefs gamePrefs){
        Bundle bundle = new Bundle();
        bundle.putString("GAME", gamePrefs.game);
        bundle.putString("PLAYER", gamePrefs.players);
        bundle.putString("KEYMAP", gamePrefs.keyMap);
        bundle.putString("SC_ID", gamePrefs.sc_id);
        bundle.putString("CHANNEL_TOKEN", gamePrefs.channel_token);
        bundle.putString("VERSION_CODE", gamePrefs.version_code);
        bundle.putString("VERSION_NAME", gamePrefs.version_name);
        bundle.putString("OS", gamePrefs.os);
        bundle.putString("DEVICE_ID", gamePrefs.device_id);

        Intent intent = new Intent(context, MAME4all.class);
        intent.putExtras(bundle);
        // FLAG_ACTIVITY_NEW_TASK is needed when the context is not an Activity, such as an
        // application context, because Android refuses to start an activity from such a context
        // without it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startRtcActivity(Context context, StreamGamePrefs gamePrefs){
        Bundle bundle = new Bundle();
        // This Bundle mixes int and String values. Reading an int key such as KEY_PLAY_TYP with
        // getString, or the reverse, returns the default value instead of the stored one.
        bundle.putInt("KEY_PLAY_TYP", gamePrefs.play_type);
        bundle.putString("KEY_SERVER", gamePrefs.msUrl);
        bundle.putString("KEY_UA", gamePrefs.sn);
        bundle.putString("KEY_GS", gamePrefs.gl_key);
        bundle.putString("KEY_GS_IP", gamePrefs.gl_ip);
        bundle.putString("KEY_DISPLAY_RESOLUTION", gamePrefs.game_resolution);
        bundle.putString("KEY_DISPLAY_FPS", gamePrefs.game_fps);
        bundle.putString("KEY_TURN", gamePrefs.turnUrl);
        bundle.putString("KEY_TURN_USR", gamePrefs.turnUsr);
        bundle.putString("KEY_TURN_PSW", gamePrefs.turnPsw);
        bundle.putString("KEY_GAME", gamePrefs.game);
        bundle.putString("KEY_PLAYERS", gamePrefs.players);
        bundle.putString("KEY_KEYMAP", gamePrefs.keyMap);
        bundle.putString("KEY_CHANNEL_TOKEN", gamePrefs.channel_token);
        bundle.putString("KEY_VERSION_CODE", gamePrefs.version_code);
        bundle.putString("KEY_VERSION_NAME", gamePrefs.version_name);
        bundle.putString("KEY_OS", gamePrefs.os);
        bundle.putString("KEY_GAME_ID", gamePrefs.game_id);
        bundle.putString("KEY_GAME_SC_ID", gamePrefs.sc_id);
        bundle.putInt("KEY_FORCE_SW_DEC", gamePrefs.force_soft_dec);
        bundle.putString("KEY_FORCE_RES", gamePrefs.force_res);
        bundle.putInt("KEY_SN_ID", gamePrefs.sn_user_id);
        bundle.putInt("KEY_AD_ROLL_TIME", gamePrefs.ad_roll_time);
        bundle.putInt("KEY_AD_SHOW_TIME", gamePrefs.ad_show_time);
        // Serializable values are written out by serialization when the intent is delivered, so
        // these lists and everything they hold must be serializable for the launch to succeed.
        bundle.putSerializable("KEY_AD_IMGS", gamePrefs.adImages);
        bundle.putSerializable("KEY_TURNS", gamePrefs.turns);
        bundle.putString("KEY_PLAY_CONFIG", gamePrefs.play_config);
        bundle.putInt("KEY_ROOM_ID", gamePrefs.room_id);
        bundle.putString("KEY_PLAY_GAME_ARGS", gamePrefs.game_args);

        Intent intent = new Intent(context, RtcActivity.class);
        intent.putExtras(bundle);
        // setFlags replaces any existing flags, while emulator uses addFlags; on a fresh Intent
        // both leave only NEW_TASK set.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

}
