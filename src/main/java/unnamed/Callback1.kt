package unnamed

/** A callback with one argument and a result. */
fun interface Callback1<in P, out R> {
    fun invoke(p: P): R
}
