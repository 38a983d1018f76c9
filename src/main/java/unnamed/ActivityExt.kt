package unnamed

import android.app.Activity

/** The activity is neither finishing nor destroyed. */
fun Activity?.isActivityAlive(): Boolean = ActivityChecker.isAlive(this)
