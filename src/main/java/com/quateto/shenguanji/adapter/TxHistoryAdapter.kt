/*
 * Each field goes straight into its TextView; only the amount is changed, by appending the 元 unit.
 * Implementing LoadMoreModule is what gives the adapter BaseQuickAdapter's load-more module, which
 * a list uses to fetch the next page.
 */
package com.quateto.shenguanji.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.bean.WithdrawBeanList
import com.quateto.shenguanji.R

/** One row per withdrawal of the history: amount, way, state and day; pages in through its load-more module. */
class TxHistoryAdapter : BaseQuickAdapter<WithdrawBeanList.ItemBean, BaseViewHolder>(R.layout.item_tx_history), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: WithdrawBeanList.ItemBean) {
        holder.setText(R.id.item_money_tv, item.money + "元")
        holder.setText(R.id.item_type_tv, item.type)
        holder.setText(R.id.item_status_tv, item.status)
        holder.setText(R.id.item_time_tv, item.time)
    }
}
