/*
 * One fixed tag, so every ClickGuard caller shares a single window.
 */
package unnamed

/** Lets a tap through unless another guarded tap went through less than 500 ms before. */
object ClickGuard {
    @JvmStatic
    fun canClick(): Boolean = LoginChecker.checkClick("ClickGuard", 500)
}
