/*
 * Every public function ends in show, so each one drops null or empty text and otherwise raises a
 * system toast with the application context, which needs no activity.
 */
package com.garrilix.common.helper

import android.widget.Toast
import com.garrilix.common.app.AppSettings

/** Short messages at the bottom of the screen; an empty message shows nothing. */
object ToastHelper {

    /** [longer]: the message stays longer. */
    @JvmStatic
    @JvmOverloads
    fun show(message: String?, longer: Boolean = false) {
        if (message.isNullOrEmpty()) return
        // Only longer picks LENGTH_LONG; every named variant below passes false.
        Toast.makeText(AppSettings.appContext, message, if (longer) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showToast(message: String?) = show(message)

    @JvmStatic
    fun showToast(message: String?, longer: Boolean) = show(message, longer)

    @JvmStatic
    fun showMessage(message: String?) = show(message)

    @JvmStatic
    fun showTips(message: String?) = show(message)

    @JvmStatic
    fun showSuccess(message: String?) = show(message)

    @JvmStatic
    fun showWarning(message: String?) = show(message)

    @JvmStatic
    fun showError(message: String?) = show(message)
}
