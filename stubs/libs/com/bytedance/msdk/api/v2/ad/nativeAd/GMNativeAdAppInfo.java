// Stand-in for the GroMore ad SDK (com.bytedance.msdk): the app details of a download ad. The
// stand-in's ads are no download ads (GMNativeAd.getNativeAdAppInfo() is null), so none is made.
package com.bytedance.msdk.api.v2.ad.nativeAd;

public class GMNativeAdAppInfo {

    private String appName;
    private String authorName;
    private String versionName;
    private String permissionsUrl;
    private String privacyAgreement;

    public String getAppName() {
        return appName;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getPermissionsUrl() {
        return permissionsUrl;
    }

    public String getPrivacyAgreement() {
        return privacyAgreement;
    }
}
