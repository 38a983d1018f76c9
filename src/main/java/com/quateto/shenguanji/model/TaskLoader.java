/*
 * Sends "gameTaskPopup" with no parameters, leaving the map empty, and lets NetworkRequest hand
 * the GameTaskBean or the error straight to the callback.
 */
package com.quateto.shenguanji.model;

import com.garrilix.common.network.NetworkRequest;
import com.garrilix.common.bean.GameTaskBean;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.ResultCallback2;

/**
 * The game task popup's list, each task with its status (0 to do, 1 to claim, 2 claimed).
 */
public class TaskLoader {
    private final ResultCallback2<GameTaskBean> callback;

    public TaskLoader(ResultCallback2<GameTaskBean> callback) {
        this.callback = callback;
    }

    public void load() {
        Map<String, Object> params = new LinkedHashMap<>();

        NetworkRequest.post("gameTaskPopup", params, GameTaskBean.class, callback);
    }
}
