/*
 * Sends the "count_setting" event, without a label, through the shared Tracker under the
 * application context; each report call counts one visit.
 */
package unnamed;

import com.garrilix.common.app.AppSettings;

/** Counts visits to the settings screen through the analytics SDK. */
public class StatsReporter {
    private static final StatsReporter INSTANCE = new StatsReporter();

    public static StatsReporter getInstance() {
        return INSTANCE;
    }

    public void report() {
        Tracker.getInstance().trackEvent(AppSettings.getAppContext(), "count_setting");
    }
}
