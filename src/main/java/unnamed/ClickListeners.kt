/*
 * Each setOnSafeClick call keeps its own last time, so the window belongs to that listener;
 * setOnSingleClick is the same function under another name.
 */
package unnamed

import android.os.SystemClock
import android.view.View

/** A click that comes within 500 ms of the view's last accepted click is dropped. */
fun View.setOnSafeClick(action: (View) -> Unit) {
    // Starts at 0, so a click passes once elapsedRealtime, counted from boot, is 500 ms or more.
    var last = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - last >= 500) {
            last = now
            action(it)
        }
    }
}

fun View.setOnSingleClick(action: (View) -> Unit) = setOnSafeClick(action)
