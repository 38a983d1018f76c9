/*
 * Shows the user's withdrawal history as a paged list. initView sets up the status bar, back
 * button, divider, adapter and load-more listener, and asks the view model to show an
 * interstitial. initData requests the first page, and each load-more requests the next one.
 * Results come back through withdrawListLiveData, and showWithdrawList turns each result into
 * either the empty view or the rows plus a load-more state.
 */
package com.quateto.shenguanji.fragment

import android.os.Bundle
import android.view.View
import com.quateto.shenguanji.R
import com.quateto.shenguanji.adapter.TxHistoryAdapter
import com.quateto.shenguanji.databinding.FragmentTxHistoryBinding
import com.quateto.shenguanji.model.TxHistoryViewModel
import com.example.library_mvvm.base.BaseDbFragment
import com.gyf.immersionbar.ImmersionBar
import com.garrilix.common.bean.WithdrawBeanList

class TxHistoryFragment :
    BaseDbFragment<TxHistoryViewModel, FragmentTxHistoryBinding>() {

    /**
     * Created on first access, which happens in initView when it is attached to the RecyclerView.
     */
    private val txHistoryAdapter by lazy { TxHistoryAdapter() }

    private fun onBackClick(view: View) {

        activity?.onBackPressed()
    }

    private fun onWithdrawListChanged(withdrawBeanList: WithdrawBeanList?) {

        showWithdrawList(withdrawBeanList)
    }

    private fun onLoadMoreRequested() {

        requestPage(true)
    }

    /**
     * false is passed once from initData for the first page, and true from the load-more listener
     * for each later page.
     */
    private fun requestPage(isLoadMore: Boolean) {

        mViewModel.requestTxHistoryPage(isLoadMore)
    }

    private fun initStatusBar() {

        ImmersionBar.with(this)
            .barColor("#FFFFFF")
            .fitsSystemWindows(true)
            .statusBarDarkFont(true)
            .statusBarColor("#ffffff")
            .navigationBarColor("#ffffff")
            .navigationBarDarkIcon(true, 0.2f)
            .init()
    }

    private fun showWithdrawList(withdrawList: WithdrawBeanList?) {

        // A null result and an empty list are treated the same way: the adapter switches to the
        // no-data empty view.
        if (withdrawList == null || withdrawList.list.isNullOrEmpty()) {

            txHistoryAdapter.isUseEmpty = true
            txHistoryAdapter.setEmptyView(R.layout.view_empty_list_nodata)
        } else {

            txHistoryAdapter.isUseEmpty = false
            txHistoryAdapter.setList(withdrawList.list)
            // When more pages exist, the current load is marked complete and loading stays on.
            // Otherwise loadMoreEnd shows the end state and further loads are turned off.
            if (withdrawList.isEnableLoadMore) {
                txHistoryAdapter.loadMoreModule?.loadMoreComplete()
                txHistoryAdapter.loadMoreModule?.isEnableLoadMore = true
            } else {
                txHistoryAdapter.loadMoreModule?.loadMoreEnd()
                txHistoryAdapter.loadMoreModule?.isEnableLoadMore = false
            }
        }

    }

    override fun createObserver() {

        // Observed with this fragment as the lifecycle owner, so updates stop once the fragment is
        // destroyed.
        mViewModel.withdrawListLiveData.observe(this){ withdrawBeanList ->

            onWithdrawListChanged(withdrawBeanList)
        }
    }

    override fun initData() {

        requestPage(false)
    }

    override fun initView(savedInstanceState: Bundle?) {

        initStatusBar()

        mDatabind.telephoneBack.setOnClickListener{ view ->

            onBackClick(view)
        }

        mDatabind.recyclerView.addItemDecoration(
            androidx.recyclerview.widget.DividerItemDecoration(
                mActivity,
                androidx.recyclerview.widget.DividerItemDecoration.VERTICAL
            )
        )

        mDatabind.recyclerView.adapter = txHistoryAdapter
        txHistoryAdapter.loadMoreModule?.setOnLoadMoreListener {

            onLoadMoreRequested()
        }

        mViewModel.showInterFullAd(requireActivity(), 10004)
    }

    override fun layoutId(): Int {

        return R.layout.fragment_tx_history
    }
}
