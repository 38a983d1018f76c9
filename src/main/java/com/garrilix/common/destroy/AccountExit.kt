/*
 * Both functions end the session and relaunch the app at its launcher activity on a fresh task, so
 * no screen of the old session stays in the back stack. restartFromSplash logs out and sets
 * KEY_SHOW_GUIDE. restartCancelled only calls clearUser and leaves the guide flag as it is. In
 * both, the user is cleared before the relaunch.
 */
package com.garrilix.common.destroy

import android.content.Context
import android.content.Intent
import unnamed.KeyValueStore
import unnamed.UserManager

/**
 * Leaving the account: the user is forgotten, the agreement must be taken again (KEY_SHOW_GUIDE),
 * and the app starts over from its launcher (the splash) with its other screens closed.
 */
object AccountExit {

    @JvmStatic
    fun restartFromSplash(context: Context) {
        UserManager.getInstance().logout()
        KeyValueStore.putBoolean("KEY_SHOW_GUIDE", true)
        // getLaunchIntentForPackage returns null when the package has no launcher activity. The
        // user is then already logged out, but nothing restarts.
        val splash = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        // NEW_TASK lets a non-activity context start the splash, and CLEAR_TASK removes the
        // activities already in that task.
        context.startActivity(splash.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }

    /**
     * After the account was cancelled: the device keeps the uid, so the splash hears from the server
     * that the account is cancelled (11005) and leaves; the app starts over from the splash.
     */
    @JvmStatic
    fun restartCancelled(context: Context) {
        UserManager.getInstance().clearUser()
        val splash = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        context.startActivity(splash.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }
}
