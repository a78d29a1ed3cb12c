/*
 * Wraps SystemClock to sleep and to read the milliseconds elapsed since boot.
 */
package app.timeline;

import android.os.SystemClock;

/**
 * 时钟相关
 */
public class ClockUtils {

    public static final void sleepFor(long millisecond) {
        SystemClock.sleep(millisecond);
    }

    public static final long getElapsedMillis() {
        return SystemClock.elapsedRealtime();
    }
}
