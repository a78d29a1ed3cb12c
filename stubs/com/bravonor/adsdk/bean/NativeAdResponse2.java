// Stand-in for the missing parts of the Kj ad SDK (com.bravonor.adsdk): one native ad handed to the app.
package com.bravonor.adsdk.bean;

public interface NativeAdResponse2 {
}
