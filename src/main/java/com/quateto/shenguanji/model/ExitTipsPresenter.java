/*
 * Posts the user id to the exitAppTips request and leaves parsing and delivery to NetworkRequest,
 * which reports to the stored callback.
 */
package com.quateto.shenguanji.model;

import com.garrilix.common.bean.ExitAppTipsBean;
import com.garrilix.common.network.NetworkRequest;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.ResultCallback2;

/**
 * Asks the server what the older main screen's exit prompt says to the user (its title, its text,
 * and whether its button offers a withdrawal).
 */
public class ExitTipsPresenter {
    private final ResultCallback2<ExitAppTipsBean> callback;

    public ExitTipsPresenter(ResultCallback2<ExitAppTipsBean> callback) {
        this.callback = callback;
    }

    public void request(String userId) {
        // A linked map keeps the parameters in insertion order, and a null userId is put in as it
        // is.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("userId", userId);
        // The callback is handed over directly, so its success and error calls come straight from
        // NetworkRequest.
        NetworkRequest.post("exitAppTips", params, ExitAppTipsBean.class, callback);
    }
}
