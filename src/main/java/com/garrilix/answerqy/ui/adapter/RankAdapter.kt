/*
 * Binds each ranked user's place, name and value; type picks which value is shown.
 */
package com.garrilix.answerqy.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.answerqy.R
import com.garrilix.common.bean.NewRankBean

/** The rank dialog's rows below the podium: place, name, and the level reached (type 0) or the money won (type 1). */
class RankAdapter : BaseQuickAdapter<NewRankBean.RankItemBean, BaseViewHolder>(R.layout.item_rank) {

    /**
     * Read at bind time, so set it before setData. Changing it later only affects rows bound after
     * the change.
     */
    var type = 0

    fun setData(list: List<NewRankBean.RankItemBean>) {
        setList(list)
    }

    override fun convert(holder: BaseViewHolder, item: NewRankBean.RankItemBean) {
        holder.setText(R.id.tv_rank_no, item.rank.toString())
        holder.setText(R.id.tv_rank_name, item.uname ?: "暂无名字")
        // Type 0 shows guan, blank when null; any other type shows the money text.
        holder.setText(R.id.tv_rank_value, if (type == 0) item.guan ?: "" else "已获${item.gold ?: ""}元")
    }
}
