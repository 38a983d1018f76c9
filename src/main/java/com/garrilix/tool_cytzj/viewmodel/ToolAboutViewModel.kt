/*
 * Fetches about-page data and publishes it in aboutData as ApiResponse states.
 */
package com.garrilix.tool_cytzj.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.cytzj.ToolAboutBean
import com.garrilix.common.network.ApiResponse
import com.garrilix.common.network.NetworkClient
import com.garrilix.common.network.ResultCallback
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class ToolAboutViewModel : BaseViewModel() {

    // ── 请求状态 ──────────────────────────────────────────────────────────────
    val aboutData = MutableLiveData<ApiResponse<ToolAboutBean>>()

    // ── API ───────────────────────────────────────────────────────────────────

    fun requestToolAbout() {
        // Loading is posted only when no data is held yet, so a repeat request keeps showing
        // earlier content. On failure, an error replaces the value only in that same case, so an
        // earlier success stays displayed.
        if (aboutData.value?.data == null) aboutData.value = ApiResponse.loading(null)
        NetworkClient.request(this).getToolAbout(
            ResultCallback(
                onSuccess = { aboutData.value = ApiResponse.success(it) },
                onFail = {
                    if (aboutData.value?.data == null)
                        aboutData.value =
                            ApiResponse.error("网络连接失败", aboutData.value?.data, "请检查你的网络")
                }
            ))
    }
}
