package unnamed

import android.app.Activity

object ActivityChecker {

    /** The activity exists and is neither finishing nor destroyed. */
    @JvmStatic
    fun isAlive(activity: Activity?): Boolean =
        activity != null && !activity.isFinishing && !activity.isDestroyed
}
