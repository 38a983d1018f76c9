/*
 * Binds each task Rule to a row: its description, its max-money text, a progress bar driven by
 * taskProgress, and an action button whose background and label depend on withdrawStatus.
 */
package com.quateto.mine.adapter

import android.widget.ProgressBar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.bean.cytzj.Rule
import com.youliang.cytzj.R

class MineTaskItemAdapter : BaseQuickAdapter<Rule, BaseViewHolder>(R.layout.item_mine_task){
    override fun convert(holder: BaseViewHolder, item: Rule) {
        holder.setText(R.id.item_content_tv,item.describe)
        holder.setText(R.id.item_desc_tv,item.show_max_money)

        val progressBar = holder.getView<ProgressBar>(R.id.progress_bar)
        // taskProgress must be non-null here. It holds the percentage computed in
        // MineViewModelNew.requestUserInfo.
        progressBar.progress = item.taskProgress!!

        // withdrawStatus 1 shows the go-to-level image and label; any other value, null included,
        // shows the withdraw-now pair.
        holder.setBackgroundResource(R.id.action_tv,if (item.withdrawStatus==1) R.mipmap.icon_mine_item_go else R.mipmap.icon_mine_item_withdraw)
        holder.setText(R.id.action_tv,if (item.withdrawStatus==1) "去闯关" else "立即提现")
    }

}
