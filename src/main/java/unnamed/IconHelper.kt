/*
 * Loads the app's icon through the package manager on every call, using the application context
 * rather than a screen's.
 */
package unnamed

import android.graphics.drawable.Drawable
import com.garrilix.common.app.AppSettings

/** The app's launcher icon, as the red pack dialogs show it. */
object IconHelper {
    @JvmStatic
    fun getIconDrawable(): Drawable {
        val context = AppSettings.appContext
        return context.applicationInfo.loadIcon(context.packageManager)
    }
}
