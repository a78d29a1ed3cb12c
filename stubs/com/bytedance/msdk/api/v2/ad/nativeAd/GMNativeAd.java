// Stand-in for the GroMore ad SDK (com.bytedance.msdk): one loaded native ad.
package com.bytedance.msdk.api.v2.ad.nativeAd;

public interface GMNativeAd {
    boolean isExpressAd();
}
