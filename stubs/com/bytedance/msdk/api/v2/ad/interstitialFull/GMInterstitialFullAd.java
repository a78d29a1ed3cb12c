// Stand-in for the GroMore ad SDK (com.bytedance.msdk): a full-screen interstitial; every load fails with "no ad", so it is never ready.
package com.bytedance.msdk.api.v2.ad.interstitialFull;

import android.app.Activity;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

public class GMInterstitialFullAd {
    public GMInterstitialFullAd(Activity activity, String unitId) {
    }

    public void loadAd(GMAdSlotInterstitialFull slot, GMInterstitialFullAdLoadCallback callback) {
        GMMediationAdSdk.answerNoAd(callback::onInterstitialFullLoadFail);
    }

    public boolean isReady() {
        return false;
    }

    public void setAdInterstitialFullListener(GMInterstitialFullAdListener listener) {
    }

    public void showAd(Activity activity) {
    }

    public void destroy() {
    }
}
