// Stand-in for the missing parts of the Kj ad SDK (com.bravonor.adsdk): the events of a full-screen interstitial ad.
package com.bravonor.adsdk.Interface;

public interface KjInterstitialFullScreenVideoADListener {
    void onAdLoadComplete();

    void onAdShow();

    void onAdClick();

    void onAdDismiss();

    void onVideoComplete();

    void onFailed(String message);
}
