/*
 * Delegates to ActivityChecker.isAlive, passing even a null activity through.
 */
package unnamed

import android.app.Activity

/** Whether a check page can be opened from the activity: it is still on screen. */
object AuthUtils {
    @JvmStatic
    fun checkAuth(activity: Activity?): Boolean = ActivityChecker.isAlive(activity)
}
