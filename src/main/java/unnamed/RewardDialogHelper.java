package unnamed;

import android.widget.Toast;

import com.garrilix.common.app.AppSettings;

/** Short messages to the user. */
public class RewardDialogHelper {

    public static void showMessage(String msg) {
        Toast.makeText(AppSettings.getAppContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(String msg) {
        showMessage(msg);
    }

    /** A message that the user must do something first. */
    public static void showWarning(String msg) {
        showMessage(msg);
    }
}
