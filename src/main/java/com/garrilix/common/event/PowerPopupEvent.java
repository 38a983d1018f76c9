/*
 * Holds the task id and position of the power popup's video, fixed at construction and read
 * through the getters.
 */
package com.garrilix.common.event;

/** The free-power reward video of the power popup was watched. */
public class PowerPopupEvent {

    private final String taskId;
    private final int position;

    public PowerPopupEvent(String taskId, int position) {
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
