package com.quateto.shenguanji.update

import android.app.Activity

/** The settings page's name for the update check. */
class AppUpdater(activity: Activity?) : UpdateHelper(activity) {

    fun update(type: String) = checkUpdate(type)
}
