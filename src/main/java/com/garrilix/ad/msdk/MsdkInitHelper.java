/*
 * Keeps a static once-only flag: the first init sets it and logs the debug value, later calls
 * return at once, and isInitialized reads the flag.
 */
package com.garrilix.ad.msdk;

import android.content.Context;
import android.util.Log;

/** Sets the ad SDK up once. */
public class MsdkInitHelper {
    private static boolean initialized;

    public static void init(Context context, boolean debug) {
        if (initialized) {
            return;
        }
        initialized = true;
        Log.d("MsdkInitHelper", "ad SDK ready, debug = " + debug);
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
