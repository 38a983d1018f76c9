/*
 * requestUserInfo fills userData as an ApiResponse, and requestSignIn posts a Boolean sign-in
 * result to signInData. The two calls share no state.
 */
package com.garrilix.tool_cytzj.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.cytzj.ToolCYTZJUserBean
import com.garrilix.common.bean.cytzj.ToolSignInBean
import com.garrilix.common.network.ApiResponse
import com.garrilix.common.network.NetworkClient
import com.garrilix.common.network.ResultCallback
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class ToolUserViewModel : BaseViewModel() {

    val userData = MutableLiveData<ApiResponse<ToolCYTZJUserBean>>()
    // 签到结果
    val signInData = MutableLiveData<Boolean>()

    /**
     * 签到
     */
    fun requestSignIn() {
        // Posts true on any success without checking the returned bean's contents, and false on
        // any failure.
        NetworkClient.create(this)
            .signIn(callback = ResultCallback(
                onSuccess = { bean: ToolSignInBean ->
                    signInData.value = true
                },
                onFail = {
                    signInData.value = false
                }
            ))
    }

    /**
     * 刷新用户数据
     */
    fun requestUserInfo() {
        // Loading appears only before the first successful load, so refreshes keep showing the old
        // user data.
        if (userData.value?.data == null) {
            userData.value = ApiResponse.loading(null)
        }
        NetworkClient.create(this)
            .cytzjUser(callback = ResultCallback(
                onSuccess = { bean ->
                    userData.value = ApiResponse.success(bean)
                },
                onFail = {
                    if (userData.value?.data == null) {
                        // A failure replaces the state only when no data exists, and it carries
                        // the error's errMsg.
                        userData.value = ApiResponse.error(message = it.errMsg)
                    }
                }
            ))
    }
}
