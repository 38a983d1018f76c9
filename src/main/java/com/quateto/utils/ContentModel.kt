/*
 * playFlyAnim measures both views in window coordinates and turns the gap between their centres
 * into translation offsets. It then runs the move and the scale together; because the offsets are
 * measured at call time, each call starts from the view's current spot.
 */
package com.quateto.utils

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.view.View
import android.view.ViewGroup

/** Page animations of the answer page. */
object ContentModel {

    /**
     * Flies view from where it stands to the middle of target (both inside root), shrinking it to
     * scale on the way, then hides it and puts it back.
     */
    @JvmStatic
    fun playFlyAnim(view: View?, target: View?, activity: Activity?, root: ViewGroup?, scale: Float) {
        // A missing view, target, root or activity, or a finishing activity, skips the animation
        // and leaves the view unchanged.
        if (view == null || target == null || root == null || activity == null || activity.isFinishing) return
        val from = IntArray(2)
        val to = IntArray(2)
        view.getLocationInWindow(from)
        target.getLocationInWindow(to)
        // The offsets run centre to centre. For example, a view centred at x 100 and a target
        // centred at x 300 give dx 200; translation starts at 0, so the offset is added to where
        // the view already stands.
        val dx = (to[0] + target.width / 2f) - (from[0] + view.width / 2f)
        val dy = (to[1] + target.height / 2f) - (from[1] + view.height / 2f)
        view.visibility = View.VISIBLE
        val set = AnimatorSet()
        set.playTogether(
            ObjectAnimator.ofFloat(view, "translationX", 0f, dx),
            ObjectAnimator.ofFloat(view, "translationY", 0f, dy),
            ObjectAnimator.ofFloat(view, "scaleX", 1f, scale),
            ObjectAnimator.ofFloat(view, "scaleY", 1f, scale)
        )
        // The four animators share this 600 ms run.
        set.duration = 600
        set.addListener(object : android.animation.AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: android.animation.Animator) {
                view.visibility = View.INVISIBLE
                view.translationX = 0f
                view.translationY = 0f
                view.scaleX = 1f
                view.scaleY = 1f
            }
        })
        set.start()
    }
}
