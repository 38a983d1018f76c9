/*
 * For example, a 1080-pixel-wide screen gives density 3.0 and densityDpi 480. The user's font
 * scale is kept as the ratio scaledDensity / density, taken from the application's metrics.
 */
package com.quateto.utils;

import android.app.Activity;
import android.app.Application;
import android.util.DisplayMetrics;

/**
 * Scales the activity's density so that the design width (360dp) fills the screen's width, as the
 * dialogs' layouts are drawn for it.
 */
public class ScreenAdapter {

    private static final float DESIGN_WIDTH_DP = 360f;

    /**
     * Only the activity's metrics change, so views inflated before this call keep their old sizes.
     */
    public static void adapt(Application application, Activity activity) {
        DisplayMetrics appMetrics = application.getResources().getDisplayMetrics();
        float density = appMetrics.widthPixels / DESIGN_WIDTH_DP;
        float scaledDensity = density * (appMetrics.scaledDensity / appMetrics.density);
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        metrics.density = density;
        metrics.scaledDensity = scaledDensity;
        metrics.densityDpi = (int) (160 * density);
    }
}
