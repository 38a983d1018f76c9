/*
 * Picks the mm:ss format below an hour and the hh:mm:ss format from 3600 seconds on.
 */
package unnamed

/** A countdown's seconds as the popups show them: 65 -> "01:05", 3725 -> "01:02:05". */
object TimeFormatter {

    @JvmStatic
    fun format(seconds: Long): String {
        val s = seconds.toInt()
        return if (s >= 3600) TimeUtils.formatSeconds(s) else TimeUtils.formatTime(s)
    }
}
