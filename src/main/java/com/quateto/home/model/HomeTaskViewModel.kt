/*
 * Holds two home-screen network results in LiveData for observers. Each request goes through
 * NetworkClient bound to this view model, and its ResultCallback writes the outcome back on
 * success or failure.
 */
package com.quateto.home.model

import androidx.lifecycle.MutableLiveData
import com.quateto.mvvm.model.RequestFailModel
import com.garrilix.common.bean.RedPackageBean
import com.garrilix.common.bean.cytzj.HomeRedBean
import com.garrilix.common.network.ApiResponse
import com.garrilix.common.network.NetworkClient
import com.garrilix.common.network.ResultCallback
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class HomeTaskViewModel : BaseViewModel() {

    /**
     * Holds the bean on success and null on failure, so observers must read null as "no red
     * package".
     */
    val redPackageResult = MutableLiveData<RedPackageBean?>()


    fun requestRedPackage() {
        NetworkClient.from(this).execute(
            ResultCallback(
                { it: RedPackageBean? -> redPackageResult.value = it },
                { _: RequestFailModel -> redPackageResult.value = null }
            ))
    }

    val homeRedResult = MutableLiveData<ApiResponse<HomeRedBean>>()

    fun requestHomeRedData() {
        // Loading is posted only while no data is held, so a refresh keeps the previous data on
        // screen instead of flashing a loading state.
        if (homeRedResult.value?.data == null) homeRedResult.value = ApiResponse.loading(null)
        NetworkClient.from(this).subscribe(ResultCallback<HomeRedBean>({
            homeRedResult.value = ApiResponse.success(it)
        }, {
            // Only report the error while no data has been loaded yet
            if (homeRedResult.value?.data == null) homeRedResult.value =
                ApiResponse.error(it.errMsg)
        }))
    }


}
