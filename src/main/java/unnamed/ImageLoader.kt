/*
 * Two Glide loads: one tied to the view's lifecycle with a placeholder, the other tied to the
 * given context and skipping closed screens.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads a picture from its address into an image view, showing [placeholder] until then and when there is none. */
object ImageLoader {

    @JvmStatic
    fun loadImage(view: ImageView, url: String?, placeholder: Drawable?) {
        Glide.with(view).load(url).placeholder(placeholder).error(placeholder).into(view)
    }

    /** Loads url into view, if both are there and the screen is still open. */
    @JvmStatic
    fun load(context: android.content.Context?, url: String?, view: ImageView?) {
        if (context == null || view == null) return
        // Glide.with on a destroyed activity throws, so a closed screen returns before it.
        if (context is android.app.Activity && (context.isFinishing || context.isDestroyed)) return
        Glide.with(context).load(url).into(view)
    }
}
