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
}
