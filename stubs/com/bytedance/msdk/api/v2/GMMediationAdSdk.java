// Stand-in for the GroMore ad SDK (com.bytedance.msdk): no ad network here; its config counts as loaded, so each load is tried and fails with "no ad".
package com.bytedance.msdk.api.v2;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.msdk.api.AdError;

import java.util.function.Consumer;

public class GMMediationAdSdk {
    public static final int ERROR_NO_AD = 20001;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static boolean configLoadSuccess() {
        return true;
    }

    /**
     * The callback is dropped, so configLoad never runs; GroMore calls it once its config loads.
     */
    public static void registerConfigCallback(GMSettingConfigCallback callback) {
    }

    public static void unregisterConfigCallback(GMSettingConfigCallback callback) {
    }

    /** The stand-in's answer to an ad load: "no ad", a moment later on the main thread, as the network would. */
    public static void answerNoAd(Consumer<AdError> onFail) {
        MAIN.postDelayed(() -> onFail.accept(new AdError(ERROR_NO_AD, "no ad")), 1000);
    }
}
