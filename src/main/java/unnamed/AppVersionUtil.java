/*
 * Caches the installed version name in a static field and asks the package manager again only
 * while that field is null or empty.
 */
package unnamed;

import android.content.pm.PackageManager;

import com.garrilix.common.app.AppSettings;

public class AppVersionUtil {
    private static String versionName = "";

    /** Reads the installed version name again. */
    public static void refresh() {
        try {
            // PackageInfo's versionName may itself be null, and getVersionName then reads again on
            // its next call.
            versionName = AppSettings.getAppContext().getPackageManager()
                    .getPackageInfo(AppSettings.getAppContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package leaves the name empty, so each later getVersionName call repeats
            // the lookup.
            versionName = "";
        }
    }

    public static String getVersionName() {
        if (versionName == null || versionName.isEmpty()) {
            refresh();
        }
        return versionName;
    }
}
