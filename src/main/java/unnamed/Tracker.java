/*
 * Funnels every event count into MobclickAgent.onEvent, with or without a label. The one shared
 * instance is reachable through getInstance, get or the instance field. The overloads that take an
 * Object ignore that argument and count under the application context from AppSettings.
 */
package unnamed;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/** Counts the app's events through the analytics SDK. */
public class Tracker {
    /**
     * INSTANCE must stay declared above the instance field. Static fields are initialized in text
     * order, so instance copies an object that is already built.
     */
    private static final Tracker INSTANCE = new Tracker();

    public static Tracker getInstance() {
        return INSTANCE;
    }

    public void trackEvent(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }

    /** An event with a label (the task tab's task kind or level). */
    public void trackEvent(Context context, String eventId, String label) {
        track(context, eventId, label);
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
        // Java picks this overload only when the first argument's static type is not a Context; a
        // Context argument goes to the Context overload.
        track(com.garrilix.common.app.AppSettings.getAppContext(), eventId, label);
    }

    /** An event without a label, counted under the running application (the caller names AppSettings). */
    public void track(Object app, String eventId) {
        trackEvent(com.garrilix.common.app.AppSettings.getAppContext(), eventId);
    }

    /** The one tracker, under the name the Kotlin popups use (Tracker.instance). */
    public static final Tracker instance = INSTANCE;

    /** An event with a value, counted under the running application. */
    public void trackWithValue(Object app, String eventId, String value) {
        // app is typed Object here, so this call lands on the Object overload, which counts under
        // AppSettings' context.
        track(app, eventId, value);
    }

    /** An event without a label. */
    public void track(Context context, String eventId) {
        trackEvent(context, eventId);
    }
}
