// Stand-in for the missing parts of the Kj ad SDK (com.bravonor.adsdk): the events of a banner ad.
package com.bravonor.adsdk.Interface;

import android.view.View;

public interface BannerAdListener {
    void AdView(View view);

    void onAdReady();

    void onAdShow();

    void onAdClick();

    void onAdClose();

    void onFailed(String message);
}
