/*
 * Maps press and release onto the KeyEvent action constants, which getAction returns.
 */
package com.briteto.cloudgame.handle;

import android.view.KeyEvent;

/**
 * Press or release of a virtual handle's button.
 */
public enum VirtualKeyAction {
    DOWN(KeyEvent.ACTION_DOWN), UP(KeyEvent.ACTION_UP);

    private final int action;

    VirtualKeyAction(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }
}
