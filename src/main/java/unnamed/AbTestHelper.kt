/*
 * Reads AppConfigStore's config on every call; nothing is cached here.
 */
package unnamed

/** The A/B test group the server put this user in (the config's abTestGroup; 0 before it loads). */
object AbTestHelper {

    @JvmStatic
    fun getGroup(): Int = AppConfigStore.config.abTestGroup
}
