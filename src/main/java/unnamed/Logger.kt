/*
 * d, i and e turn a null message into an empty string before calling Log, and the named aliases
 * route through them, so t, log and debug all write at debug level.
 */
package unnamed

import android.util.Log

/** The app's log: every form writes to logcat under the given tag. */
object Logger {

    @JvmStatic
    fun d(tag: String?, msg: String?) { Log.d(tag, msg ?: "") }

    @JvmStatic
    fun i(tag: String?, msg: String?) { Log.i(tag, msg ?: "") }

    @JvmStatic
    fun e(tag: String?, msg: String?) { Log.e(tag, msg ?: "") }

    @JvmStatic
    fun t(tag: String?, msg: String?) = d(tag, msg)

    @JvmStatic
    fun log(tag: String?, msg: String?) = d(tag, msg)

    @JvmStatic
    fun debug(tag: String?, msg: String?) = d(tag, msg)

    @JvmStatic
    fun info(tag: String?, msg: String?) = i(tag, msg)

    @JvmStatic
    fun error(tag: String?, msg: String?) = e(tag, msg)
}
