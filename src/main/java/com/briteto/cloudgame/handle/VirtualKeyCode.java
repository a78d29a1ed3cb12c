/*
 * Maps each virtual handle button to its KeyEvent gamepad key code: the four D-pad directions, the
 * face buttons A, B, X and Y, the L1, R1, L2 and R2 buttons, and Select and Start. Each constant
 * holds one fixed code, which getCode returns.
 */
package com.briteto.cloudgame.handle;

import android.view.KeyEvent;

/**
 * The buttons of a virtual handle, by the Android key codes of a gamepad.
 */
public enum VirtualKeyCode {
    UP(KeyEvent.KEYCODE_DPAD_UP), DOWN(KeyEvent.KEYCODE_DPAD_DOWN), LEFT(KeyEvent.KEYCODE_DPAD_LEFT),
    RIGHT(KeyEvent.KEYCODE_DPAD_RIGHT), A(KeyEvent.KEYCODE_BUTTON_A), B(KeyEvent.KEYCODE_BUTTON_B),
    X(KeyEvent.KEYCODE_BUTTON_X), Y(KeyEvent.KEYCODE_BUTTON_Y), L1(KeyEvent.KEYCODE_BUTTON_L1),
    R1(KeyEvent.KEYCODE_BUTTON_R1), L2(KeyEvent.KEYCODE_BUTTON_L2), R2(KeyEvent.KEYCODE_BUTTON_R2),
    SELECT(KeyEvent.KEYCODE_BUTTON_SELECT), START(KeyEvent.KEYCODE_BUTTON_START);

    private final int code;

    VirtualKeyCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
