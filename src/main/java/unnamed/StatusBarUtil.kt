/*
 * Wraps ImmersionBar for pages drawn under the status bar. Each setter builds and applies its own
 * ImmersionBar chain, and the height lookup returns 0 for a null activity.
 */
package unnamed

import android.app.Activity
import com.gyf.immersionbar.ImmersionBar

/** The status bar of a page that draws under it: see-through, dark icons, and its height. */
object StatusBarUtil {
    @JvmStatic
    fun setTranslucent(activity: Activity) {
        ImmersionBar.with(activity).transparentStatusBar().init()
    }

    @JvmStatic
    fun setLightMode(activity: Activity) {
        ImmersionBar.with(activity).statusBarDarkFont(true).init()
    }

    @JvmStatic
    fun getStatusBarHeight(activity: Activity?): Int =
        if (activity == null) 0 else ImmersionBar.getStatusBarHeight(activity)
}
