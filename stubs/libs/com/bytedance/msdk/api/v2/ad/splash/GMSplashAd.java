// Stand-in for the GroMore ad SDK (com.bytedance.msdk): a splash ad for one ad unit. A load always
// succeeds. Showing it puts a plain "广告" view into the container and reports shown at once;
// the ad closes itself (dismiss) after AD_MILLIS.
package com.bytedance.msdk.api.v2.ad.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

public class GMSplashAd {

    private static final long AD_MILLIS = 3000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private GMSplashAdListener listener;
    private final Runnable dismiss = () -> {
        GMSplashAdListener l = listener;
        if (l != null) l.onAdDismiss();
    };

    public GMSplashAd(Activity activity, String adUnitId) {
        this.activity = activity;
    }

    public void setAdSplashListener(GMSplashAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotSplash adSlot, GMSplashAdLoadCallback callback) {
        handler.post(callback::onSplashAdLoadSuccess);
    }

    public void showAd(ViewGroup container) {
        TextView view = new TextView(activity);
        view.setText("广告");
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.WHITE);
        container.addView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        GMSplashAdListener l = listener;
        if (l != null) l.onAdShow();
        // The ad always closes itself after AD_MILLIS, unlike GroMore's splash, which the user can
        // skip or click; here onAdSkip and onAdClicked are never called.
        handler.postDelayed(dismiss, AD_MILLIS);
    }

    public void destroy() {
        handler.removeCallbacks(dismiss);
        listener = null;
    }
}
