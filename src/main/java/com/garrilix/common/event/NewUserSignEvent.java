/*
 * Holds the task id and position of the sign-in video, set once at construction; neither can
 * change after the event is posted.
 */
package com.garrilix.common.event;

/** The new user's sign-in reward video was watched. */
public class NewUserSignEvent {

    private final String taskId;
    private final int position;

    public NewUserSignEvent(String taskId, int position) {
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
