/*
 * Task id and position are final, so one event describes exactly one watched video of one task;
 * receivers read both through the getters.
 */
package com.garrilix.common.event;

/** A task's reward video was watched (money tree, shake, red envelope rain and the like). */
public class TaskRewardEvent {

    private final String taskId;
    private final int position;

    public TaskRewardEvent(String taskId, int position) {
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
