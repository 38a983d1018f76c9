// Stand-in for the GroMore ad SDK (com.bytedance.msdk): an interstitial (full-screen) ad for one ad
// unit. A load always succeeds (loaded, then cached); showing it reports, in order on the main
// thread: shown, closed. A shown ad is used up until it is loaded again.
package com.bytedance.msdk.api.v2.ad.interstitialFull;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

public class GMInterstitialFullAd {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private GMAdEcpmInfo ecpm;
    private GMAdEcpmInfo shownEcpm;
    private boolean ready;
    private GMInterstitialFullAdListener listener;

    public GMInterstitialFullAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * adSlot is ignored.
     */
    public void loadAd(GMAdSlotInterstitialFull adSlot, GMInterstitialFullAdLoadCallback callback) {
        handler.post(() -> {
            ecpm = new GMAdEcpmInfo(adUnitId);
            ready = true;
            callback.onInterstitialFullAdLoad();
            callback.onInterstitialFullCached();
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void setAdInterstitialFullListener(GMInterstitialFullAdListener listener) {
        this.listener = listener;
    }

    /**
     * activity is ignored and nothing is displayed; the SDK shows the ad full screen and reports
     * closed only when the user closes it.
     */
    public void showAd(Activity activity) {
        ready = false;
        shownEcpm = ecpm;
        GMInterstitialFullAdListener l = listener;
        if (l == null) return;
        handler.post(() -> {
            l.onInterstitialFullShow();
            l.onInterstitialFullClosed();
        });
    }

    public GMAdEcpmInfo getShowEcpm() {
        return shownEcpm;
    }

    public void destroy() {
        ready = false;
        listener = null;
    }
}
