/*
 * Builds a guide-layer tip whose Lottie animation forwards a tap to a callback set by the caller,
 * with placement taken from fixed values the guide library reads.
 */
package com.garrilix.answerqy.guide

import android.view.LayoutInflater
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.binioter.guideview.Component
import com.garrilix.answerqy.R

class ComponentAnswerDoneTips : Component {

    /**
     * Starts as a no-op, so a tap before assignment does nothing.
     */
    var callback: () -> Unit = {}

    private fun onButtonClick(view: View) {
        callback.invoke()
    }

    override fun getView(inflater: LayoutInflater): View {
        val view = inflater.inflate(R.layout.layer_answer_click_done, null)
        // If the layout has no view with this id, no listener is attached and the callback never
        // runs.
        view.findViewById<LottieAnimationView>(R.id.lottieAnimationView)?.setOnClickListener {
            onButtonClick(it)
        }
        return view
    }

    override fun getAnchor(): Int = 5
    override fun getFitPosition(): Int = 2
    override fun getXOffset(): Int = 0
    override fun getYOffset(): Int = 120

}
