// Stand-in for Tencent TUIKit (TUICore): page routing to TUIKit's screens; their UI is not here, so a route is only recorded.
package com.tencent.qcloud.tuicore;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class TUICore {
    private static String lastRoute;
    private static Bundle lastParams;

    public static void startActivity(Context context, String activityName, Bundle param, int requestCode) {
        Log.i("TUICore", "startActivity " + activityName + " (no TUIKit UI here)");
        lastRoute = activityName;
        lastParams = param;
    }

    /** The last route asked for, for tests. */
    public static String getLastRoute() {
        return lastRoute;
    }

    public static Bundle getLastParams() {
        return lastParams;
    }
}
