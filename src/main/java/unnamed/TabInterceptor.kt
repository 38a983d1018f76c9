package unnamed

/**
 * A screen whose bottom tabs may hold a switch back (the answer tab asks first) and finish it
 * when the tab says so.
 */
interface TabInterceptor
