// Stand-in for RichAuth carrier one-click login (com.rich.oauth): its logger, to android.util.Log.
package com.rich.oauth.util;

import android.util.Log;

public class RichLogUtil {
    public static void e(String msg) {
        Log.e("RichAuth", String.valueOf(msg));
    }
}
