/*
 * Binds each task's name, its reward as a yuan amount, and a button whose text and enabled state
 * come from status.
 */
package com.garrilix.answerqy.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.answerqy.R
import com.garrilix.common.bean.NewGameTaskBean

/** The task popup's rows: the task, its reward, and its button (status 0 go do it, 1 claim, 2 claimed). */
class GameTaskAdapter :
    BaseQuickAdapter<NewGameTaskBean.TaskItemBean, BaseViewHolder>(R.layout.item_new_game_task) {

    override fun convert(holder: BaseViewHolder, item: NewGameTaskBean.TaskItemBean) {
        holder.setText(R.id.tv_task_name, item.name)
        holder.setText(R.id.tv_task_red, "+${item.red}元")
        holder.setText(
            R.id.stv_btn, when (item.status) {
                0 -> "去完成"
                1 -> "领取"
                else -> "已领取"
            }
        )
        // The button is disabled only at status 2.
        holder.getView<android.view.View>(R.id.stv_btn).isEnabled = item.status != 2
    }
}
