// Stand-in for the missing parts of the Kj ad SDK (com.bravonor.adsdk): an ad request's zone.
package com.bravonor.adsdk.bean;

public class DrawSlot {
    private final String adZoneId;

    private DrawSlot(String adZoneId) {
        this.adZoneId = adZoneId;
    }

    public static class Builder {
        private String adZoneId;

        public Builder setAdZoneId(String adZoneId) {
            this.adZoneId = adZoneId;
            return this;
        }

        public DrawSlot build() {
            return new DrawSlot(adZoneId);
        }
    }
}
