package unnamed

/** A click callback without an argument that gives a result. */
fun interface ClickCallback3<out R> {
    fun invoke(): R
}
