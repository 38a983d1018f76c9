/*
 * Shows the grade-level list in a centered popup backed by the shared AnswerHomeViewModel.
 * onCreate binds the layout, shows a bottom ad, subscribes to gradeList, attaches the adapter and
 * only then issues requestGradeList. Every response goes through onDataChanged, which updates the
 * page state on the binding and, on success, fills the adapter, writes the current role_level into
 * selectedTab, sets the headline and scrolls the list. onRetry from PageState re-issues the same
 * request.
 */
package com.garrilix.answerqy.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrilix.answerqy.R
import com.garrilix.answerqy.databinding.DialogGradeBinding
import com.garrilix.answerqy.ui.adapter.GradeListAdapter
import com.garrilix.answerqy.ui.dialog.base.BaseCenterPopup
import com.garrilix.answerqy.viewmodel.AnswerHomeViewModel
import com.garrilix.common.bean.BottomADParam
import com.garrilix.common.bean.GradeListBean
import com.garrilix.common.network.ApiResponse
import com.garrilix.common.network.PageState
import com.garrilix.common.network.Status

@SuppressLint("ViewConstructor")
class GradeDialog(
    private val mActivity: Activity,
    private val mVm: AnswerHomeViewModel,
) : BaseCenterPopup(mActivity), PageState {

    private var binding: DialogGradeBinding? = null
    /**
     * Built on first access and shares mVm with the dialog, so list rows and the dialog see the
     * same view model state.
     */
    private val gradeListAdapter by lazy {
        GradeListAdapter(mVm)
    }

    // Click handler bound to the layout
    inner class ActionHandler {
        fun onDismissClick() {
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_grade
    }

    private fun getData() {
        mVm.requestGradeList()
    }

    override fun onRetry() {
        getData()
    }

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        binding?.layoutDefaultPage?.root?.setBackgroundColor(Color.WHITE)
        showBottomAd(binding?.adContainer, BottomADParam(true, "等级列表弹窗底部", ""))
        observeViewModel()
        setupRecyclerView()
        binding?.apply {
            clickProxy = ActionHandler()
            // Gives the layout the dialog as its PageState, so the default page can call onRetry.
            gradeState = this@GradeDialog
            isRedGrade = false
        }
        getData()
    }

    private fun observeViewModel() {
        // The observer is scoped to this popup's lifecycle and receives every status, not only
        // SUCCESS.
        mVm.gradeList.observe(this) {
            //状态改变,初始化数据
            onDataChanged(this, it)
        }
    }

    private fun setupRecyclerView() {
        binding?.run {
            rvGrade.layoutManager = LinearLayoutManager(rvGrade.context)
            rvGrade.adapter = gradeListAdapter
        }
    }

    companion object {
        /**
         * Kept static, so the dialog is passed in explicitly; nothing runs once the host activity
         * is destroyed.
         */
        private fun onDataChanged(dialog: GradeDialog, gradeListBeanResponse: ApiResponse<GradeListBean>?) {
            //当前页面可能被销毁
            if (dialog.mActivity.isDestroyed) return
            // Set for every status, so loading and error responses also reach the layout, not only
            // successful ones.
            dialog.binding?.pageInfo = gradeListBeanResponse
            if (gradeListBeanResponse?.status == Status.SUCCESS) {
                val data = gradeListBeanResponse.data
                // Receives null when data or level_rs is missing.
                dialog.gradeListAdapter.setLevels(data?.level_rs)
                dialog.mVm.selectedTab.value = data?.dangqian?.role_level

                dialog.binding?.apply {
                    // Shows a fixed message when is_zhuangyuang is true, otherwise the server's
                    // msg.
                    tvGrade.text = if (data?.is_zhuangyuang == true) "恭喜你，成功考取状元" else data?.msg
                    isRedGrade = data?.is_zhuangyuang
                    //默认移动到当前等级的上一个等级
                    val levels = dialog.gradeListAdapter.items.filter {
                        it.role_level == data?.dangqian?.role_level
                    }
                    if (levels.isNotEmpty()) {
                        val indexOf = dialog.gradeListAdapter.indexOf(levels[0])
                        // Stops one row above the current level so it is not the first visible
                        // row, e.g. index 3 scrolls to 2, while index 0 stays at 0.
                        val position = if (indexOf - 1 >= 0) indexOf - 1 else indexOf
                        rvGrade.scrollToPosition(position)
                    }
                }
            }
        }
    }
}
