/*
 * Implemented by the game task popup's host; each of the four task actions carries the task's id.
 */
package unnamed;

/** The game task popup's host: what a task's button asks of it, a reward claimed, the popup closed. */
public interface TaskDialogListener {
    void onClaimTask(int taskId);

    void onJumpTask(int taskId);

    void onShareTask(int taskId);

    void onWatchTask(int taskId);

    void onRewardClaimed();

    void onClose();
}
