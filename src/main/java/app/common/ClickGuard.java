/*
 * Because lastCallTime is static, all callers share one throttle, and every call restarts the
 * window, including rejected ones.
 */
package app.common;

/**
 * 防重复点击：距上次调用不少于1300毫秒时返回true
 */
public class ClickGuard {
    public static long lastCallTime;
    public static boolean isIntervalElapsed() {
        long newCallTime = System.currentTimeMillis();
        boolean isElapsed = (newCallTime - lastCallTime) >= 1300;
        lastCallTime = newCallTime;
        return isElapsed;
    }
}
