/*
 * Scales a view to 110% over 150 ms when it gains focus, and back to 100% when it loses focus; a
 * 200 px wide tile grows to 220 px.
 */
package com.belbevan.gamestore.utils;

import android.view.View;

/**
 * The focus effect of the TV screens: a focused control grows a little, and shrinks back when it
 * loses focus.
 */
public class AnimatorUtil {
    private static final float FOCUS_SCALE = 1.1f;
    private static final long DURATION = 150;

    public static void hasFocus(View view) {
        view.animate().scaleX(FOCUS_SCALE).scaleY(FOCUS_SCALE).setDuration(DURATION).start();
    }

    public static void lostFocus(View view) {
        view.animate().scaleX(1f).scaleY(1f).setDuration(DURATION).start();
    }
}
