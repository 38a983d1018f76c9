/*
 * An immutable pair of task id and position, both fixed when the event is made, so a receiver can
 * tell which task and place the video was for.
 */
package com.garrilix.common.event;

/** The red packet reward video (home, answer page or task doubling) was watched. */
public class HomeRedPacketEvent {

    private final String taskId;
    private final int position;

    public HomeRedPacketEvent(String taskId, int position) {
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
