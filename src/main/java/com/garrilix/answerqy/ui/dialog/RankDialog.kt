/*
 * Shows a centered ranking popup with two modes, type 0 for the level ranking (shown by guan) and
 * type 1 for the gold ranking (shown as an amount). Showing, retrying and pull-to-refresh all call
 * requestRank("1") on the shared view model. The rank LiveData observer then passes each response
 * to handleRankResult, which fills the personal row, the list of entries from the fourth onward
 * and the three top views. Switching modes redraws from the view model's cached rank value and
 * only makes a request when nothing is cached yet.
 */
package com.garrilix.answerqy.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.library_mvvm.utils.decoration.LinearSpacingItemDecoration
import com.garrilix.answerqy.R
import com.garrilix.answerqy.databinding.DialogRankBinding
import com.garrilix.answerqy.ui.adapter.RankAdapter
import com.garrilix.answerqy.ui.customview.FirstThreeView
import com.garrilix.answerqy.ui.dialog.base.BaseCenterPopupView
import com.garrilix.answerqy.viewmodel.AnswerHomeViewModel
import com.garrilix.common.bean.NewRankBean
import com.garrilix.common.network.ApiResponse
import com.garrilix.common.network.PageState
import com.garrilix.common.network.Status
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.DensityUtils

@SuppressLint("ViewConstructor")
class RankDialog(
    mContext: Context,
    private val mVm: AnswerHomeViewModel
) : BaseCenterPopupView(mContext), PageState {
    /**
     * Stays null until onCreate binds the layout, so every binding step before that is skipped
     * through the safe calls.
     */
    private var binding: DialogRankBinding? = null
    private val rankAdapter by lazy { RankAdapter() }
    override fun getImplLayoutId(): Int = R.layout.dialog_rank

    override fun onShow() {
        super.onShow()
        getData()
    }

    override fun onRetry() {
        getData()
    }

    private fun getData() {
        mVm.requestRank("1")
    }

    override fun onCreate() {
        super.onCreate()
        // 绑定 DataBinding
        binding = DataBindingUtil.bind<DialogRankBinding>(popupImplView)?.apply {
            // The popup is the lifecycle owner, so the layout's LiveData bindings and the observer
            // in observeRankData follow the popup's lifecycle.
            lifecycleOwner = this@RankDialog
            type = 0 // 设置初始 type 为 0
            viewModel = mVm
            actions = RankActions()
            refreshLayout.setOnRefreshListener {
                getData()
                // The spinner is cleared after 4000 ms even if no response arrives, and the
                // observer also clears it on any response.
                root.postDelayed({ refreshLayout.isRefreshing = false }, 4000)
            }
        }
        setupRecyclerView()
        observeRankData()
    }



    inner class RankActions {
        fun onRetry() {
            this@RankDialog.onRetry()
        }
        //切换等级
        fun selectLevelRank() {
            switchRankType(0)
        }
        fun selectGoldRank() {
            switchRankType(1)
        }
    }


    private fun setupRecyclerView() {
        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(
                LinearSpacingItemDecoration(
                    DensityUtils.dp(0.5f),
                    context.getColor(R.color.color_2BA84E17),
                    false,
                    DensityUtils.sp(13),
                    0
                )
            )
            adapter = rankAdapter
        }
    }
    private fun observeRankData() {
        mVm.rank.observe(this) { response ->
            binding?.refreshLayout?.isRefreshing = false
            // The mode is read from the binding when the response arrives, and it falls back to 0
            // if the binding is null.
            handleRankResult(binding?.type ?: 0, response)
        }
    }
    private fun handleRankResult(type: Int, response: ApiResponse<NewRankBean>) {
        // The response is bound for every status, but only SUCCESS changes the lists. Other
        // statuses leave the views as they were.
        binding?.response = response
        when (response.status) {
            Status.SUCCESS -> {
                val data = response.data
                binding?.apply {
                    if (type == 0) {
                        userRank = data?.level_user_rank
                        tvRankValue.text = data?.level_user_rank?.guan
                    }else{
                        userRank = data?.user_gold_rank
                        tvRankValue.text = "已获${data?.user_gold_rank?.gold ?: ""}元"
                    }
                }
                // Only the active mode's list decides between the ranking views and the no-data
                // text. For example, a level list of 2 items shows the ranking, gives the adapter
                // nothing and fills the first two top views.
                var list = if (type == 0) data?.level_list else data?.gold_list
                if (!list.isNullOrEmpty()) {
                    binding?.apply {
                        gpRank.visible()
                        clPersonal.visible()
                        tvNoData.gone()
                    }
                    rankAdapter.type = type
                    rankAdapter.setData(if(type == 0) sliceBeyondTopThree(data?.level_list) else sliceBeyondTopThree(data?.gold_list))
                    showTopThree(binding?.type ?: 0, data?.level_list, data?.gold_list)
                } else {
                    binding?.apply {
                        gpRank.gone()
                        clPersonal.gone()
                        tvNoData.visible()
                    }
                    // In the empty state the adapter is reset to mode 0 with no rows.
                    rankAdapter.type = 0
                    rankAdapter.setData(emptyList())
                }
            }

            else -> {}
        }
    }

    private fun sliceBeyondTopThree(list: List<NewRankBean.RankItemBean>?): List<NewRankBean.RankItemBean> {
        // For a list of 10 this returns subList(3, 10), the 7 entries ranked 4 to 10. A list of 3
        // or fewer, or null, gives an empty list.
        return if (list != null && list.size > 3) list.subList(3, list.size) else emptyList()
    }



    private fun switchRankType(position: Int) {
        // Selecting the mode that is already active returns without redrawing.
        if (binding?.type == position) return

        binding?.type = position
        // The cached response holds both the level and the gold lists, so a mode switch can redraw
        // without a new request.
        val cached = mVm.rank.value
        if (cached == null) {
            getData()
            return
        }
        handleRankResult(binding?.type ?: 0, cached)
    }

    private fun showTopThree(
        rankType: Int,
        levelList: List<NewRankBean.RankItemBean>?,
        goldList: List<NewRankBean.RankItemBean>?
    ) {
        // Top views at positions the list doesn't reach are not touched, so they keep whatever was
        // bound to them before.
        val list = if (rankType == 0) levelList else goldList
        if (!list.isNullOrEmpty()) {
            val firstItem = list[0]
            val firstRankView = binding?.firstRankView
            bindTopThreeItem(rankType, firstRankView, firstItem)
        }
        if ((list?.size ?: 0) > 1) {
            val secondItem = list?.get(1)
            val secondRankView = binding?.secondRankView
            bindTopThreeItem(rankType, secondRankView, secondItem)
        }

        if ((list?.size ?: 0) > 2) {
            val thirdItem = list?.get(2)
            val thirdRankView = binding?.thirdRankView
            bindTopThreeItem(rankType, thirdRankView, thirdItem)
        }
    }

    private fun bindTopThreeItem(
        rankType: Int,
        rankView: FirstThreeView?,
        item: NewRankBean.RankItemBean?
    ) {
        rankView?.run {
            // Missing fields fall back to an empty picture, the placeholder name, or an empty guan
            // or gold value.
            setHeadImg(item?.pic ?: "")
            setName(item?.uname ?: "暂无名字")
            setPass(
                if (rankType == 0)
                    item?.guan ?: ""
                else
                    "已获${item?.gold ?: ""}元"
            )
        }
    }


}
