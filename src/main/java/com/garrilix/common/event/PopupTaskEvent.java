/*
 * Carries the popup task's id and the position it reported, both final and read-only after
 * construction.
 */
package com.garrilix.common.event;

/** The reward video of a popup task on the answer home page was watched. */
public class PopupTaskEvent {

    private final String taskId;
    private final int position;

    public PopupTaskEvent(String taskId, int position) {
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
