// Stand-in for the cloud-game engine's gamepad state (com.briteto.jyengine.input.tController): buttons, triggers, sticks.
package com.briteto.jyengine.input;

public class tController {
    public byte index;
    public short wButtons;
    public byte bLeftTrigger;
    public byte bRightTrigger;
    public short sThumbLX;
    public short sThumbLY;
    public short sThumbRX;
    public short sThumbRY;

    public tController(byte index) {
        this.index = index;
    }

    /** A copy of this state, as the engine takes it when the state is sent. */
    public tController(tController other) {
        this(other.index);
        wButtons = other.wButtons;
        bLeftTrigger = other.bLeftTrigger;
        bRightTrigger = other.bRightTrigger;
        sThumbLX = other.sThumbLX;
        sThumbLY = other.sThumbLY;
        sThumbRX = other.sThumbRX;
        sThumbRY = other.sThumbRY;
    }

    /** Presses or releases the button whose bit is code. */
    public void setButton(short code, boolean down) {
        wButtons = (short) (down ? (wButtons | code) : (wButtons & ~code));
    }

    /** Sets one stick from x and y in -1..1; left picks the left stick, else the right one. */
    public void setXY(float x, float y, boolean left) {
        short sx = axis(x);
        short sy = axis(y);
        if (left) {
            sThumbLX = sx;
            sThumbLY = sy;
        } else {
            sThumbRX = sx;
            sThumbRY = sy;
        }
    }

    private static short axis(float v) {
        return (short) Math.round(Math.max(-1f, Math.min(1f, v)) * Short.MAX_VALUE);
    }
}
