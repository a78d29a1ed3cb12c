// Stand-in for the missing parts of the Kj ad SDK (com.bravonor.adsdk): the result of a native ad request.
package com.bravonor.adsdk.Interface;

import com.bravonor.adsdk.bean.NativeAdResponse2;

import java.util.List;

public interface NativeAdListener2 {
    void reqSuccess(List<NativeAdResponse2> ads);

    void reqError(String message);
}
