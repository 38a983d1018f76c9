/*
 * Both values are read from AdUnitIds on each call, so they follow the config AppConfigStore holds
 * at that moment.
 */
package unnamed

/** The ad settings the reward video presenter reads: its ad unit and whether the user counts as old. */
object AdConfig {

    @JvmStatic
    fun getMSDKRewardVideoId(): String = AdUnitIds.rewardVideoSlotId()

    @JvmStatic
    fun isOldMode(): Boolean = AdUnitIds.isOldUser()
}
