// Stand-in for the ad SDK's logger (com.common.ad.utils.LogUtils), to android.util.Log.
package com.common.ad.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "Ad";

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
