/*
 * Forwards a path to RouteNavigator with no extras bundle.
 */
package unnamed

/** Opens the page of an ARouter path. */
object RouteHelper {

    @JvmStatic
    fun navigate(path: String) = RouteNavigator.navigate(path, null)
}
