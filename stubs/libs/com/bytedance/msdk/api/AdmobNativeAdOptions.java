// Stand-in for the GroMore ad SDK (com.bytedance.msdk): AdMob options of a native ad slot.
package com.bytedance.msdk.api;

public class AdmobNativeAdOptions {
}
