/*
 * Holds the task id and position of the answer home page's sign-in video, both final and set once
 * in the constructor.
 */
package com.garrilix.common.event;

/** The sign-in reward video of the answer home page was watched. */
public class SignTaskEvent {

    private final String taskId;
    private final int position;

    public SignTaskEvent(String taskId, int position) {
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
