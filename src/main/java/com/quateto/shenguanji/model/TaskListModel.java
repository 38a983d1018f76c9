/*
 * Posts an empty parameter map to "taskList", so the request names no user or task. The callback
 * goes straight to NetworkRequest, which delivers the TzTaskBean or the failure.
 */
package com.quateto.shenguanji.model;

import com.garrilix.common.network.NetworkRequest;
import com.garrilix.common.bean.TzTaskBean;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.ResultCallback2;

/**
 * The task page's lists: today's tasks and the growth tasks, each with its status (0 to do, 1 to claim, 2 claimed).
 */
public class TaskListModel {
    private final ResultCallback2<TzTaskBean> callback;

    public TaskListModel(ResultCallback2<TzTaskBean> callback) {
        this.callback = callback;
    }

    public void request() {
        Map<String, Object> params = new LinkedHashMap<>();

        NetworkRequest.post("taskList", params, TzTaskBean.class, callback);
    }
}
