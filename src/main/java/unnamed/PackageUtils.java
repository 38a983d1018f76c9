/*
 * Asks the package manager for the package's info and treats a not-found exception as not
 * installed.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/** Questions about the apps installed on the device. */
public class PackageUtils {

    /** Whether an app of the given package is installed (false without a context or a name). */
    public static boolean isPackageInstalled(Context context, String packageName) {
        if (context == null || packageName == null || packageName.isEmpty()) {
            return false;
        }
        try {
            // On newer Android, package visibility rules can hide installed apps from this lookup.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
