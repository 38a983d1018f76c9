package unnamed;

/** A piece of work handed to ThreadUtils.runOnUiThread, written as a subclass that overrides run(). */
public abstract class UiTask implements Runnable {
}
