/*
 * Process-wide static fields with no methods: any code may set them, and they keep their last
 * values until changed or until the process ends. gamePara starts as a new GamePara.
 */
package com.briteto.roamtool.rt;

/**
 * The cloud game being started or played: the device serial, the session (sc_id) and record, the
 * gamepad layout, the queue, whether an ad goes first, the decrypted game string for the engine
 * and the game's parameters.
 */
public class CloudGameConfig {
    public static String sn = "";
    public static int as_sc_id;
    public static int record_id;
    public static int handle_custom_id;
    public static int play_queue_id;
    public static int queue_pos;
    public static int is_show_ad;
    public static String game_handle_img;
    /**
     * Null until something sets it; CloudGameActivity passes it to the engine as it is.
     */
    public static String gameString;
    public static GamePara gamePara = new GamePara();
}
