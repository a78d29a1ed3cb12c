// Stand-in for the StartApp ad SDK (com.startapp.sdk.adsbase.StartAppAd): no ad network here, so no ad is shown.
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppAd {
    public static void showAd(Context context) {
    }
}
