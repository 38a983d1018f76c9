/*
 * Helpers read at call time: the device's API level, and today's date formatted with Locale.US so
 * its digits stay ASCII whatever the device language.
 */
package unnamed

import android.os.Build
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object CommonUtils {
    /** Whether the device runs Android API level [level] or newer. */
    @JvmStatic
    fun isSdkAtLeast(level: Int): Boolean = Build.VERSION.SDK_INT >= level

    /** Today, as yyyy-MM-dd. */
    @JvmStatic
    fun getCurrentDate(): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
}
