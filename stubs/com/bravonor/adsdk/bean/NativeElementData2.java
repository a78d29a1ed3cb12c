// Stand-in for the missing parts of the Kj ad SDK (com.bravonor.adsdk): a loaded native ad with the listeners and ids it reports with.
package com.bravonor.adsdk.bean;

import android.app.Activity;

import com.bravonor.adsdk.Interface.NativeAdListener2;
import com.bravonor.adsdk.Interface.NativeListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;

public class NativeElementData2 implements NativeAdResponse2 {
    private final GMNativeAd ad;
    private final String platform;
    private NativeAdListener2 nativeAdListener2;
    private NativeListener nativeElementListener;
    private String unionAdZoneId;
    private String native_uuid;

    public NativeElementData2(Activity activity, GMNativeAd ad, String platform) {
        this.ad = ad;
        this.platform = platform;
    }

    public void setNativeAdListener2(NativeAdListener2 listener) {
        nativeAdListener2 = listener;
    }

    public void setNativeElementListener(NativeListener listener) {
        nativeElementListener = listener;
    }

    public void setUnionAdZoneId(String id) {
        unionAdZoneId = id;
    }

    public void setNative_uuid(String uuid) {
        native_uuid = uuid;
    }
}
