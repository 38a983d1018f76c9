/*
 * Both read shared state at call time: the features from AppConfigStore.appConfig and the date
 * from DateHelper.
 */
package unnamed;

import com.garrilix.common.bean.AppConfigBean;

import java.util.List;

/** The app's numbered feature switches (the config's features) and today's date as stored. */
public class AppUtils {

    /** The feature's number is among the config's features. */
    public static boolean isFeatureEnabled(int feature) {
        AppConfigBean config = AppConfigStore.appConfig;
        // A null config or feature list turns every feature off; with features [1, 3], feature 3
        // is on and 2 is off.
        if (config == null) {
            return false;
        }
        List<Integer> features = config.getFeatures();
        return features != null && features.contains(feature);
    }

    /** Today (yyyy-MM-dd), as the once-a-day keys store it. */
    public static String getTodayDate() {
        return DateHelper.currentDate();
    }
}
