/*
 * Posts the task id under the key "task_id" to "gameTaskRed" and hands the callback directly to
 * NetworkRequest for the TaskDoneBean. This key differs from the "taskId" that ReceiveTaskModel
 * and QdModel send.
 */
package com.quateto.shenguanji.model;

import com.garrilix.common.network.NetworkRequest;
import com.garrilix.common.bean.TaskDoneBean;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.ResultCallback2;

/**
 * Claims a finished game task's reward (its red).
 */
public class RewardClaimer {
    private final ResultCallback2<TaskDoneBean> callback;

    public RewardClaimer(ResultCallback2<TaskDoneBean> callback) {
        this.callback = callback;
    }

    public void claim(String taskId) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("task_id", taskId);
        NetworkRequest.post("gameTaskRed", params, TaskDoneBean.class, callback);
    }
}
