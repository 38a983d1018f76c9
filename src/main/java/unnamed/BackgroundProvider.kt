/*
 * Resolves the launcher icon from the application context on each call;
 * AppCompatResources.getDrawable may return null.
 */
package unnamed

import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import com.garrilix.common.app.AppSettings
import com.garrilix.tool_jlccy.R

/** The app's logo, as the about page's picture. */
object BackgroundProvider {
    @JvmStatic
    fun getBackground(): Drawable? = AppCompatResources.getDrawable(AppSettings.appContext, R.drawable.ic_launcher)
}
