/*
 * Fetches read data into readData as an ApiResponse that moves from loading to success or error.
 * Earlier data stays visible across refreshes.
 */
package com.garrilix.tool_cytzj.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.cytzj.ToolReadBean
import com.garrilix.common.network.ApiResponse
import com.garrilix.common.network.NetworkClient
import com.garrilix.common.network.ResultCallback
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class ToolReadViewModel : BaseViewModel() {

    val readData = MutableLiveData<ApiResponse<ToolReadBean>>()

    fun requestToolRead() {
        // Loading is posted only when nothing has loaded yet, so a refresh keeps the shown
        // content.
        if (readData.value?.data == null) {
            readData.value = ApiResponse.loading(null)
        }
        NetworkClient.create(this)
            .toolRead(callback = ResultCallback(
                onSuccess = { bean ->
                    readData.value = ApiResponse.success(bean)
                },
                onFail = { err ->
                    if (readData.value?.data == null) {
                        // Once data exists, a failure is dropped and the last success stays.
                        readData.value = ApiResponse.error(message = "网络连接失败", data = readData.value?.data, "请检查你的网络")
                    }
                }
            ))
    }
}
