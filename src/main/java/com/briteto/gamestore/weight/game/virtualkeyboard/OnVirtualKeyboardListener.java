/*
 * Receives each virtual key press or release with its view, its numeric key code and the touch
 * event.
 */
package com.briteto.gamestore.weight.game.virtualkeyboard;

import android.view.MotionEvent;
import android.view.View;

public interface OnVirtualKeyboardListener {
    boolean onVirtualKeyboard(View v, int keyCode, MotionEvent event);
}
