/*
 * Wraps the d, i, w and e calls of android.util.Log under one fixed tag, and drops every line
 * while the static switch set by isDebug is false; the switch starts true, so lines are written
 * until a caller turns it off.
 */
package com.belbevan.common.util;

import android.util.Log;

/**
 * Log lines of the store and the engine, written only while debugging is on.
 */
public class LogUtil {
    private static final String TAG = "WhaleCloud";
    private static boolean sDebug = true;

    public static void isDebug(boolean isDebug) {
        sDebug = isDebug;
    }

    public static void d(String msg) {
        if (sDebug) Log.d(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        if (sDebug) Log.i(TAG, String.valueOf(msg));
    }

    public static void w(String msg) {
        if (sDebug) Log.w(TAG, String.valueOf(msg));
    }

    public static void w(String msg, Throwable t) {
        if (sDebug) Log.w(TAG, String.valueOf(msg), t);
    }

    public static void e(String msg) {
        if (sDebug) Log.e(TAG, String.valueOf(msg));
    }
}
