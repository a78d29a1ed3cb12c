// Stand-in for Reyun attribution (com.reyun.tracking.sdk.Tracking): no Reyun SDK, so there is no advertising device id.
package com.reyun.tracking.sdk;

public class Tracking {
    public static String getDeviceId() {
        return "";
    }
}
