package unnamed

/** Marks a click handler that the click aspect lets through once per interval (ms). */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class SingleClick(val value: Long = 1000)
