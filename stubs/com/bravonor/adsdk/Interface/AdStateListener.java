// Stand-in for the missing parts of the Kj ad SDK (com.bravonor.adsdk): the reporter of an ad's show, click and error.
package com.bravonor.adsdk.Interface;

public interface AdStateListener {
    void show(String platform, String unitId, String adType, int reportType);

    void click(String platform, String unitId, String adType, int reportType);

    void error(String platform, String message, String positionId, String unitId, String code, int reportType);
}
