package com.belbevan.common.eventbus;

/** The device ids of the handles in each player slot (-99 for an empty slot). */
public class HandleStatusEvent {

    private int[] deviceId;

    public int[] getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int[] deviceId) {
        this.deviceId = deviceId;
    }
}
