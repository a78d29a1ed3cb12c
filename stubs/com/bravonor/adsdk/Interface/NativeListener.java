// Stand-in for the missing parts of the Kj ad SDK (com.bravonor.adsdk): the reporter of a native ad's errors.
package com.bravonor.adsdk.Interface;

public interface NativeListener {
    void error(String platform, String message, String positionId, String unitId, String code, int reportType);
}
