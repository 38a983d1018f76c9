package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** The activities alive now, newest last. */
public class ActivityWatcher {
    private static final ActivityWatcher INSTANCE = new ActivityWatcher();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityWatcher getInstance() {
        return INSTANCE;
    }

    public void onCreated(Activity activity) {
        activities.add(activity);
    }

    public void onDestroyed(Activity activity) {
        activities.remove(activity);
    }
}
