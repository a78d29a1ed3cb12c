/*
 * A serializable value object for a handle. Device id, name and the virtual flag are fixed at
 * construction, and the player slot is set later.
 */
package com.briteto.cloudgame.handle;

import java.io.Serializable;

/**
 * A handle bound to a player slot: an input device of this machine, or a virtual handle of the
 * engine. player is the slot label ("1P" to "4P").
 */
public class GameHandle implements Serializable {
    private int devicedId;
    private String name;
    private boolean virtual;
    /**
     * Null until setPlayer assigns a slot.
     */
    private String player;

    public GameHandle(int devicedId, String name, boolean virtual) {
        this.devicedId = devicedId;
        this.name = name;
        this.virtual = virtual;
    }

    public int getDevicedId() {
        return devicedId;
    }

    public String getName() {
        return name;
    }

    public boolean isVirtual() {
        return virtual;
    }

    public String getPlayer() {
        return player;
    }

    public void setPlayer(String player) {
        this.player = player;
    }
}
