/*
 * Builder collects the settings, and build hands them to AnimManager, which reads them only when
 * start runs. start adds an ImageView to the activity's decor view at fromView's window position,
 * moves it to toView's position with x and y animators played together, and removes it when the
 * set ends. stopAnim cancels the set kept in running.
 */
package com.garrilix.answerqy.anim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.garrilix.answerqy.R

/**
 * Flies a small picture (imgUrl, else the app's icon) from one view to another over the screen,
 * and tells the listener when it starts and ends.
 */
class AnimManager private constructor(private val builder: Builder) {

    /**
     * SMALL makes the flying picture half the width of fromView; BIG makes it the full width.
     */
    enum class AnimModule { SMALL, BIG }

    interface Listener {
        fun onAnimStart(manager: AnimManager?)
        fun onAnimEnd(manager: AnimManager?)
    }

    class Builder {
        // not named context: callers build it in apply blocks, where their own context is meant
        internal var hostContext: Context? = null
        /**
         * In milliseconds, as AnimatorSet takes it.
         */
        internal var duration: Long = 600
        internal var module: AnimModule = AnimModule.SMALL
        internal var fromView: View? = null
        internal var toView: View? = null
        internal var listener: Listener? = null
        internal var imgUrl: String? = null

        fun setContext(context: Context?) = apply { this.hostContext = context }
        fun setDuration(duration: Long) = apply { this.duration = duration }
        fun setModule(module: AnimModule) = apply { this.module = module }
        fun setFromView(view: View?) = apply { this.fromView = view }
        fun setToView(view: View?) = apply { this.toView = view }
        fun setListener(listener: Listener?) = apply { this.listener = listener }
        fun setImgUrl(url: String?) = apply { this.imgUrl = url }
        fun build() = AnimManager(this)
    }

    private var running: AnimatorSet? = null

    /** Cancels a flight still under way; nothing happens once it has ended. */
    fun stopAnim() {
        running?.cancel()
        running = null
    }

    fun start() {
        val activity = builder.hostContext as? Activity
        val from = builder.fromView
        val to = builder.toView
        // Without a live Activity or without either view, onAnimEnd is called at once and
        // onAnimStart never is.
        if (activity == null || activity.isFinishing || from == null || to == null) {
            builder.listener?.onAnimEnd(this)
            return
        }
        val root = activity.window.decorView as ViewGroup
        // fromView's width is first raised to at least 48 pixels. A width of 30 gives 24 for SMALL
        // and 48 for BIG; a width of 120 gives 60 and 120.
        val size = if (builder.module == AnimModule.SMALL) from.width.coerceAtLeast(48) / 2 else from.width.coerceAtLeast(48)
        val image = ImageView(activity)
        val url = builder.imgUrl
        // Only strings starting with http (https included) or file go to Glide; other strings and
        // null show the launcher icon.
        if (url != null && (url.startsWith("http") || url.startsWith("file"))) {
            Glide.with(activity).load(url).into(image)
        } else {
            image.setImageResource(R.drawable.ic_launcher)
        }
        // Both positions are in window coordinates, and the decor view spans the window, so they
        // serve directly as the image's x and y.
        val a = IntArray(2)
        val b = IntArray(2)
        from.getLocationInWindow(a)
        to.getLocationInWindow(b)
        root.addView(image, FrameLayout.LayoutParams(size, size))
        image.x = a[0].toFloat()
        image.y = a[1].toFloat()
        val set = AnimatorSet()
        set.playTogether(
            ObjectAnimator.ofFloat(image, "x", a[0].toFloat(), b[0].toFloat()),
            ObjectAnimator.ofFloat(image, "y", a[1].toFloat(), b[1].toFloat())
        )
        set.duration = builder.duration
        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                builder.listener?.onAnimStart(this@AnimManager)
            }

            // This also runs after stopAnim cancels the set, so a cancelled flight still removes
            // its image and tells onAnimEnd.
            override fun onAnimationEnd(animation: Animator) {
                root.removeView(image)
                builder.listener?.onAnimEnd(this@AnimManager)
            }
        })
        running = set
        set.start()
    }
}
