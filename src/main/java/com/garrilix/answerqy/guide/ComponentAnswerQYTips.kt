/*
 * Builds a guide-layer tip whose image forwards a tap to a callback set by the caller, with
 * placement taken from fixed values the guide library reads.
 */
package com.garrilix.answerqy.guide

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.binioter.guideview.Component
import com.garrilix.answerqy.R

class ComponentAnswerQYTips : Component {

    /**
     * Starts as a no-op, so a tap before assignment does nothing.
     */
    var callback: () -> Unit = {}

    private fun onButtonClick(view: View) {
        callback.invoke()
    }

    override fun getView(inflater: LayoutInflater): View {
        val view = inflater.inflate(R.layout.layer_answer_qy_click, null)
        // If no ImageView with this id exists, no listener is set and the callback never runs.
        view.findViewById<ImageView>(R.id.targetItemIv)?.setOnClickListener {
            onButtonClick(it)
        }
        return view
    }

    override fun getAnchor(): Int = 5
    override fun getFitPosition(): Int = 32
    override fun getXOffset(): Int = 0
    override fun getYOffset(): Int = 17

}
