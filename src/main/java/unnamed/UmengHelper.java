/*
 * Wraps UMConfigure with one app key and channel. preInit and init read the same constants, so
 * both calls name the same app and channel.
 */
package unnamed;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

/** Sets up the analytics SDK with the app's key and channel. */
public class UmengHelper {
    private static final String APP_KEY = "cytzj";
    private static final String CHANNEL = "official";

    public static void setLogEnabled(boolean enabled) {
        UMConfigure.setLogEnabled(enabled);
    }

    public static void preInit(Context context) {
        UMConfigure.preInit(context, APP_KEY, CHANNEL);
    }

    public static void init(Context context) {
        // The app is counted as a phone device.
        UMConfigure.init(context, APP_KEY, CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, "");
    }
}
