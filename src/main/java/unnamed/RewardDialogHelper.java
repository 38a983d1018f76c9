package unnamed;

import android.widget.Toast;

import com.garrilix.common.app.AppSettings;

/** Short messages to the user. */
public class RewardDialogHelper {

    public static void showMessage(String msg) {
        Toast.makeText(AppSettings.getAppContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(android.content.Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showErrorMessage(String msg) {
        if (msg != null && !msg.isEmpty()) {
            showMessage(msg);
        }
    }
}
