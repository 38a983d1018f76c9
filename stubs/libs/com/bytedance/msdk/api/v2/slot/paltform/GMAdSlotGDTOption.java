// Stand-in for the GroMore ad SDK (com.bytedance.msdk): GDT options of an ad slot. The stand-in's
// ads come from no network, so the options change nothing.
package com.bytedance.msdk.api.v2.slot.paltform;

import android.widget.FrameLayout;

public class GMAdSlotGDTOption {

    public static class Builder {

        public Builder setNativeAdLogoParams(FrameLayout.LayoutParams params) {
            return this;
        }

        public GMAdSlotGDTOption build() {
            return new GMAdSlotGDTOption();
        }
    }
}
