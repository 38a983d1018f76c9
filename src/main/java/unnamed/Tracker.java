package unnamed;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/** Counts the app's events through the analytics SDK. */
public class Tracker {
    private static final Tracker INSTANCE = new Tracker();

    public static Tracker getInstance() {
        return INSTANCE;
    }

    public void trackEvent(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }

    public void onEvent(Context context, String eventId) {
        trackEvent(context, eventId);
    }

    /** An event with a label (such as the user group). */
    public void track(Context context, String eventId, String label) {
        MobclickAgent.onEvent(context, eventId, label);
    }

    public static Tracker get() {
        return INSTANCE;
    }

    /** An event with a label, counted under the running application (the caller names AppSettings). */
    public void track(Object app, String eventId, String label) {
        track(com.garrilix.common.app.AppSettings.getAppContext(), eventId, label);
    }

    /** The one tracker, as Kotlin callers name it (Tracker.instance). */
    public static final Tracker instance = INSTANCE;

    /** An event without a label. */
    public void track(Context context, String eventId) {
        trackEvent(context, eventId);
    }
}
