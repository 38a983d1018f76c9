/*
 * Posts the did to "taskDone" and leaves delivery to NetworkRequest, which hands the TaskDoneBean
 * or the failure to the callback. The did comes from the reply to ReceiveTaskModel's type "1"
 * claim, so this call comes after that one.
 */
package com.quateto.shenguanji.model;

import com.garrilix.common.network.NetworkRequest;
import com.garrilix.common.bean.TaskDoneBean;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.ResultCallback2;

/**
 * Pays the double reward of a claim made with ReceiveTaskModel type "1", named by its did.
 */
public class TaskDoneModel {
    private final ResultCallback2<TaskDoneBean> callback;

    public TaskDoneModel(ResultCallback2<TaskDoneBean> callback) {
        this.callback = callback;
    }

    public void request(String did) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("did", did);
        NetworkRequest.post("taskDone", params, TaskDoneBean.class, callback);
    }
}
