/*
 * Binds each sign-in day's money, label and background; submit replaces the whole list.
 */
package com.garrilix.answerqy.ui.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.answerqy.R
import com.garrilix.common.bean.SignInDataHomeBean

/** The seven sign-in days: the money of each, today marked, the days signed shown as taken. */
class NewerSignInAdapter : BaseQuickAdapter<SignInDataHomeBean.DailyGold, BaseViewHolder>(R.layout.item_newer_sign_in) {

    fun submit(list: List<SignInDataHomeBean.DailyGold>?) {
        setList(list)
    }

    override fun convert(holder: BaseViewHolder, item: SignInDataHomeBean.DailyGold) {
        // Only is_signed equal to 1 counts as signed.
        val signed = item.is_signed() == 1
        holder.setText(R.id.tv_money, "${item.money}元")
        // Signed wins over today: if today is already signed, the row shows the taken text.
        holder.setText(R.id.tv_day, if (signed) "已领取" else if (item.is_today()) "今天" else "第${item.day}天")
        // The colour follows the same order: signed first, then today, then the rest.
        holder.setBackgroundColor(R.id.item_root, when {
            signed -> Color.parseColor("#DDDDDD")
            item.is_today() -> Color.parseColor("#FDDB6F")
            else -> Color.parseColor("#FFF6E6")
        })
    }
}
