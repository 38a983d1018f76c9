/*
 * A slot number maps to a key, and a slot counts as done today when the string stored under that
 * key equals today's date; this object only reads the stored dates, it never writes them.
 */
package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Once-a-day limits: a slot holds the date something was last done (such as an interstitial
 * shown), under its key in KeyValueStore.
 */
object DateHelper {

    /** The keys of the slots: 7 the interstitial after a life is added, 8 the one after a pass red packet, 14 the home tab's launch interstitial. */
    private val slotKeys = mapOf(
        7 to "KEY_CP_AD_LIFE",
        8 to "KEY_CP_AD_PASS_RED",
        15 to "KEY_ENTER_TASK",
        13 to "KEY_ENTER_MINE_USER",
        14 to "KEY_FEED_HOME_LAUNCH_APP"
    )

    /** Today as the slots store it (yyyy-MM-dd). */
    @JvmStatic
    fun currentDate(): String = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date())

    /** The slot's thing has already been done today. */
    @JvmStatic
    fun isLimited(slot: Int): Boolean {
        // An unmapped slot is never limited.
        val key = slotKeys[slot] ?: return false
        // A date stored on an earlier day differs from today's, so each limit lifts at midnight in
        // the device's time zone.
        return KeyValueStore.getString(key, "") == currentDate()
    }

    /** Today as the slots store it, under the name the task tab uses. */
    @JvmStatic
    fun today(): String = currentDate()

    /** The slot's thing has already been done today (15: the task tab's interstitial on entering). */
    @JvmStatic
    fun isPassed(slot: Int): Boolean = isLimited(slot)
}
