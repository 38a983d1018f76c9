// Stand-in for the GroMore ad SDK (com.bytedance.msdk): the request of a splash ad load. The
// stand-in's ads come from no network, so the settings change nothing.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotSplash {

    public static class Builder {

        public Builder setImageAdSize(int width, int height) {
            return this;
        }

        public Builder setTimeOut(int timeOut) {
            return this;
        }

        public GMAdSlotSplash build() {
            return new GMAdSlotSplash();
        }
    }
}
