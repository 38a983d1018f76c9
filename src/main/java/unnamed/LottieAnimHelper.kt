/*
 * Starts an animation only for a page that is not finishing.
 */
package unnamed

import android.app.Activity
import android.view.View
import com.airbnb.lottie.LottieAnimationView

/** Plays a Lottie view once from its start while its page is still open. */
object LottieAnimHelper {
    @JvmStatic
    fun play(view: LottieAnimationView, activity: Activity) {
        if (activity.isFinishing) return
        view.visibility = View.VISIBLE
        // Rewinding first makes a repeat call replay from the start instead of continuing.
        view.progress = 0f
        view.playAnimation()
    }
}
