// Stand-in for the cloud-game engine's mouse state (com.briteto.jyengine.input.tMouse): position, motion, buttons, wheel.
package com.briteto.jyengine.input;

public class tMouse {
    public static final byte LEFT = 1;
    public static final byte RIGHT = 2;
    public static final byte MIDDLE = 4;

    public float xPercent;
    public float yPercent;
    public byte xOffeset;
    public byte yOffeset;
    public byte button;
    /** Wheel: 1 up, -1 down, 0 still. */
    public byte scroll;

    public tMouse() {
    }

    /** A copy of this state, as the engine takes it when the state is sent. */
    public tMouse(tMouse other) {
        xPercent = other.xPercent;
        yPercent = other.yPercent;
        xOffeset = other.xOffeset;
        yOffeset = other.yOffeset;
        button = other.button;
        scroll = other.scroll;
    }

    public void set_leftButton(boolean down) {
        setBit(LEFT, down);
    }

    public void set_RightButton(boolean down) {
        setBit(RIGHT, down);
    }

    public void set_ScrollButton(boolean down) {
        setBit(MIDDLE, down);
    }

    /** Turns the wheel up or down while active; inactive stops it. */
    public void set_scrollup(boolean up, boolean active) {
        scroll = (byte) (!active ? 0 : up ? 1 : -1);
    }

    private void setBit(byte bit, boolean down) {
        button = (byte) (down ? (button | bit) : (button & ~bit));
    }
}
