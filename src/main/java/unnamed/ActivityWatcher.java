/*
 * Logs, at debug level under the tag ActivityWatcher, the simple class name of each activity it is
 * told was created or destroyed; it keeps no state of its own.
 */
package unnamed;

import android.app.Activity;

/** Logs the activities as they are made and destroyed (AppNavigator keeps the list of them). */
public class ActivityWatcher {
    /**
     * Made when the class loads, so getInstance returns this one object to every caller.
     */
    private static final ActivityWatcher INSTANCE = new ActivityWatcher();

    public static ActivityWatcher getInstance() {
        return INSTANCE;
    }

    public void onCreated(Activity activity) {
        Logger.d("ActivityWatcher", "created " + activity.getClass().getSimpleName());
    }

    public void onDestroyed(Activity activity) {
        Logger.d("ActivityWatcher", "destroyed " + activity.getClass().getSimpleName());
    }
}
