/*
 * Wraps the mediation SDK's banner ad for one ad unit and forwards its events to the app's
 * BannerAdListener and an AdStateListener used for reporting. Construction builds both SDK
 * callbacks and starts a load right away; if the SDK's configuration has not arrived yet, the load
 * is deferred through configCallback until it has. Each load sizes the banner from the screen
 * width and the baseWidth:baseHeight ratio and then hands the banner view to the listener. destroy
 * releases the SDK ad and drops the deferred-load registration.
 */
package com.bravonor.adsdk.ads;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;
import com.bravonor.adsdk.Interface.AdStateListener;
import com.bravonor.adsdk.Interface.BannerAdListener;
import com.bravonor.adsdk.global.GlobalConstants;

public class BannerAdLoader {

    private Activity activity;
    private BannerAdListener listener;
    private AdStateListener stateListener;
    private int downloadType;
    /**
     * baseWidth and baseHeight only give an aspect ratio for the slot height; if either is 0,
     * loadAd replaces both with 200 and 100.
     */
    private int baseWidth; //基准宽
    private int baseHeight;//基准高

    private String platform = "gm";
    private String positionId;
    private int reportType;
    private String unitId;
    private GMBannerAd bannerAd;
    private GMBannerAdLoadCallback loadCallback; //广告加载回调
    private GMBannerAdListener adListener; //广告事件回调

    /**
     * Registered by loadAd only while the SDK config is missing; when the config arrives it runs
     * loadAd again, which then takes the loading branch.
     */
    private GMSettingConfigCallback configCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            loadAd();
        }
    };

    public BannerAdLoader(Activity activity, String unitId, String positionId, int baseWidth, int baseHeight, BannerAdListener listener, AdStateListener stateListener, int reportType, int downloadType) {
        this.activity = activity;
        this.unitId = unitId;
        this.positionId = positionId;
        this.baseWidth = baseWidth;
        this.baseHeight = baseHeight;
        this.listener = listener;
        this.stateListener = stateListener;
        this.reportType = reportType;
        this.downloadType = downloadType;
        // initListeners ends by calling loadAd, so creating the loader already sends the first
        // request.
        initListeners();
    }

    private void initListeners() {
        adListener = new GMBannerAdListener() {
            @Override
            public void onAdClosed() {
                listener.onAdClose();
            }

            @Override
            public void onAdShow() {
                listener.onAdShow();
                stateListener.show(platform, unitId, "banner", 0);
            }

            @Override
            public void onAdShowFail(@NonNull AdError adError) {
                // A null error is still reported, with a fixed message and an empty code string.
                if (adError == null) {
                    // The app listener hears about failures only when positionId is exactly "";
                    // stateListener.error is called in both branches.
                    if ("".equals(positionId)) {
                        listener.onFailed("AdError is null");
                    }
                    stateListener.error(platform, "AdError is null", positionId, unitId, "", reportType);
                    return;
                }
                if ("".equals(positionId)) {
                    listener.onFailed(adError.message);
                }
                stateListener.error(platform, adError.message, positionId, unitId, "" + adError.code, reportType);
            }

            @Override
            public void onAdClicked() {
                listener.onAdClick();
                stateListener.click(platform, unitId, "banner", 0);
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLeftApplication() {

            }
        };

        loadCallback = new GMBannerAdLoadCallback() {
            @Override
            public void onAdLoaded() {
                // The view is passed before onAdReady, and onAdReady fires even when bannerAd is
                // null and no view was sent.
                if (bannerAd != null) {
                    View banner = bannerAd.getBannerView();
                    listener.AdView(banner);
                }
                //通知开发者广告已准备好
                listener.onAdReady();
            }

            @Override
            public void onAdFailedToLoad(@NonNull AdError adError) {
                if (adError == null) {
                    if ("".equals(positionId)) {
                        listener.onFailed("AdError is null");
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
        // The load comes last because loadAd hands adListener and loadCallback to the SDK, so both
        // must already be set.
        loadAd();
    }

    /**
     * 开始加载广告
     */
    private void loadAd() {

        if (GMMediationAdSdk.configLoadSuccess()) {
            // Destroys any earlier banner before a new one replaces it, e.g. when a deferred
            // config callback reloads.
            if (bannerAd != null) {
                bannerAd.destroy();
            }
            bannerAd = new GMBannerAd(activity, unitId);
            bannerAd.setAdBannerListener(adListener);
            // getScreenWidth's pixel width goes through dpToPx, then the fixed side spacing is
            // subtracted; e.g. 1080 px at density 3 gives 360, minus the constant.
            int screentWidth = dpToPx(activity, getScreenWidth(activity)) - GlobalConstants.LEFT_AND_RIGHT_SPASE_DP;
            if (baseWidth == 0 || baseHeight == 0) {
                baseWidth = 200;
                baseHeight = 100;
            }
            // Integer arithmetic that truncates; e.g. a width of 340 with the default 200x100
            // ratio gives 340 * 100 / 200 = 170.
            int expressHeightPx = screentWidth * baseHeight / baseWidth;
            // Any non-zero downloadType is sent as 1, so only 0 and 1 reach the SDK.
            GMAdSlotBanner adSlotBanner = new GMAdSlotBanner.Builder()
                    .setBannerSize(6)
                    .setImageAdSize(screentWidth, expressHeightPx)
                    .setAllowShowCloseBtn(true)
                    .setDownloadType(downloadType == 0 ? 0 : 1)
                    .build();
            bannerAd.loadAd(adSlotBanner, loadCallback);
        } else {
            GMMediationAdSdk.registerConfigCallback(configCallback);
        }
    }

    /**
     * 销毁广告
     */
    public void destroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        activity = null;
        bannerAd = null;
        loadCallback = null;
        adListener = null;
        // Unregistering stops a pending config callback from calling loadAd after activity has
        // been set to null.
        GMMediationAdSdk.unregisterConfigCallback(configCallback);
    }

    public int dpToPx(Context context, float dpValue) {
        float scale = context.getApplicationContext().getResources().getDisplayMetrics().density;
        // Divides dpValue by the display density and adds 0.5 before the int cast, which rounds to
        // the nearest whole number; e.g. 1080 / 3 + 0.5 = 360.5 becomes 360.
        return (int) (dpValue / scale + 0.5f);
    }

    public int getScreenWidth(Context context) {
        // The context must be an Activity, because the next line casts it to one to reach the
        // window manager.
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

}
