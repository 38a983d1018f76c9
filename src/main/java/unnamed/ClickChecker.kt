/*
 * Both keep their timers in LoginChecker by tag, so callers sharing a tag share one window;
 * canClick("ClickGuard") shares ClickGuard's.
 */
package unnamed

/** Guards a named click against repeats: true when the last accepted click of that name is old enough. */
object ClickChecker {
    @JvmStatic
    fun canClick(tag: String): Boolean = LoginChecker.checkClick(tag, 500)

    @JvmStatic
    fun canClickWithin(tag: String, intervalMs: Long): Boolean = LoginChecker.checkClick(tag, intervalMs)
}
