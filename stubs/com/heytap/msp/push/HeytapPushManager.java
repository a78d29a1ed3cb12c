// Stand-in for HeyTap push (com.heytap.msp.push.HeytapPushManager): HeyTap's push service is not on this device.
package com.heytap.msp.push;

import android.content.Context;

public class HeytapPushManager {
    public static void init(Context context, boolean debug) {
    }

    public static boolean isSupportPush(Context context) {
        // Always false, unlike HeyTap's device check.
        return false;
    }
}
