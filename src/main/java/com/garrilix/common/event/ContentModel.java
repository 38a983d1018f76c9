/*
 * Immutable event pairing the watched task's taskId with the position that asked for the video;
 * both are fixed at construction.
 */
package com.garrilix.common.event;

/** The free-power reward video of the answer home page was watched. */
public class ContentModel {

    private final String taskId;
    private final int position;

    public ContentModel(String taskId, int position) {
        this.taskId = taskId;
        this.position = position;
    }

    public String getTaskId() {
        return taskId;
    }

    public int getPosition() {
        return position;
    }
}
