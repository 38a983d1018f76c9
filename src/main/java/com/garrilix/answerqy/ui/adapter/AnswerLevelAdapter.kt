/*
 * Binds each level's number, a style chosen by its status, and an optional message line.
 */
package com.garrilix.answerqy.ui.adapter

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.answerqy.R
import com.garrilix.common.bean.IdiomCGInfoBean

/**
 * The challenge's levels in a row: passed (gkStatus 1), the current one (2) and the ones to come;
 * a level with a withdraw text shows it under its number.
 */
class AnswerLevelAdapter : BaseQuickAdapter<IdiomCGInfoBean.IdiomLevel, BaseViewHolder>(R.layout.item_answer_level) {

    override fun convert(holder: BaseViewHolder, item: IdiomCGInfoBean.IdiomLevel) {
        val numTv = holder.getView<TextView>(R.id.levelNumTv)
        numTv.text = item.gkNum.toString()
        // Every branch sets both the background and the text colour, so a recycled row never keeps
        // the previous level's look. Any status other than 1 or 2, for example 0, gets the locked
        // style.
        when (item.gkStatus) {
            1 -> {
                numTv.setBackgroundResource(R.drawable.bg_answer_level_passed)
                numTv.setTextColor(Color.WHITE)
            }
            2 -> {
                numTv.setBackgroundResource(R.drawable.bg_answer_level_current)
                numTv.setTextColor(Color.parseColor("#482E0C"))
            }
            else -> {
                numTv.setBackgroundResource(R.drawable.bg_answer_level_locked)
                numTv.setTextColor(Color.parseColor("#999999"))
            }
        }
        // A null message becomes empty text and, like an empty message, hides the line.
        holder.setText(R.id.levelMsgTv, item.withdraMsg ?: "")
        holder.setGone(R.id.levelMsgTv, item.withdraMsg.isNullOrEmpty())
    }
}
