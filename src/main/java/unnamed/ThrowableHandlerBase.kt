/*
 * Default handler whose addSuppressed does nothing, so suppressed exceptions are dropped unless a
 * subclass overrides it.
 */
package unnamed

/**
 * Base of the throwable handlers: keeps no suppressed exceptions; SuppressingThrowableHandler adds them.
 */
open class ThrowableHandlerBase {

    open fun addSuppressed(cause: Throwable, exception: Throwable) {
    }
}
