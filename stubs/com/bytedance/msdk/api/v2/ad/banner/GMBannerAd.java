// Stand-in for the GroMore ad SDK (com.bytedance.msdk): a banner; every load fails with "no ad".
package com.bytedance.msdk.api.v2.ad.banner;

import android.app.Activity;
import android.view.View;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;

public class GMBannerAd {
    public GMBannerAd(Activity activity, String unitId) {
    }

    public void setAdBannerListener(GMBannerAdListener listener) {
    }

    public void loadAd(GMAdSlotBanner slot, GMBannerAdLoadCallback callback) {
        GMMediationAdSdk.answerNoAd(callback::onAdFailedToLoad);
    }

    /** No banner is loaded here, so there is no view. */
    public View getBannerView() {
        return null;
    }

    public void destroy() {
    }
}
