/*
 * Times one main-screen visit from start to stop and reports its length in whole seconds as the
 * label of the "home_session" event through Tracker.
 */
package unnamed;

import com.garrilix.common.app.AppSettings;

/**
 * A main screen's session: start() when the screen is made, stop() when it goes; the session's
 * length in seconds is counted as the "home_session" event.
 */
public class SessionTracker {
    private static final SessionTracker INSTANCE = new SessionTracker();

    private long startTime;

    public static SessionTracker getInstance() {
        return INSTANCE;
    }

    public void start() {
        startTime = TimeUtils.now();
    }

    public void stop() {
        // A zero stamp means no visit is open, so stop without start, or a second stop, reports
        // nothing.
        if (startTime == 0) {
            return;
        }
        // Whole seconds, rounded down: 95,400 ms counts as 95.
        long seconds = (TimeUtils.now() - startTime) / 1000;
        startTime = 0;
        Tracker.getInstance().track(AppSettings.getAppContext(), "home_session", String.valueOf(seconds));
    }
}
