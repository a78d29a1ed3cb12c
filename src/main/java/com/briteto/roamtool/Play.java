/*
 * Static launchers that turn a PlayInfo into an Intent for the matching game screen. Each PlayInfo
 * constructor fills only the fields its kind of game uses, and each launcher reads only those; the
 * rest stay null or 0. cloudGame also writes the mode and restart flag into the shared JyConfig
 * before starting the screen.
 */
package com.briteto.roamtool;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.briteto.jyengine.JyConfig;
import com.briteto.roamtool.rt.CloudGameActivity;
import com.briteto.roamtool.ui.H5GamesActivity;
import com.seleuco.mame4droid.MAME4droid;

/**
 * Opens the screen of a game the portal started: the cloud game (engine), an H5 game (its
 * unpacked page) or an emulator game (its ROM).
 */
public class Play {

    /**
     * What the screen needs of the game.
     */
    public static class PlayInfo {
        public String icon;
        public String url;
        public String key;
        public int scId;
        public boolean ad;
        /**
         * Set only through setHandle_custom_id, stays 0 when never set, and only cloudGame sends
         * it.
         */
        public int handle_custom_id;

        /**
         * A cloud game: its icon and session.
         */
        public PlayInfo(String icon, int scId, boolean ad) {
            this.icon = icon;
            this.scId = scId;
            this.ad = ad;
        }

        /**
         * An H5 game: its page, key and session.
         */
        public PlayInfo(String url, String key, int scId, boolean ad) {
            this.url = url;
            this.key = key;
            this.scId = scId;
            this.ad = ad;
        }

        /**
         * An emulator game: its ROM's key.
         */
        public PlayInfo(String key, boolean ad) {
            this.key = key;
            this.ad = ad;
        }

        public void setHandle_custom_id(int handle_custom_id) {
            this.handle_custom_id = handle_custom_id;
        }
    }

    /**
     * Opens the cloud game screen, which starts the engine session in the given mode with
     * CloudGameConfig.gameString.
     */
    public static void cloudGame(Activity activity, JyConfig.START_GAME_MODE mode, PlayInfo info, boolean enableRestart) {
        // Written to the shared config before startActivity, in addition to being sent as an
        // extra.
        JyConfig.getInstance().startGameMode = mode;
        JyConfig.getInstance().enable_restart_game = enableRestart;
        Intent intent = new Intent(activity, CloudGameActivity.class);
        // START_GAME_MODE travels as a Serializable extra. CloudGameActivity reads it back with
        // getSerializableExtra and starts a normal session when it is absent.
        intent.putExtra("start_game_mode", mode);
        intent.putExtra("showSplash", true);
        intent.putExtra("gameIcon", info.icon);
        // CloudGameActivity reports this scId to jyapi/stopGame on exit. When the extra is
        // missing, it falls back to CloudGameConfig.as_sc_id.
        intent.putExtra("scId", info.scId);
        intent.putExtra("showAd", info.ad);
        intent.putExtra("handle_custom_id", info.handle_custom_id);
        activity.startActivity(intent);
    }

    /**
     * Opens the H5 game screen on the game's page.
     */
    public static void h5Game(Activity activity, PlayInfo info) {
        // The path, key, scId and ad come from the H5 constructor; a PlayInfo built another way
        // sends a null path.
        Intent intent = new Intent(activity, H5GamesActivity.class);
        intent.putExtra("gamePath", info.url);
        intent.putExtra("gameKey", info.key);
        intent.putExtra("scId", info.scId);
        intent.putExtra("showAd", info.ad);
        activity.startActivity(intent);
    }

    /**
     * Opens the emulator on the downloaded ROM.
     */
    public static void emulator(Context context, PlayInfo info) {
        Intent intent = new Intent(context, MAME4droid.class);
        // Only the ROM key and the ad flag reach the emulator.
        intent.putExtra("GAME", info.key);
        intent.putExtra("showAd", info.ad);
        // The context may not be an Activity, and starting an activity from a non-activity context
        // needs FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
