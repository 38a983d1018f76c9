/*
 * Shows a snapshot of a real screen view inside the guide layer while hiding the original, so only
 * the copy appears highlighted. getView stores the overlay's ImageView and posts a capture onto
 * the target's queue. Tapping the copy makes the original visible again before the callback runs.
 */
package com.garrilix.answerqy.guide

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.core.view.drawToBitmap
import com.binioter.guideview.Component
import com.garrilix.answerqy.R
import me.hgj.jetpackmvvm.ext.view.invisible
import me.hgj.jetpackmvvm.ext.view.visible

class ComponentAnswerSignup(private val targetView: View) : Component {

    var callback: () -> Unit = {}
    /**
     * Stays null until getView runs, and captureTarget does nothing while it is null.
     */
    private var imageView: ImageView? = null

    private fun onButtonClick(view: View) {
        // Restores the original first, so the screen is whole again when the callback runs.
        targetView.visible()
        callback.invoke()
    }

    private fun captureTarget() {
        imageView?.let { imageView ->
            targetView.visible()
            //截取目标view，组建成新的view
            imageView.setImageBitmap(targetView.drawToBitmap())
            // The target is hidden after drawing so it does not show beside its copy.
            targetView.invisible()
        }
    }

    override fun getView(inflater: LayoutInflater): View {
        val view = inflater.inflate(R.layout.layer_answer_signup, null)
        imageView = view.findViewById(R.id.iv_target_content)
        // Posting delays the capture until the target is laid out, since drawToBitmap throws on a
        // view that has not been laid out.
        targetView.post {
            captureTarget()
        }
        imageView?.setOnClickListener {
            onButtonClick(it)
        }
        return view
    }

    override fun getAnchor(): Int = 4
    override fun getFitPosition(): Int = 32
    override fun getXOffset(): Int = 0
    override fun getYOffset(): Int = -90

}
