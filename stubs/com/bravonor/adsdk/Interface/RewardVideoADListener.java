// Stand-in for the missing parts of the Kj ad SDK (com.bravonor.adsdk): the events of a rewarded video ad.
package com.bravonor.adsdk.Interface;

public interface RewardVideoADListener {
    void videoLoadSuccess();

    void videoCached();

    void videoADShow();

    void videoADClick();

    void videoPlayComplete();

    void videoRewardVerify();

    void videoAdClose();

    void videoAdFailed(String message);
}
