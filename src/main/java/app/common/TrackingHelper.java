/*
 * Each report becomes one info log line under the "Tracking" tag; for example
 * setPageDuration("home", 1500) logs "page home 1500 ms". Nothing is stored or sent, and the calls
 * may come in any order.
 */
package app.common;

import app.log.LogUtil2;

/**
 * The usage events the app reports for attribution: time on a page, time in the app, sign-ups and
 * sign-ins. The attribution service (Reyun) is not part of this build, so the events go to the
 * log under "Tracking".
 */
public final class TrackingHelper {

    private static final String TAG = "Tracking";

    private TrackingHelper() {
    }

    public static void setPageDuration(String page, long millis) {
        LogUtil2.info(TAG, "page " + page + " " + millis + " ms");
    }

    public static void reportUseDuration(long millis) {
        LogUtil2.info(TAG, "use " + millis + " ms");
    }

    public static void setLoginSuccess(String userKey) {
        LogUtil2.info(TAG, "login " + userKey);
    }

    public static void setRegisterAccount(String userKey) {
        LogUtil2.info(TAG, "register " + userKey);
    }
}
