/*
 * Supplies a guide-layer tip that inflates a fixed layout without click handling and returns
 * constant placement values that the guide library uses to position it.
 */
package com.garrilix.answerqy.guide

import android.view.LayoutInflater
import android.view.View
import com.binioter.guideview.Component
import com.garrilix.answerqy.R

class AnswerHomeTips : Component {

    override fun getView(inflater: LayoutInflater): View {
        // A null parent means no layout params exist until the view is attached elsewhere.
        val view = inflater.inflate(R.layout.layer_answer_home, null)
        return view
    }

    override fun getAnchor(): Int = 5
    override fun getFitPosition(): Int = 32
    override fun getXOffset(): Int = 0
    override fun getYOffset(): Int = 10

}
