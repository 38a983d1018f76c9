/*
 * One shared instance keeps the time of the last click it let through, so the 500 ms window spans
 * every woven page rather than one view.
 */
package unnamed;

import android.os.SystemClock;

import org.aspectj.lang.ProceedingJoinPoint;

/**
 * The click aspect woven around the pages' onClick methods: a click runs its method unless
 * another click was let through less than 500 ms before.
 */
public class AspectContext {
    private static final AspectContext INSTANCE = new AspectContext();
    private long lastClickTime;

    public static AspectContext current() {
        return INSTANCE;
    }

    public Object proceed(ProceedingJoinPoint joinPoint) {
        long now = SystemClock.elapsedRealtime();
        // Zero lets the first click pass; with clicks at 1000, 1300 and 1600 ms, 1300 is dropped
        // (300 < 500) and 1600 runs (600 after 1000), since dropped clicks leave lastClickTime
        // alone.
        if (lastClickTime != 0 && now - lastClickTime < 500) {
            return null;
        }
        lastClickTime = now;
        try {
            // A checked throwable from the woven method comes out wrapped in a RuntimeException; a
            // dropped click returns null instead.
            return joinPoint.proceed();
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }

    /**
     * create and aspectOf both return the same instance as current.
     */
    public static AspectContext create() {
        return current();
    }

    /** The click aspect, as the woven code asks for it. */
    public static AspectContext aspectOf() {
        return current();
    }
}
