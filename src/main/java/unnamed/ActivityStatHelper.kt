/*
 * setStatusBarTransparent and setStatusBarLightMode are the only methods that act; every other
 * public method forwards to one or both. Both OR their flags into the decor view's existing
 * systemUiVisibility, so earlier flags stay set and the calls can run in either order, or twice.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View

/**
 * The status bar of the pages: made transparent with the page drawn under it (the page then puts
 * a spacer of [getStatusBarHeight] at its top), and dark icons on the pages' light tops. The other
 * names are the callers' names for the same two things.
 */
object ActivityStatHelper {

    @JvmStatic
    fun setStatusBarTransparent(activity: Activity?) {
        // LAYOUT_FULLSCREEN draws the page under the status bar, and LAYOUT_STABLE keeps the
        // insets steady as the bars show and hide. A null activity or window does nothing.
        val window = activity?.window ?: return
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    /** Dark status bar icons, for a light page top. */
    @JvmStatic
    fun setStatusBarLightMode(activity: Activity?) {
        val decor = activity?.window?.decorView ?: return
        decor.systemUiVisibility = decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    @JvmStatic
    fun getStatusBarHeight(context: Context?): Int {
        val res = (context ?: return 0).resources
        // The height comes from the framework's own "status_bar_height" dimension. When that is
        // not found, or the context is null, the height is 0 and the spacer collapses.
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }

    @JvmStatic
    fun setTranslucentStatusBar(activity: Activity?) = setStatusBarTransparent(activity)

    @JvmStatic
    fun setupStatusBar(activity: Activity?) = setStatusBarTransparent(activity)

    @JvmStatic
    fun applyStatusBarStyle(activity: Activity?) = setStatusBarLightMode(activity)

    @JvmStatic
    fun setStatusBarStyle(activity: Activity?) = setStatusBarLightMode(activity)

    @JvmStatic
    fun onPageResume(activity: Activity?) = setStatusBarLightMode(activity)

    @JvmStatic
    fun onActivityResume(activity: Activity?) = setStatusBarLightMode(activity)

    @JvmStatic
    fun register(activity: Activity?) = setStatusBarLightMode(activity)

    /** The grid game's name: the page drawn under a transparent status bar, with dark icons. */
    @JvmStatic
    fun adjustStatusBar(activity: Activity?) {
        setStatusBarTransparent(activity)
        setStatusBarLightMode(activity)
    }
}
