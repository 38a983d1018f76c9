/*
 * Binds each grade's badge and name, looked up by role_level, plus the level it starts at. It
 * highlights the row whose role_level equals the view model's selectedTab.
 */
package com.garrilix.answerqy.ui.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.answerqy.R
import com.garrilix.answerqy.viewmodel.AnswerHomeViewModel
import com.garrilix.common.bean.GradeListBean
import unnamed.GradeUtil

/**
 * The grade dialog's rows: each grade's badge, name and the level it starts at; the row of the
 * grade the view model has selected (the user's current one) is highlighted.
 */
class GradeListAdapter(private val mVm: AnswerHomeViewModel) :
    BaseQuickAdapter<GradeListBean.GradeBean, BaseViewHolder>(R.layout.item_grade) {

    val items: List<GradeListBean.GradeBean>
        get() = data

    /**
     * Replaces the whole list with levels through setList.
     */
    fun setLevels(levels: List<GradeListBean.GradeBean>?) {
        setList(levels)
    }

    fun indexOf(item: GradeListBean.GradeBean): Int = getItemPosition(item)

    override fun convert(holder: BaseViewHolder, item: GradeListBean.GradeBean) {
        val grade = GradeUtil.getGrade(item.role_level)
        holder.setImageResource(R.id.iv_grade_icon, grade.iconRes)
        holder.setText(R.id.tv_grade_name, grade.name)
        holder.setText(R.id.tv_grade_level, "第${item.level}关")
        // The highlight is read only at bind time. After selectedTab changes, the rows must be
        // rebound (notified) before the highlight moves.
        holder.itemView.setBackgroundColor(
            if (item.role_level == mVm.selectedTab.value) Color.parseColor("#FFE0B2") else Color.TRANSPARENT
        )
    }
}
