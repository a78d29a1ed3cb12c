// Stand-in for the GroMore ad SDK (com.bytedance.msdk): the per-network options of an ad slot.
package com.bytedance.msdk.api.v2.slot;

public class GMAdOptionUtil {
    public static OptionBuilder getGMAdSlotBaiduOption() {
        return new OptionBuilder();
    }

    public static OptionBuilder getGMAdSlotGDTOption() {
        return new OptionBuilder();
    }

    public static Object getAdmobNativeAdOptions() {
        return null;
    }

    public static class OptionBuilder {
        public Object build() {
            return new Object();
        }
    }
}
