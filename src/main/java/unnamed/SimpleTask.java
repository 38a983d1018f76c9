package unnamed;

/** A piece of work that DelayUtils runs later on the main thread; subclasses give run(). */
public abstract class SimpleTask implements Runnable {
}
