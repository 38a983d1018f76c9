/*
 * Keeps only the latest dialog: a new show first dismisses the previous one. Each shown dialog
 * closes on its own one-second timer, posted on the activity's decor view and skipped if the
 * activity has been destroyed by then.
 */
package unnamed

import android.app.Activity
import com.garrilix.common.dialog.LoadingDialog

/**
 * The waiting indicator shown over a screen for a moment while a request is under way: no caller
 * hides it, so it closes itself after a second; back closes it sooner.
 */
object ProgressHelper {
    private var dialog: LoadingDialog? = null

    @JvmStatic
    fun show(activity: Activity) {
        if (activity.isFinishing || activity.isDestroyed) return
        dialog?.dismiss()
        val shown = LoadingDialog(activity, "请稍候…", true, true).also { it.show() }
        dialog = shown
        activity.window.decorView.postDelayed({ if (!activity.isDestroyed) shown.dismiss() }, 1000L)
    }
}
