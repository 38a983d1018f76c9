// Stand-in for the GroMore ad SDK (com.bytedance.msdk): which network and ad unit served an ad.
// The stand-in's ads are all served as the network "pangle" (platform id 1), at price 0.
package com.bytedance.msdk.api;

import java.util.UUID;

public class GMAdEcpmInfo {

    private final String adNetworkRitId;
    private final String requestId = UUID.randomUUID().toString();

    public GMAdEcpmInfo(String adNetworkRitId) {
        this.adNetworkRitId = adNetworkRitId;
    }

    public int getAdNetworkPlatformId() {
        return 1;
    }

    public String getAdNetworkPlatformName() {
        return "pangle";
    }

    public String getCustomAdNetworkPlatformName() {
        return null;
    }

    public String getAdNetworkRitId() {
        return adNetworkRitId;
    }

    public String getPreEcpm() {
        return "0";
    }

    public String getRequestId() {
        return requestId;
    }

    public int getReqBiddingType() {
        return 1;
    }

    public String getLevelTag() {
        return "";
    }

    public String getErrorMsg() {
        return null;
    }
}
