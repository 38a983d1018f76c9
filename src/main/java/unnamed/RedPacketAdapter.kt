package unnamed

import android.view.View

/** Click listeners that let one tap through per half second. */
object RedPacketAdapter {

    @JvmStatic
    fun setSingleClickListener(view: View, action: (View) -> Unit) {
        view.setOnClickListener {
            if (LoginChecker.checkClick("single_click_" + System.identityHashCode(view), 500)) {
                action(it)
            }
        }
    }

    /** Binding adapter: shows the view when visible, else takes it out of the layout. */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
