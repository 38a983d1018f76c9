package unnamed

import android.content.Context
import com.lxj.xpopup.XPopup

/** The builder of the app's popups: shown over a shadow, closed by their own buttons or by back. */
object PopupBuilderFactory {
    @JvmStatic
    fun create(context: Context): XPopup.Builder = XPopup.Builder(context)
        .dismissOnTouchOutside(false)
        .isDestroyOnDismiss(true)

    @JvmStatic
    fun builder(context: Context): XPopup.Builder = create(context)

    @JvmStatic
    fun createBuilder(context: Context): XPopup.Builder = create(context)
}
