/*
 * Posts taskId and type to "receiveTask" and lets NetworkRequest deliver the TaskDoneBean to the
 * callback. For type "1", the did in that reply is what TaskDoneModel.request then needs, so the
 * two calls run in that order.
 */
package com.quateto.shenguanji.model;

import com.garrilix.common.network.NetworkRequest;
import com.garrilix.common.bean.TaskDoneBean;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.ResultCallback2;

/**
 * Claims a finished task's reward: type "0" pays it now; "1" (the double reward after a video) answers a did to pay with TaskDoneModel.
 */
public class ReceiveTaskModel {
    private final ResultCallback2<TaskDoneBean> callback;

    public ReceiveTaskModel(ResultCallback2<TaskDoneBean> callback) {
        this.callback = callback;
    }

    public void request(String taskId, String type) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("taskId", taskId);
        params.put("type", type);
        NetworkRequest.post("receiveTask", params, TaskDoneBean.class, callback);
    }
}
