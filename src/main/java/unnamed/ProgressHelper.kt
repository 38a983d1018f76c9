package unnamed

import android.app.Activity
import com.garrilix.common.dialog.LoadingDialog

/** The waiting indicator shown over a screen while a request is under way; back closes it. */
object ProgressHelper {
    private var dialog: LoadingDialog? = null

    @JvmStatic
    fun show(activity: Activity) {
        if (activity.isFinishing || activity.isDestroyed) return
        dialog?.dismiss()
        dialog = LoadingDialog(activity, "请稍候…", true, true).also { it.show() }
    }
}
