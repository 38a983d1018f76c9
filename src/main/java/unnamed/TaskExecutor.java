/*
 * Schedules work on the main thread through ThreadUtils. post is a zero-delay postDelayed, so its
 * task runs on a later loop turn even when called from the main thread.
 */
package unnamed;

public class TaskExecutor {

    public static void post(Runnable task) {
        ThreadUtils.postDelayed(task, 0);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        ThreadUtils.postDelayed(task, delayMillis);
    }

    /** Like postDelayed, but a failure of the task is logged instead of ending the app. */
    public static void postDelayedSafe(Runnable task, long delayMillis) {
        ThreadUtils.postDelayed(() -> {
            try {
                task.run();
            } catch (RuntimeException e) {
                // Only RuntimeException is caught; an Error still propagates.
                Logger.e("TaskExecutor", "task failed: " + e);
            }
        }, delayMillis);
    }
}
