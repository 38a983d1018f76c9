/*
 * Formats a count of seconds for display and converts dp to pixels.
 */
package unnamed

/** Seconds as "mm:ss", or "hh:mm:ss" from an hour on. */
fun Int.secondToTime(): String {
    // Negative counts show as zero: -5 gives "00:00".
    val s = if (this < 0) 0 else this
    return if (s >= 3600) {
        String.format("%02d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60)
    } else {
        String.format("%02d:%02d", s / 60, s % 60)
    }
}

/** dp to pixels on this device's screen. */
fun dp2px(dp: Int): Int = DensityUtils.dp2px(dp)
