// Stand-in for the cloud-game engine's common library (com.briteto.common.util): logging to android.util.Log.
package com.briteto.common.util;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "JyEngine";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void w(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
