/*
 * Provides two static checks: one for an activity that is still usable, one for a live network
 * through ConnectivityManager.
 */
package unnamed

import android.app.Activity

object ActivityChecker {

    /** The activity exists and is neither finishing nor destroyed. */
    @JvmStatic
    fun isAlive(activity: Activity?): Boolean =
        activity != null && !activity.isFinishing && !activity.isDestroyed

    /** The device has a network connection, so a request can be made. */
    @JvmStatic
    fun isAvailable(context: android.content.Context?): Boolean {
        // A null context or a missing service gives false. activeNetworkInfo needs the
        // ACCESS_NETWORK_STATE permission.
        val cm = context?.getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as? android.net.ConnectivityManager
            ?: return false
        @Suppress("DEPRECATION")
        return cm.activeNetworkInfo?.isConnected == true
    }
}
