/*
 * Loads withdrawal history page by page, merges the pages into one WithdrawBeanList and
 * republishes it through withdrawListLiveData after each response. It also shows an interstitial
 * ad through InterFullSinglePresenter. pageNum is state shared across calls: a refresh resets it,
 * and each successful response advances it.
 */
package com.quateto.shenguanji.model

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter
import com.garrilix.common.bean.WithdrawBeanList
import com.garrilix.common.network.NetworkClient
import com.garrilix.common.network.ResultCallback
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class TxHistoryViewModel: BaseViewModel() {

    var withdrawBeanList: WithdrawBeanList? = null
    val withdrawListLiveData = MutableLiveData<WithdrawBeanList?>()

    private val pageSize = 20
    private var pageNum = 1

    fun showInterFullAd(activity: Activity, posId: Int) {
        InterFullSinglePresenter.getInstance(activity).showAd(posId, activity)
    }

    fun requestTxHistoryPage(isLoadMore: Boolean) {
        // A refresh always asks for page 1, while load-more asks for the stored pageNum, which
        // already points at the next page.
        NetworkClient.create(this).withdrawList(if (isLoadMore) pageNum else 1, pageSize, ResultCallback(
            {
                if (!isLoadMore) {
                    pageNum = 1
                    withdrawBeanList = null
                }
                if (withdrawBeanList == null) {
                    withdrawBeanList = it
                }
                else {
                    // A load-more page is appended to the existing list, so the same bean object
                    // keeps growing across pages.
                    it?.list?.let { withdrawBeanList?.list?.addAll(it) }
                }
                // Load more is enabled when the received page is full and more pages remain
                withdrawBeanList?.let { bean ->
                    bean.isEnableLoadMore = it?.list?.size ?: 0 >= pageSize && pageNum < (it?.total_page ?: 0)
                }
                pageNum++
                withdrawListLiveData.setValue(withdrawBeanList)
            },
            {withdrawListLiveData.setValue(null)}
        ))
    }
}
