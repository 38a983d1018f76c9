/*
 * Stateless conversions: each call reads the given context's display metrics, so results follow
 * that context's configuration. Pixel conversions round to nearest by adding 0.5 before
 * truncating, except dpToPx, which keeps the fraction. The aliases forward to the base methods.
 */
package unnamed;

import android.content.Context;

/** Screen sizes and unit conversions, each read from the given context's display metrics. */
public class ScreenHelper {

    /** Set-up after the agreement: nothing is kept, every call reads the context it is given. */
    public static void init(Context context) {
    }

    public static int dp2px(Context context, float dp) {
        // At density 3, 10.2 dp gives 30.6 + 0.5 = 31.1, truncated to 31.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int screenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int widthOf(android.graphics.Point size) {
        return size.x;
    }

    public static int heightOf(android.graphics.Point size) {
        return size.y;
    }

    public static int sp2px(Context context, float sp) {
        // scaledDensity follows the user's font scale, so sp results grow with larger text
        // settings.
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int dp(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return screenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float dpToPx(Context context, float dp) {
        // No rounding: 10 dp at density 2.75 gives 27.5.
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /** Whether the activity's window shows the navigation bar. */
    public static boolean isNavigationBarVisible(android.app.Activity activity) {
        // Root insets are null before the view is attached, and that case counts as not visible.
        android.view.WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        return insets != null && insets.isVisible(android.view.WindowInsets.Type.navigationBars());
    }

    /** The tallest a popup may be: the screen's height. */
    public static int getMaxHeight(Context context) {
        return getScreenHeight(context);
    }

    /** The widest a popup may be: the screen's width. */
    public static int getMaxWidth(Context context) {
        return screenWidth(context);
    }

    /** The device's id (Android's ANDROID_ID), which the ad platform's report and page addresses carry. */
    public static String getDeviceId() {
        // Read afresh from the secure settings on each call; on Android 8 and later the value
        // differs per app signing key and user.
        return android.provider.Settings.Secure.getString(com.garrilix.common.app.AppSettings.getAppContext().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID);
    }
}
