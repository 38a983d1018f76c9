/*
 * Posts the task id to "taskQd" and gives the callback straight to NetworkRequest, so the callback
 * sees the reply just as NetworkRequest reports it. Object.class asks for no typed body.
 */
package com.quateto.shenguanji.model;

import com.garrilix.common.network.NetworkRequest;


import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.ResultCallback2;

/**
 * Reports a task done on the device (the task page's reward video watched), so that its reward can be claimed.
 */
public class QdModel {
    private final ResultCallback2<Object> callback;

    public QdModel(ResultCallback2<Object> callback) {
        this.callback = callback;
    }

    public void request(String taskId) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("taskId", taskId);
        NetworkRequest.post("taskQd", params, Object.class, callback);
    }
}
