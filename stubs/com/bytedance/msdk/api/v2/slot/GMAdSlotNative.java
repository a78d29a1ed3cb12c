// Stand-in for the GroMore ad SDK (com.bytedance.msdk): a native ad slot.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotNative extends GMAdSlotBase {
    int styleType;
    int count;

    public static class Builder extends GMAdSlotBase.Builder<Builder, GMAdSlotNative> {
        public Builder() {
            super(new GMAdSlotNative());
        }

        /**
         * Drops the options; GroMore's builder keeps them in the slot.
         */
        public Builder setAdmobNativeAdOptions(Object options) {
            return this;
        }

        public Builder setAdStyleType(int type) {
            slot.styleType = type;
            return this;
        }

        public Builder setAdCount(int count) {
            slot.count = count;
            return this;
        }
    }
}
