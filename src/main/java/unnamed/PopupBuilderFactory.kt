/*
 * Three names return the same preset builder, a new one on each call; the object also splits a
 * count-down into a caller's string array.
 */
package unnamed

import android.content.Context
import com.lxj.xpopup.XPopup

/** The builder of the app's popups: shown over a shadow, closed by their own buttons or by back. */
object PopupBuilderFactory {
    /**
     * Outside taps don't close the popup, and it is destroyed once dismissed, so it is not shown
     * again.
     */
    @JvmStatic
    fun create(context: Context): XPopup.Builder = XPopup.Builder(context)
        .dismissOnTouchOutside(false)
        .isDestroyOnDismiss(true)

    @JvmStatic
    fun builder(context: Context): XPopup.Builder = create(context)

    @JvmStatic
    fun createBuilder(context: Context): XPopup.Builder = create(context)

    /**
     * Splits a count-down of [seconds] into the seven digit slots the timed part shows: days, then
     * the two digits each of hours, minutes and seconds.
     */
    @JvmStatic
    fun splitCountDown(seconds: Int, out: Array<String?>) {
        // For 93784 s this gives 1 day, 2 h, 3 min and 4 s, so the slots are 1,0,2,0,3,0,4. Days
        // are not capped, and out needs at least seven slots.
        val days = seconds / 86400
        val hours = seconds / 3600 % 24
        val minutes = seconds / 60 % 60
        val secs = seconds % 60
        out[0] = days.toString()
        out[1] = (hours / 10).toString()
        out[2] = (hours % 10).toString()
        out[3] = (minutes / 10).toString()
        out[4] = (minutes % 10).toString()
        out[5] = (secs / 10).toString()
        out[6] = (secs % 10).toString()
    }
}
