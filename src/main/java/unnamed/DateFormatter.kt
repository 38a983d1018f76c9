/*
 * Stateless: format builds a fresh SimpleDateFormat with Locale.CHINA on each call and uses the
 * device's time zone.
 */
package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Times in milliseconds as text. */
object DateFormatter {
    /**
     * For pattern "HH:mm" and a millis value at 9:05 local time, this returns "09:05".
     */
    @JvmStatic
    fun format(millis: Long, pattern: String): String = SimpleDateFormat(pattern, Locale.CHINA).format(Date(millis))

    /** A cooldown in seconds as "mm:ss" ("hh:mm:ss" from an hour on). */
    @JvmStatic
    fun secondToStringShort(seconds: Int): String = seconds.secondToTime()
}
