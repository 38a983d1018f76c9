/*
 * Gives the current wall-clock time in milliseconds and two zero-padded time formats; Locale.US
 * keeps the digits ASCII whatever the device language.
 */
package unnamed

import java.util.Locale

object TimeUtils {

    @JvmStatic
    fun now(): Long = System.currentTimeMillis()

    /** 65 -> "01:05" */
    @JvmStatic
    fun formatTime(seconds: Int): String = String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)

    /** 3725 -> "01:02:05" */
    @JvmStatic
    fun formatSeconds(seconds: Int): String =
        String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
}
