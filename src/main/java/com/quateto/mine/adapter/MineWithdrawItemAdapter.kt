/*
 * Binds each withdraw Rule to an amount tile. isSelect swaps the tile image and turns the amount,
 * unit and txq texts from color_333333 to color_FC5736. The txq label appears only when the rule's
 * type is "duihuanquan".
 */
package com.quateto.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.bean.cytzj.Rule
import com.youliang.cytzj.R

class MineWithdrawItemAdapter : BaseQuickAdapter<Rule, BaseViewHolder>(R.layout.item_mine_withdraw){
    override fun convert(holder: BaseViewHolder, item: Rule) {
        holder.setImageResource(R.id.item_bg_iv,if (item.isSelect) R.mipmap.icon_mine_item_withdraw_select else R.mipmap.icon_mine_item_withdraw_common)
        // A null money passes null text to the view instead of the string "null".
        holder.setText(R.id.item_money_tv,item.money?.toString())
        holder.setTextColor(R.id.item_money_tv,context.resources.getColor(if (item.isSelect) R.color.color_FC5736 else R.color.color_333333))
        holder.setTextColor(R.id.unit_tv,context.resources.getColor(if (item.isSelect) R.color.color_FC5736 else R.color.color_333333))
        holder.setTextColor(R.id.txq_tv,context.resources.getColor(if (item.isSelect) R.color.color_FC5736 else R.color.color_333333))
        // A null type counts as a mismatch, so the label is hidden for it.
        holder.setGone(R.id.txq_tv,!("duihuanquan" == item.type))
    }

}
