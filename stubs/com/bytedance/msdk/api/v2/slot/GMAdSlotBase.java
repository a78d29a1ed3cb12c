// Stand-in for the GroMore ad SDK (com.bytedance.msdk): the common settings of an ad slot.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotBase {
    int width;
    int height;
    int downloadType;

    @SuppressWarnings("unchecked")
    public abstract static class Builder<B extends Builder<B, S>, S extends GMAdSlotBase> {
        final S slot;

        Builder(S slot) {
            this.slot = slot;
        }

        public B setImageAdSize(int width, int height) {
            slot.width = width;
            slot.height = height;
            return (B) this;
        }

        public B setDownloadType(int type) {
            slot.downloadType = type;
            return (B) this;
        }

        /**
         * This and the GDT setter drop the option, where GroMore's builder stores it.
         */
        public B setGMAdSlotBaiduOption(Object option) {
            return (B) this;
        }

        public B setGMAdSlotGDTOption(Object option) {
            return (B) this;
        }

        public S build() {
            return slot;
        }
    }
}
