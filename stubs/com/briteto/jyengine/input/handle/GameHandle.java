// Stand-in for the cloud-game engine's gamepad slot (com.briteto.jyengine.input.handle): the Android input device bound to it.
package com.briteto.jyengine.input.handle;

public class GameHandle {
    private int devicedId = -1;

    /** The bound input device's id, or -1 when the slot is free. */
    public int getDevicedId() {
        return devicedId;
    }

    public void setDevicedId(int devicedId) {
        this.devicedId = devicedId;
    }
}
