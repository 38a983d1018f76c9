/*
 * Groups a per-view tap throttle with two visibility binding adapters.
 */
package unnamed

import android.view.View

/** Click listeners that let one tap through per half second. */
object RedPacketAdapter {

    @JvmStatic
    fun setSingleClickListener(view: View, action: (View) -> Unit) {
        view.setOnClickListener {
            // The tag comes from the view's identity hash, so each view has its own 500 ms window
            // in LoginChecker's shared map, which LoginChecker.refresh also clears.
            if (LoginChecker.checkClick("single_click_" + System.identityHashCode(view), 500)) {
                action(it)
            }
        }
    }

    /** Binding adapter: shown when visible, else gone. */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Binding adapter: hidden (keeping its place) while loading, else shown. */
    @JvmStatic
    fun setLoading(view: View, loading: Boolean) {
        view.visibility = if (loading) View.INVISIBLE else View.VISIBLE
    }
}
