/*
 * Delivers main-looper messages to the splash owner through a weak reference, so queued messages
 * do not keep the owner alive. Once the owner is collected, its messages are dropped.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/** The splash's main-thread handler; it hands each message to its owner while the owner lives. */
public class SplashHandler extends Handler {
    private final WeakReference<Callback> owner;

    public SplashHandler(Callback owner) {
        // The handler is bound to the main looper whatever thread builds it, so handleMsg runs on
        // the main thread.
        super(Looper.getMainLooper());
        this.owner = new WeakReference<>(owner);
    }

    @Override
    public void handleMessage(Message msg) {
        Callback callback = owner.get();
        if (callback != null) {
            callback.handleMsg(msg);
        }
    }

    public interface Callback {
        void handleMsg(Message msg);
    }
}
