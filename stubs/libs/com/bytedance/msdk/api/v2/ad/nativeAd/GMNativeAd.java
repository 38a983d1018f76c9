// Stand-in for the GroMore ad SDK (com.bytedance.msdk): one loaded feed ad. It is an express ad:
// render() makes its view, a plain text view with the ad's title, and reports it rendered and
// shown; a click on it reports a click. registerView does the same for a layout the app renders.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.GMDislikeCallback;

import java.util.List;

public class GMNativeAd {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final GMAdEcpmInfo ecpm;
    private GMNativeAdListener listener;
    private View expressView;

    GMNativeAd(Context context, String adUnitId) {
        this.context = context;
        this.ecpm = new GMAdEcpmInfo(adUnitId);
    }

    public boolean isExpressAd() {
        return true;
    }

    public int getAdImageMode() {
        return 3;
    }

    public String getTitle() {
        // Every ad here has this fixed title and empty texts, unlike GroMore, where they come from
        // the loaded ad.
        return "广告";
    }

    public String getDescription() {
        return "";
    }

    public String getSource() {
        return "";
    }

    public String getActionText() {
        return "";
    }

    public int getInteractionType() {
        return 3;
    }

    public String getIconUrl() {
        return null;
    }

    public String getImageUrl() {
        return null;
    }

    public List<String> getImageList() {
        return null;
    }

    public GMNativeAdAppInfo getNativeAdAppInfo() {
        return null;
    }

    public GMAdEcpmInfo getShowEcpm() {
        return ecpm;
    }

    public int getAdNetworkPlatformId() {
        return ecpm.getAdNetworkPlatformId();
    }

    public String getAdNetworkPlatformName() {
        return ecpm.getAdNetworkPlatformName();
    }

    public String getAdNetworkRitId() {
        return ecpm.getAdNetworkRitId();
    }

    public String getPreEcpm() {
        return ecpm.getPreEcpm();
    }

    /** This ad has no dislike menu, so the callback is never called. */
    public boolean hasDislike() {
        return false;
    }

    public void setDislikeCallback(Activity activity, GMDislikeCallback callback) {
    }

    public void setNativeAdListener(GMNativeAdListener listener) {
        this.listener = listener;
    }

    public void render() {
        TextView view = new TextView(context);
        view.setText(getTitle());
        view.setGravity(Gravity.CENTER);
        view.setOnClickListener(v -> click());
        expressView = view;
        // Render success and one show are reported together on a later main-thread turn, whether
        // or not the view is ever attached; GroMore reports a show when the ad is displayed, and
        // can report a render failure.
        handler.post(() -> {
            if (listener instanceof GMNativeExpressAdListener) {
                ((GMNativeExpressAdListener) listener).onRenderSuccess(-1, -2);
            }
            if (listener != null) {
                listener.onAdShow();
            }
        });
    }

    public View getExpressView() {
        return expressView;
    }

    public void registerView(Activity activity, ViewGroup container, List<View> clickViews,
                             List<View> creativeViews, List<View> imageViews, GMViewBinder binder) {
        for (View view : clickViews) {
            if (view != null) view.setOnClickListener(v -> click());
        }
        for (View view : creativeViews) {
            if (view != null) view.setOnClickListener(v -> click());
        }
        handler.post(() -> {
            if (listener != null) listener.onAdShow();
        });
    }

    public void destroy() {
        listener = null;
        expressView = null;
    }

    private void click() {
        if (listener != null) listener.onAdClick();
    }
}
