package com.miretix.util;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.Toast;

/**
 * Back twice to leave: the first back shows a hint, another within two seconds finishes the
 * screen.
 */
public class ClickUtil {
    private static final long INTERVAL = 2000;
    private static long firstTime;
    private static int count;
    private final int times;

    private ClickUtil(int times) {
        this.times = times;
    }

    /**
     * @param times how many more back presses after the first one leave
     */
    public static ClickUtil build(int times) {
        return new ClickUtil(times);
    }

    /**
     * Handles a key of the screen; returns true when it consumed the key.
     */
    public boolean isExit(Activity activity, int keyCode) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        long now = System.currentTimeMillis();
        if (now - firstTime > INTERVAL) {
            firstTime = now;
            count = 0;
            Toast.makeText(activity, "再按一次退出", Toast.LENGTH_SHORT).show();
            return true;
        }
        count++;
        if (count >= times) {
            firstTime = 0;
            count = 0;
            activity.finish();
        }
        return true;
    }
}
