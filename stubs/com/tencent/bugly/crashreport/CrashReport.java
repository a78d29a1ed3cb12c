// Stand-in for Bugly (com.tencent.bugly.crashreport.CrashReport): no crash server here; the user id is only kept.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    private static String userId;

    public static void setUserId(Context context, String id) {
        userId = id;
    }
}
