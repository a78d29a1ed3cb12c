/*
 * Thin static wrappers over android.util.Log. Messages pass through String.valueOf, so a null
 * message logs "null" instead of throwing. The level-based methods map an int level to a Log
 * priority and use the simple name of the given class as the tag.
 */
package app.log;

import android.util.Log;

/**
 * The app's debug log, on android.util.Log. Calls without a tag log under "LogUtil".
 */
public final class LogUtil2 {

    private static final String TAG = "LogUtil";

    private LogUtil2() {
    }

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void log(String tag, Object message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void logd(String message) {
        log(message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void logError(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    /** Level 0 debug, 1 info, 2 warning, 3 and above error; the tag is the class's simple name. */
    public static void logMessage(Class<?> source, int level, String message) {
        Log.println(priority(level), source.getSimpleName(), String.valueOf(message));
    }

    public static void logException(Class<?> source, int level, Exception e) {
        // getStackTraceString writes the whole trace, including its chain of causes.
        Log.println(priority(level), source.getSimpleName(), Log.getStackTraceString(e));
    }

    /**
     * Any level outside 0 to 2, negatives included, falls through to ERROR; for example level 5
     * logs as an error.
     */
    private static int priority(int level) {
        switch (level) {
            case 0:
                return Log.DEBUG;
            case 1:
                return Log.INFO;
            case 2:
                return Log.WARN;
            default:
                return Log.ERROR;
        }
    }
}
