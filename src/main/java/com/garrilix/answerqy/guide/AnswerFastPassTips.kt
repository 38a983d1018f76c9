/*
 * Supplies a guide-layer tip that inflates a fixed layout without click handling and returns
 * constant placement values that the guide library uses to position it.
 */
package com.garrilix.answerqy.guide

import android.view.LayoutInflater
import android.view.View
import com.binioter.guideview.Component
import com.garrilix.answerqy.R

class AnswerFastPassTips : Component {

    override fun getView(inflater: LayoutInflater): View {
        // With a null parent, the root's layout attributes are not applied until the guide library
        // attaches the view.
        val view = inflater.inflate(R.layout.view_layer_answer_fast_pass, null)
        return view
    }

    override fun getAnchor(): Int = 4
    override fun getFitPosition(): Int = 48
    override fun getXOffset(): Int = 30
    override fun getYOffset(): Int = -25

}
