package unnamed

import com.garrilix.common.app.AppSettings

/** Whether the ads of a page show, and the day a page's ad count was kept. */
object AdManager {

    /** The pages' ads follow the app's ad switch (AppSettings.isAdEnabled); position names the page. */
    @JvmStatic
    fun isAdEnabled(position: Int): Boolean = AppSettings.instance.isAdEnabled

    /** Today, stored beside a page's ad count. */
    @JvmStatic
    fun getAdData(): String = CommonUtils.getCurrentDate()
}
