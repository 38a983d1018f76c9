/*
 * Immutable event pairing the task's taskId with the asking position, both fixed at construction,
 * in the same shape as ContentModel.
 */
package com.garrilix.common.event;

/** The free-energy reward video of the answer home page was watched. */
public class EnergyEvent {

    private final String taskId;
    private final int position;

    public EnergyEvent(String taskId, int position) {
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
