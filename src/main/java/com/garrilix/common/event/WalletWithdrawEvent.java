/*
 * Carries the task id and position of the wallet withdraw video, both final after construction.
 */
package com.garrilix.common.event;

/** The reward video before a wallet withdrawal was watched. */
public class WalletWithdrawEvent {

    private final String taskId;
    private final int position;

    public WalletWithdrawEvent(String taskId, int position) {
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
