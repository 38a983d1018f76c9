/*
 * Checks two fixed permissions against the application context and writes one debug line per
 * permission under DT-Permission.
 */
package unnamed;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.garrilix.common.app.AppSettings;

/** Logs whether the permissions the app asks for are granted. */
public class PermissionLogger {

    public static void logState() {
        for (String p : new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE}) {
            // Only reads the granted state; nothing is requested.
            boolean granted = ContextCompat.checkSelfPermission(AppSettings.getAppContext(), p) == PackageManager.PERMISSION_GRANTED;
            Logger.d("DT-Permission", p + " granted = " + granted);
        }
    }
}
