/*
 * Loads self-rendered native ads for one ad unit through the mediation SDK and turns each into a
 * NativeElementData2 for the app. The constructor calls loadWhenReady, which runs loadAd now or
 * registers configCallback so loadAd runs once the SDK config arrives. loadAd requests adCount
 * ads, keeps only those that are not express ads, and wraps each one with both listeners, the unit
 * id and a fresh id. The wrapped ads are added to adList, which is then passed to reqSuccess.
 * Failures go to the app only when positionId is "", and to the NativeListener in every case.
 */
package com.bravonor.adsdk.ads;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;
import com.bravonor.adsdk.Interface.NativeAdListener2;
import com.bravonor.adsdk.Interface.NativeListener;
import com.bravonor.adsdk.bean.NativeAdResponse2;
import com.bravonor.adsdk.bean.NativeElementData2;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class NativeAdLoader {

    private Activity activity;
    private NativeAdListener2 listener;
    private NativeListener elementListener;
    private int adCount;

    private String platform = "gm";
    private int reportType;
    private int downloadType;
    private String positionId;
    /**
     * loadAd only ever appends here, so entries from earlier loads stay in the list handed to
     * reqSuccess.
     */
    public List<NativeAdResponse2> adList = new ArrayList<>();
    private GMUnifiedNativeAd nativeAd;
    private String unitId;

    /**
     * Registered only while the SDK config is missing, and it runs loadAd as soon as the config
     * has loaded.
     */
    private GMSettingConfigCallback configCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            loadAd();
        }
    };

    public NativeAdLoader(Activity activity, NativeAdListener2 listener, NativeListener elementListener, String unitId, int adCount, String positionId, int reportType, int downloadType) {
        this.activity = activity;
        this.unitId = unitId;
        this.listener = listener;
        this.elementListener = elementListener;
        this.adCount = adCount;
        this.positionId = positionId;
        this.reportType = reportType;
        this.downloadType = downloadType;
        // Construction starts the request, so the caller does not make a separate load call.
        loadWhenReady();
    }

    private void loadAd() {

        // Every call creates a new unified native ad object and replaces the one in nativeAd.
        nativeAd = new GMUnifiedNativeAd(activity, unitId);
        // Asks for adCount ads with a 640x320 image size, and any non-zero downloadType is sent as
        // 1.
        GMAdSlotNative adSlot = new GMAdSlotNative.Builder()
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build()) // 百度
                .setAdmobNativeAdOptions(GMAdOptionUtil.getAdmobNativeAdOptions()) //admob
                .setAdStyleType(2)
                .setImageAdSize(640, 320)
                .setAdCount(adCount)
                .setDownloadType(downloadType == 0 ? 0 : 1)
                .build();

        nativeAd.loadAd(adSlot, new GMNativeAdLoadCallback() {

            @Override
            public void onAdLoadedFail(@NonNull AdError adError) {
                // A null error is reported with a fixed message and an empty code; the app
                // listener hears of it only when positionId is "".
                if (adError == null) {
                    if ("".equals(positionId)) {
                        listener.reqError("AdError is null");
                    }
                    elementListener.error(platform, "AdError is null", positionId, unitId, "", reportType);
                    return;
                }
                if ("".equals(positionId)) {
                    listener.reqError(adError.message);
                }
                elementListener.error(platform, adError.message, positionId, unitId, "" + adError.code, reportType);
            }

            @Override
            public void onAdLoaded(@NonNull List<GMNativeAd> ads) {
                // An empty or null result counts as a failure, with code "0".
                if (ads == null || ads.size() == 0) {
                    if ("".equals(positionId)) {
                        listener.reqError("ad is null!");
                    }
                    elementListener.error(platform, "ad is null!", positionId, unitId, "0", reportType);
                    return;
                }
                //到此类广告仅支持自渲染
                List<GMNativeAd> adsList = new ArrayList<>();
                // Express ads are dropped; e.g. if 3 ads come back and 2 of them are express, only
                // 1 is wrapped.
                for (GMNativeAd ad : ads) {
                    if (!ad.isExpressAd()) {
                        adsList.add(ad);
                    }
                }
                // If every returned ad was an express ad, this is reported as a failure, with code
                // "0".
                if (adsList.size() == 0) {
                    if ("".equals(positionId)) {
                        listener.reqError("返回的广告类型不是自渲染！");
                    }
                    elementListener.error(platform, "返回的广告类型不是自渲染！", positionId, unitId, "0", reportType);
                    return;
                }
                for (GMNativeAd nativeAd : adsList) {
                    NativeElementData2 elementData = new NativeElementData2(activity, nativeAd, platform);
                    elementData.setNativeAdListener2(listener);
                    elementData.setNativeElementListener(elementListener);
                    elementData.setUnionAdZoneId(unitId);
                    // A random UUID with its dashes removed gives each wrapped ad a 32-character
                    // hex id.
                    elementData.setNative_uuid(UUID.randomUUID().toString().replaceAll("-", ""));
                    adList.add(elementData);
                }
                // reqSuccess gets the whole shared adList, not just the ads from this response.
                if (adList != null) {
                    listener.reqSuccess(adList);
                }
            }
        });
    }

    public void loadWhenReady() {
        if (GMMediationAdSdk.configLoadSuccess()) {
            loadAd();
        } else {
            //sdk配置未拉取成功，设置监听，等待sdk配置拉取回调成功后加载广告
            GMMediationAdSdk.registerConfigCallback(configCallback);
        }
    }
}
