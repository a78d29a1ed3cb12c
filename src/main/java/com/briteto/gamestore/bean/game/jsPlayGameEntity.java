package com.briteto.gamestore.bean.game;

/**
 * Holds only the game type codes 1 to 3 described below.
 */
public class jsPlayGameEntity {




    // 1 =云游戏  2 模拟器游戏  3 H5游戏
    public static final int GAME_TYPE_COULD = 1;
    public static final int GAME_TYPE_EMULATOR = 2;
    public static final int GAME_TYPE_H5 = 3;
}
