package unnamed;

/** A piece of work that TaskExecutor runs on the main thread. */
public interface TaskRunnable extends Runnable {
}
