/*
 * Event carrying an array of device ids, stored as the array given.
 */
package com.belbevan.common.eventbus;

public class HandleStatusEvent {
    private int[] deviceId;

    public void setDeviceId(int[] deviceId) {
        this.deviceId = deviceId;
    }
}
