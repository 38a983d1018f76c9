/*
 * Carries the task id and position of the doubling video; both are final, set once in the
 * constructor and only read through the getters.
 */
package com.garrilix.common.event;

/** The new user's red packet doubling video was watched. */
public class NewUserDoubleEvent {

    private final String taskId;
    private final int position;

    public NewUserDoubleEvent(String taskId, int position) {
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
