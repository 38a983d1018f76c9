// Stand-in for the GroMore ad SDK (com.bytedance.msdk): loads feed ads for one ad unit. Each load
// succeeds with one ad, answered on the main thread.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.msdk.api.AdLoadInfo;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GMUnifiedNativeAd {

    private final Context context;
    private final String adUnitId;
    private final List<GMAdEcpmInfo> ecpmInfos = new ArrayList<>();

    public GMUnifiedNativeAd(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void loadAd(GMAdSlotNative adSlot, GMNativeAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            GMNativeAd ad = new GMNativeAd(context, adUnitId);
            ecpmInfos.add(ad.getShowEcpm());
            List<GMNativeAd> ads = new ArrayList<>();
            ads.add(ad);
            callback.onAdLoaded(ads);
        });
    }

    public List<GMAdEcpmInfo> getMultiBiddingEcpm() {
        return ecpmInfos;
    }

    /** The ad networks that failed in the last load: none, as loads always succeed. */
    public List<AdLoadInfo> getAdLoadInfoList() {
        return Collections.emptyList();
    }
}
