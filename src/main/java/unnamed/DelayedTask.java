package unnamed;

/** A piece of work that ThreadUtils runs later on the main thread. */
public interface DelayedTask extends Runnable {
}
