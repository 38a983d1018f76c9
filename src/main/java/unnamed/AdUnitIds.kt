/*
 * Returns fixed ad unit names, and reads the user group from AppConfigStore.config on each call;
 * any isNew other than 1, including missing userData or a null isNew, counts as old: isNew 0 gives
 * true, 1 gives false.
 */
package unnamed

/** The ad units the app asks the ad SDK for, and the user group its ad counts are kept under. */
object AdUnitIds {

    @JvmStatic
    fun feedNativeSlotId(): String = "feed_native"

    @JvmStatic
    fun rewardVideoSlotId(): String = "reward_video"

    @JvmStatic
    fun interFullSlotId(): String = "inter_full"

    @JvmStatic
    fun splashSlotId(): String = "splash"

    /** A user the server no longer counts as new. */
    @JvmStatic
    fun isOldUser(): Boolean = AppConfigStore.config.userData?.isNew != 1
}
