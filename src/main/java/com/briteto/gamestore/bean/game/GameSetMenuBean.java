/*
 * Holds one menu entry as public fields; sel is a Boolean, so it may be null.
 */
package com.briteto.gamestore.bean.game;

/**
 * 游戏详情菜单
 */
public class GameSetMenuBean {
    public String id;
    public String name;
    public Boolean sel;
}
