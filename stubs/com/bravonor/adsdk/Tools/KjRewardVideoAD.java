// Stand-in for the missing parts of the Kj ad SDK (com.bravonor.adsdk): a rewarded video. No ad network here: each load fails with "no ad" a moment later,
// nothing is shown and no reward is granted.
package com.bravonor.adsdk.Tools;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.bravonor.adsdk.Interface.RewardVideoADListener;
import com.bravonor.adsdk.bean.DrawSlot;

public class KjRewardVideoAD {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final RewardVideoADListener listener;

    /** With autoLoad the first load starts at once. */
    public KjRewardVideoAD(Activity activity, DrawSlot slot, RewardVideoADListener listener, boolean autoLoad) {
        this.listener = listener;
        if (autoLoad) {
            load();
        }
    }

    public void load() {
        main.postDelayed(() -> listener.videoAdFailed("no ad"), 1000);
    }

    /** Nothing is loaded, so nothing is shown. */
    public void show() {
    }
}
