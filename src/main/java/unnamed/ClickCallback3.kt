package unnamed

/** A callback without arguments that returns a result. */
fun interface ClickCallback3<out R> {
/** A click callback without an argument that gives a result. */
interface ClickCallback3<out R> {
    fun invoke(): R
}
