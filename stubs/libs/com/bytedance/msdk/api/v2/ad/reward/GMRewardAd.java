// Stand-in for the GroMore ad SDK (com.bytedance.msdk): a reward video for one ad unit. A load
// always succeeds (loaded, then cached); showing it reports, in order on the main thread: shown,
// video complete, reward verified, closed. A shown ad is used up until it is loaded again.
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.msdk.api.AdLoadInfo;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GMRewardAd {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private final List<GMAdEcpmInfo> ecpmInfos = new ArrayList<>();
    private GMAdEcpmInfo ecpm;
    private GMAdEcpmInfo shownEcpm;
    private boolean ready;
    private GMRewardedAdListener listener;

    public GMRewardAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(GMAdSlotRewardVideo adSlot, GMRewardedAdLoadCallback callback) {
        handler.post(() -> {
            ecpm = new GMAdEcpmInfo(adUnitId);
            ecpmInfos.add(ecpm);
            ready = true;
            callback.onRewardVideoAdLoad();
            callback.onRewardVideoCached();
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void setRewardAdListener(GMRewardedAdListener listener) {
        this.listener = listener;
    }

    public GMRewardedAdListener getRewardAdListener() {
        return listener;
    }

    /**
     * The activity is ignored and no video screen opens, unlike GroMore, which plays the video
     * full screen; the reward is always verified. Without a listener the ad is still used up,
     * silently.
     */
    public void showRewardAd(Activity activity) {
        ready = false;
        shownEcpm = ecpm;
        GMRewardedAdListener l = listener;
        if (l == null) return;
        handler.post(() -> {
            l.onRewardedAdShow();
            l.onVideoComplete();
            l.onRewardVerify(new RewardItem() {});
            l.onRewardedAdClosed();
        });
    }

    public GMAdEcpmInfo getShowEcpm() {
        return shownEcpm;
    }

    public List<GMAdEcpmInfo> getMultiBiddingEcpm() {
        return ecpmInfos;
    }

    /** The ad networks that failed in the last load: none, as loads always succeed. */
    public List<AdLoadInfo> getAdLoadInfoList() {
        return Collections.emptyList();
    }

    public int getAdNetworkPlatformId() {
        return ecpm == null ? 0 : ecpm.getAdNetworkPlatformId();
    }

    public String getAdNetworkRitId() {
        return ecpm == null ? "" : ecpm.getAdNetworkRitId();
    }

    public String getPreEcpm() {
        return ecpm == null ? "" : ecpm.getPreEcpm();
    }

    public void destroy() {
        ready = false;
        listener = null;
    }
}
