/*
 * Posts userId, type and day to "userSign" in that order, since the LinkedHashMap keeps insertion
 * order, and lets NetworkRequest hand the SignInResultBean or the failure to the callback. Nothing
 * is checked here: the three strings go into the map as given.
 */
package com.quateto.shenguanji.model;

import com.garrilix.common.network.NetworkRequest;
import com.garrilix.common.bean.SignInResultBean;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.ResultCallback2;

/**
 * Signs the sign-in popup's day in: type "1" pays the day's money, "2" (after a reward video) its video money.
 */
public class SignRequester {
    private final ResultCallback2<SignInResultBean> callback;

    public SignRequester(ResultCallback2<SignInResultBean> callback) {
        this.callback = callback;
    }

    public void request(String userId, String type, String day) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("userId", userId);
        params.put("type", type);
        params.put("day", day);
        NetworkRequest.post("userSign", params, SignInResultBean.class, callback);
    }
}
