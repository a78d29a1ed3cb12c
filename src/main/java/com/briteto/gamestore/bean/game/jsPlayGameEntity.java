package com.briteto.gamestore.bean.game;

/**
 * What the portal page hands over to start a game (PlayGame), with the game type codes 1 to 3.
 */
public class jsPlayGameEntity {




    // 1 =云游戏  2 模拟器游戏  3 H5游戏
    public static final int GAME_TYPE_COULD = 1;
    public static final int GAME_TYPE_EMULATOR = 2;
    public static final int GAME_TYPE_H5 = 3;

    public int type;
    public int ad;
    public String game_key;
    public String room_id;
    public String save_time;
    public String save_from;
    public String archive_id;
    public String room_user_id;
    public String game_handle_img;
}
