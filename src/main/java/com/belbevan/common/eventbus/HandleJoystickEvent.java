/*
 * Event carrying a device id, x and y values, a vibrator flag and a type, each filled through its
 * own setter. Unset values stay 0 or false.
 */
package com.belbevan.common.eventbus;

public class HandleJoystickEvent {
    private int deviceId;
    private float x;
    private float y;
    private boolean vibrator;
    private int type;

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }

    public void setVibrator(boolean vibrator) {
        this.vibrator = vibrator;
    }

    public void setType(int type) {
        this.type = type;
    }
}
