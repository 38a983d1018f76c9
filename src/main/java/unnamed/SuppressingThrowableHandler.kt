/*
 * Records the second throwable as suppressed on the first, via Throwable.addSuppressed.
 */
package unnamed

open class SuppressingThrowableHandler : ThrowableHandlerBase() {

    /**
     * @see java.lang.Throwable.addSuppressed
     */
    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        cause.addSuppressed(exception)
    }
}
