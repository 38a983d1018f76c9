/*
 * Every message goes out as a short Toast except two: showTip uses the long duration, and
 * showRewardDialog inflates a tips layout into a custom toast. Calls without a context use the
 * application context, so they work with no screen at hand.
 */
package unnamed;

import android.widget.Toast;

import com.garrilix.common.app.AppSettings;

/** Short messages to the user. */
public class RewardDialogHelper {

    public static void showMessage(String msg) {
        Toast.makeText(AppSettings.getAppContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(android.content.Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * showToast, showWarning, showError and showSuccess differ only in name; all of them reach
     * showMessage.
     */
    public static void showToast(String msg) {
        showMessage(msg);
    }

    /** A message that the user must do something first. */
    public static void showWarning(String msg) {
        showMessage(msg);
    }
    /** A toast that shows the given view. */
    public static void showCustomToast(android.content.Context context, android.view.View view) {
        // A Toast built with new and setView; recent Android does not show custom-view toasts
        // posted while the app is in the background.
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    /** A request's error message. */
    public static void showError(String msg) {
        showMessage(msg);
    }

    /** A step that went through (a binding, a check). */
    public static void showSuccess(String msg) {
        showMessage(msg);
    }

    /** A message to read, shown longer. */
    public static void showTip(String msg) {
        Toast.makeText(AppSettings.getAppContext(), msg, Toast.LENGTH_LONG).show();
    }

    public static void showToast(android.content.Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /** The reward just paid (styled text, such as the task tab's amount in red), as the tips toast. */
    public static void showRewardDialog(android.app.Activity activity, CharSequence message) {
        // Inflated with no parent, since a toast view has none; the layout must hold a TextView
        // with the id textView.
        android.view.View view = android.view.LayoutInflater.from(activity).inflate(com.youliang.cytzj.R.layout.view_toast_tips, null);
        ((android.widget.TextView) view.findViewById(com.youliang.cytzj.R.id.textView)).setText(message);
        showCustomToast(activity, view);
    }

    public static void showErrorMessage(String msg) {
        // A null or empty message shows nothing, unlike showMessage.
        if (msg != null && !msg.isEmpty()) {
            showMessage(msg);
        }
    }
}
