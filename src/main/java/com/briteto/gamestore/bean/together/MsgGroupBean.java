/*
 * A plain holder for one group chat message of a room: sender id, name, text and a systemBulletin
 * flag. Unlike the reply classes beside it, it has no status or msg wrapper.
 */
package com.briteto.gamestore.bean.together;

/** a message of the room's group chat */
public class MsgGroupBean {

    private String userid;
    private String name;
    private String msg;
    /**
     * Defaults to false, so a message counts as ordinary until setSystemBulletin(true) is called;
     * its getter is named getSystemBulletin, not isSystemBulletin.
     */
    private boolean systemBulletin;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean getSystemBulletin() {
        return systemBulletin;
    }

    public void setSystemBulletin(boolean systemBulletin) {
        this.systemBulletin = systemBulletin;
    }
}
