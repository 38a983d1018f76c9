// Stand-in for the GroMore ad SDK (com.bytedance.msdk): the mediation config. The stand-in has no
// config to fetch, so it is always loaded and a registered callback is answered at once.
package com.bytedance.msdk.api.v2;

import android.os.Handler;
import android.os.Looper;

public class GMMediationAdSdk {

    public static boolean configLoadSuccess() {
        return true;
    }

    public static void registerConfigCallback(GMSettingConfigCallback callback) {
        new Handler(Looper.getMainLooper()).post(callback::configLoad);
    }
}
