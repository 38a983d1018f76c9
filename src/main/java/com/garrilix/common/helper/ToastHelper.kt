package com.garrilix.common.helper

import android.widget.Toast
import com.garrilix.common.app.AppSettings

/** Short messages at the bottom of the screen. */
object ToastHelper {

    @JvmStatic
    fun showToast(message: String?) {
        if (message.isNullOrEmpty()) return
        Toast.makeText(AppSettings.appContext, message, Toast.LENGTH_SHORT).show()
    }

    /** [longer]: the message stays longer. */
    @JvmStatic
    @JvmOverloads
    fun show(message: String?, longer: Boolean = false) {
        if (message.isNullOrEmpty()) return
        Toast.makeText(AppSettings.appContext, message, if (longer) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
    }

    /** A message shown long (longer) or short. */
    @JvmStatic
    fun showToast(message: String?, longer: Boolean) {
        if (message.isNullOrEmpty()) return
        Toast.makeText(AppSettings.appContext, message, if (longer) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showMessage(message: String?) = showToast(message)
}
