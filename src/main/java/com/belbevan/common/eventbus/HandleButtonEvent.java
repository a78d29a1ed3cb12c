/*
 * Event carrying a device id, key code, action and vibrator flag, each filled through its own
 * setter. Unset values stay 0 or false.
 */
package com.belbevan.common.eventbus;

public class HandleButtonEvent {
    private int deviceId;
    private int keyCode;
    private int action;
    private boolean vibrator;

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public void setKeyCode(int keyCode) {
        this.keyCode = keyCode;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setVibrator(boolean vibrator) {
        this.vibrator = vibrator;
    }
}
