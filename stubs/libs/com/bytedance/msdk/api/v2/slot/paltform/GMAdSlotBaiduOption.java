// Stand-in for the GroMore ad SDK (com.bytedance.msdk): Baidu options of an ad slot (none).
package com.bytedance.msdk.api.v2.slot.paltform;

public class GMAdSlotBaiduOption {

    public static class Builder {

        public GMAdSlotBaiduOption build() {
            return new GMAdSlotBaiduOption();
        }
    }
}
