package unnamed;

public class TaskExecutor {

    public static void post(Runnable task) {
        ThreadUtils.postDelayed(task, 0);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        ThreadUtils.postDelayed(task, delayMillis);
    }
}
