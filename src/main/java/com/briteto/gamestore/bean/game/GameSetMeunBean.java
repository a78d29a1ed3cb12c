/*
 * Plain data holder for one menu entry: its id, label and selection flag.
 */
package com.briteto.gamestore.bean.game;

public class GameSetMeunBean {
    public String id;
    public String name;
    public Boolean sel;
}
