/*
 * Converts with the system Resources' display metrics rather than those of any context.
 */
package unnamed

import android.content.res.Resources

/** dp to pixels on this device's screen. */
object DensityUtils {

    @JvmStatic
    fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun dpToPx(dp: Int): Int = dpToPx(dp.toFloat())

    @JvmStatic
    fun dp2px(dp: Float): Int = dpToPx(dp)

    @JvmStatic
    fun dp2px(dp: Int): Int = dpToPx(dp)

    /**
     * No rounding here: 10 dp at density 2.75 stays 27.5.
     */
    @JvmStatic
    fun dp2pxF(dp: Int): Float = dp * Resources.getSystem().displayMetrics.density

    /** dp to pixels, as the popups write it. */
    @JvmStatic
    fun dp(dp: Int): Int = dpToPx(dp)

    /** dp to pixels, for fractions of a dp (a hairline). */
    @JvmStatic
    fun dp(dp: Float): Int = dpToPx(dp)

    /** sp to pixels, with the user's font scale. */
    @JvmStatic
    fun sp(sp: Int): Int = (sp * Resources.getSystem().displayMetrics.scaledDensity + 0.5f).toInt()
}
