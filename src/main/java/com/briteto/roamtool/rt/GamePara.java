/*
 * A plain mutable holder; one instance of it sits in CloudGameConfig.gamePara.
 */
package com.briteto.roamtool.rt;

import android.os.Build;

/**
 * What a game is started with (jyapi/playGame): the game, its room and archive, the picture grade
 * and whether an ad goes first. Texts start empty (the model is the device's), as the form sends
 * each of them.
 */
public class GamePara {
    public String game_key = "";
    public String room_name = "";
    /**
     * Read once, when the object is created.
     */
    public String model_name = Build.MODEL;
    public String save_time = "";
    public String save_from = "";
    /**
     * The ints read 0 until set.
     */
    public int room_id;
    public int room_user_id;
    public int archive_id;
    public int display_grade;
    public boolean showAd;
}
