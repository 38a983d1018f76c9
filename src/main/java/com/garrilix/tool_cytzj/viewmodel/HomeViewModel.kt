/*
 * Loads home screen data through NetworkClient and publishes it through LiveData. Tab
 * configuration is published as ApiResponse states. The tool home payload is split into one
 * leading idiom and a short list. The request methods do not depend on each other, and each
 * callback writes its LiveData directly. requestUpdateGoal sends the goal and ignores the reply.
 */
package com.garrilix.tool_cytzj.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.TabConfigList
import com.garrilix.common.bean.jlccy.IdiomBean
import com.garrilix.common.bean.jlccy.ToolHomeBean
import com.garrilix.common.network.ApiResponse
import com.garrilix.common.network.NetworkClient
import com.garrilix.common.network.ResultCallback
import com.garrilix.common.network.SuccessCallback
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.JsonHelper

class HomeViewModel : BaseViewModel() {
    var idiomData: MutableLiveData<IdiomBean> = MutableLiveData()
    var toolHomeData: MutableLiveData<ToolHomeBean> = MutableLiveData()
    // ── TabConfig 状态 ────────────────────────────────────────────────────────────
    val tabConfigData = MutableLiveData<ApiResponse<TabConfigList>>()

    fun requestTabConfig() {
        // Loading is posted only while no data is held, so a refresh keeps the old tabs visible.
        // For the same reason, a failure posts an error only when nothing was loaded before.
        if (tabConfigData.value?.data == null) tabConfigData.value = ApiResponse.loading(null)
        NetworkClient.request(this).getTabConfig(
            ResultCallback(
                onSuccess = { tabConfigData.value = ApiResponse.success(it) },
                onFail = {
                    if (tabConfigData.value?.data == null)
                        tabConfigData.value =
                            ApiResponse.error("网络连接失败", tabConfigData.value?.data, "请检查你的网络")
                }
            ))
    }

    fun requestToolHome() {
        NetworkClient.request(this).getToolHome(
            SuccessCallback {
                Log.e("zhangsan", "data:" + JsonHelper.toJson(it))
                // Example with 7 items: index 0 goes to idiomData, indices 1 to 4 go into listTop,
                // and 5 and 6 are dropped. The payload's list is then replaced, so toolHomeData
                // never contains the first item. A null list skips the loop and posts an empty
                // list.
                var listTop: MutableList<IdiomBean> = ArrayList()
                for (i in it?.list?.indices ?: IntRange.EMPTY) {
                    when (i) {
                        0 -> {
                            idiomData.value = it.list?.get(i)
                        }

                        in 1..4 -> {
                            listTop.add(it.list?.get(i)!!)
                        }
                    }
                }
                it.list = listTop
                toolHomeData.value = it
            })
    }

    fun requestUpdateGoal(date_goal: Int) {
        NetworkClient.request(this).updateGoal(date_goal, SuccessCallback {})
    }
}
