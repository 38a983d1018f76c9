package com.garrilix.common.bean;

/**
 * What a reward video is for: position (an EventType position, the screen that asks), type (the
 * ad's type code), the task and reward (did) it pays, and how it shows.
 */
public class RewardVideoParam {
    private String taskId;
    private String did;
    private int position;
    private int type;
    private int showType;
    private boolean forceShow;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public boolean isForceShow() {
        return forceShow;
    }

    public void setForceShow(boolean forceShow) {
        this.forceShow = forceShow;
    }
}
