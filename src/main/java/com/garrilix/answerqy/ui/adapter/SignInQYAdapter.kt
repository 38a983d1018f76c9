/*
 * Binds each day's label, gold and background from the fields of its bean.
 */
package com.garrilix.answerqy.ui.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.answerqy.R
import com.garrilix.common.bean.AnswerSignInBean

/** The win-cash tab's sign-in days: each day's energy, the received ones marked, the chosen one framed. */
class SignInQYAdapter : BaseQuickAdapter<AnswerSignInBean.Result.Daily_gold, BaseViewHolder>(R.layout.item_answer_qy_sign_in) {

    override fun convert(holder: BaseViewHolder, item: AnswerSignInBean.Result.Daily_gold) {
        // A day equal to today shows the today text; other days show their number.
        holder.setText(R.id.tv_day, if (item.day == item.today) "今天" else "第${item.day}天")
        // Only status 2 replaces the gold with the received text.
        holder.setText(R.id.tv_gold, if (item.status == 2) "已领取" else "+${item.gold}")
        // The background follows select alone, not status.
        holder.itemView.setBackgroundColor(Color.parseColor(if (item.select) "#FDDB6F" else "#FFF6E5"))
    }
}
