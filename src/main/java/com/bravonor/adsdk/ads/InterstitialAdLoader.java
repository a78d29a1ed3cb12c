/*
 * Wraps the mediation SDK's interstitial/full-screen ad for one ad unit and reports its events to
 * the app's listener and to an AdStateListener. The constructor calls loadWhenReady, which runs
 * initListeners at once if the SDK config has loaded, and otherwise through configCallback once it
 * does. initListeners builds the callbacks, creates the ad and starts the load. The app learns the
 * ad can be shown from onAdLoadComplete, then calls show2, which attaches the event listener and
 * shows the ad. destroy releases the ad and removes the pending config registration.
 */
package com.bravonor.adsdk.ads;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;
import com.bravonor.adsdk.Interface.AdStateListener;
import com.bravonor.adsdk.Interface.KjInterstitialFullScreenVideoADListener;

import java.util.HashMap;
import java.util.Map;

public class InterstitialAdLoader {

    private Activity activity;
    private KjInterstitialFullScreenVideoADListener listener;
    private AdStateListener stateListener;
    private int downloadType;

    private String platform = "gm";
    private GMInterstitialFullAd interstitialAd;
    private GMInterstitialFullAdLoadCallback loadCallback;
    private GMInterstitialFullAdListener adListener;
    private String unitId;
    private String positionId;
    private int reportType;


    /**
     * Calls initListeners rather than a separate load method, because that method is also where
     * the ad is created and loaded.
     */
    private GMSettingConfigCallback configCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            initListeners();
        }
    };

    public InterstitialAdLoader(Activity activity, KjInterstitialFullScreenVideoADListener listener, AdStateListener stateListener, String unitId, String positionId, int reportType, int downloadType) {
        this.activity = activity;
        this.listener = listener;
        this.stateListener = stateListener;
        this.unitId = unitId;
        this.positionId = positionId;
        this.reportType = reportType;
        this.downloadType = downloadType;
        // Loading starts during construction; the caller does not need a second call.
        loadWhenReady();
    }

    private void initListeners() {
        adListener = new GMInterstitialFullAdListener() {
            @Override
            public void onInterstitialFullShow() {
                listener.onAdShow();
                stateListener.show(platform, unitId, "inScreen", 0);
            }

            @Override
            public void onInterstitialFullShowFail(@NonNull AdError adError) {
                // A null error still reaches stateListener, with an empty code string.
                if (adError == null) {
                    if ("".equals(positionId)) {
                        // The "show:" and "load:" prefixes on the app-facing message tell the two
                        // null-error paths apart; stateListener gets the same text for both.
                        listener.onFailed("show:AdError is null");
                    }
                    stateListener.error(platform, "AdError is null", positionId, unitId, "", reportType);
                    return;
                }
                // As in the other callbacks, the app listener is told only when positionId is
                // exactly "".
                if ("".equals(positionId)) {
                    listener.onFailed(adError.message);
                }
                stateListener.error(platform, adError.message, positionId, unitId, "" + adError.code, reportType);
            }

            @Override
            public void onInterstitialFullClick() {
                listener.onAdClick();
                stateListener.click(platform, unitId, "inScreen", 0);
            }

            @Override
            public void onInterstitialFullClosed() {
                listener.onAdDismiss();
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onVideoError() {

            }

            @Override
            public void onSkippedVideo() {

            }

            @Override
            public void onVideoComplete() {

                listener.onVideoComplete();

            }

            @Override
            public void onRewardVerify(@NonNull RewardItem rewardItem) {

            }
        };
        // onInterstitialFullAdLoad does nothing; the app is told the ad is ready only when caching
        // finishes, in onInterstitialFullCached.
        loadCallback = new GMInterstitialFullAdLoadCallback() {
            @Override
            public void onInterstitialFullAdLoad() {

            }

            //在广告缓存完成时回调。
            @Override
            public void onInterstitialFullCached() {
                listener.onAdLoadComplete();
            }

            @Override
            public void onInterstitialFullLoadFail(@NonNull AdError adError) {
                if (adError == null) {
                    if ("".equals(positionId)) {
                        listener.onFailed("load:AdError is null");
                    }
                    stateListener.error(platform, "AdError is null", positionId, unitId, "", reportType);
                    return;
                }
                if ("".equals(positionId)) {
                    listener.onFailed(adError.message);
                }
                stateListener.error(platform, adError.message, positionId, unitId, "" + adError.code, reportType);
            }
        };
        // Each run of initListeners creates a new ad object and replaces the one in
        // interstitialAd.
        interstitialAd = new GMInterstitialFullAd(activity, unitId);

        Map<String, String> gdtParams = new HashMap<>();
        gdtParams.put("gdt", "gdt custom data");
        // The slot uses a fixed 300x300 image size and a reward amount of 1, and any non-zero
        // downloadType is sent as 1.
        GMAdSlotInterstitialFull adSlot = new GMAdSlotInterstitialFull.Builder()
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setImageAdSize(300, 300)
                .setDownloadType(downloadType == 0 ? 0 : 1)
                .setRewardAmount(1)
                .build();
        // loadCallback is set only on the load, and adListener is attached later in show2, so
        // show, click and close events arrive only after show2 has run.
        interstitialAd.loadAd(adSlot, loadCallback);
    }

    /**
     * 销毁广告，释放资源
     */
    public void destroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        loadCallback = null;
        // Unregistering keeps a config callback that arrives late from running initListeners and
        // starting a new load after destroy.
        GMMediationAdSdk.unregisterConfigCallback(configCallback);
    }

    /**
     * 加载广告：配置拉取成功后才进行广告加载
     */
    public void loadWhenReady() {

        // Loading has to wait for the SDK config; without it the load is deferred instead of being
        // sent.
        if (GMMediationAdSdk.configLoadSuccess()) {
            initListeners();
        } else {
            //sdk配置未拉取成功，设置监听，等待sdk配置拉取回调成功后加载广告
            GMMediationAdSdk.registerConfigCallback(configCallback);
        }
    }

    /**
     * 广告已就绪时展示广告
     */
    public void show2() {
        // Does nothing, and reports nothing, when no ad exists yet or the SDK says it is not
        // ready; callers should wait for onAdLoadComplete.
        if (interstitialAd != null && interstitialAd.isReady()) {
            interstitialAd.setAdInterstitialFullListener(adListener);
            interstitialAd.showAd(activity);
        }
    }
}
