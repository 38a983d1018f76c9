/*
 * Both hand the task to ThreadUtils.postDelayed unchanged; they differ only in name.
 */
package unnamed;

/** Runs a task on the main thread after a delay. */
public class DelayUtils {

    public static void runDelayed(Runnable task, long delayMillis) {
        ThreadUtils.postDelayed(task, delayMillis);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        ThreadUtils.postDelayed(task, delayMillis);
    }
}
