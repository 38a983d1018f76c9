/*
 * Fetches three server results through NetworkClient and publishes each one to its own LiveData
 * for observers. These are home red-pack data wrapped in ApiResponse states, a pass-level red-pack
 * bean, and the result of increaseAdNum. The requests run independently of one another, and a
 * failed pass or ad request posts null, so observers must treat null as failure.
 */
package com.quateto.shenguanji.model

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.RedPackageBean
import com.garrilix.common.bean.cytzj.HomeRedBean
import com.garrilix.common.network.ApiResponse
import com.garrilix.common.network.NetworkClient
import com.garrilix.common.network.ResultCallback
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.Logger
import unnamed.UserManager

class AnswerRedPackViewModel: BaseViewModel() {

    val homeRedLiveData = MutableLiveData<ApiResponse<HomeRedBean>>()
    val redPackLiveData = MutableLiveData<RedPackageBean>()
    val resultLiveData = MutableLiveData<Any>()

    fun requestDatiLingHongBaoTapData() {
        // Only show the loading state when there is no data yet
        if (homeRedLiveData.getValue()?.data == null) {
            homeRedLiveData.setValue(ApiResponse.loading(null))
        }
        // A success always replaces the value, but an error is posted only when no earlier data
        // exists, so a failed refresh leaves the last good data in place.
        NetworkClient.create(this).homeRed(ResultCallback(
            {homeRedLiveData.setValue(ApiResponse.success(it))},
            {
                if (homeRedLiveData.value?.data == null) {
                    homeRedLiveData.setValue(ApiResponse.error(it.errMsg))
                }
            }
        ))
    }

    /**
     * 通关领取
     */
    fun requestPassRed(gameLevel: String) {
        Logger.d("AnswerPresenter", "---requestPassRed---")
        val token = UserManager.getInstance().getToken()
        NetworkClient.create(this).passRed(token, gameLevel, ResultCallback(
            {redPackLiveData.setValue(it)},
            {redPackLiveData.setValue(null)}
        ))
    }

    fun incAdHouXuNum(type: String) {
        Logger.d("AnswerPresenter", "---requestPassRed---")
        UserManager.getInstance().getToken()
        NetworkClient.create(this).increaseAdNum(type, ResultCallback(
            {resultLiveData.setValue(it)}, {resultLiveData.setValue(null)}
        ))
    }

}
