/*
 * Shows a system alert only on a live activity; its positive button opens this app's details page
 * in the system settings. Any other context, or a closing screen, gets nothing.
 */
package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/** Asks the user to grant a refused permission in the system settings. */
object PermissionDialogs {
    @JvmStatic
    fun showPermissionDialog(context: Context?) {
        if (context !is Activity || context.isFinishing || context.isDestroyed) return
        // The fixed Chinese texts ask for the calendar permission; cancel just closes the alert.
        AlertDialog.Builder(context)
            .setTitle("需要日历权限")
            .setMessage("开启日历权限后才能添加提现提醒，请在设置中允许")
            .setNegativeButton("取消", null)
            .setPositiveButton("去设置") { _, _ ->
                context.startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                )
            }
            .show()
    }
}
