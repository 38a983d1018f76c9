/*
 * Wraps three server requests, for quitting the app, the sign-in list and taking a red pocket, and
 * publishes each result to a LiveData the screen observes. Every call builds its client from this
 * ViewModel and passes a ResultCallback holding a success lambda and a failure lambda.
 */
package com.quateto.home.model

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.ExitAppBean
import com.garrilix.common.bean.SignInDataHomeBean
import com.garrilix.common.bean.TakeRedPocketBean
import com.garrilix.common.eventbus.SafeMutableLiveData
import com.garrilix.common.network.NetworkClient
import com.garrilix.common.network.ResultCallback
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class HomeFlowViewModel : BaseViewModel() {

    val redPocketData = SafeMutableLiveData<TakeRedPocketBean>()

    val signInData = MutableLiveData<SignInDataHomeBean>()
    val exitAppData = MutableLiveData<ExitAppBean>()

    fun requestAnswerExitApp() {
        NetworkClient.create(this)
            .exitApp(ResultCallback({
                exitAppData.value = it
            }, {
                // Posting null on failure tells observers the request ended without data.
                exitAppData.value = null
            }))
    }

    /**
     * 请求签到列表
     */
    fun requestAnswerSignInList() {
        NetworkClient.create(this)
            .signInList(ResultCallback({
                signInData.value = it
            }, {

            }))
    }

    fun requestTakeRedPocket(integer : Int?) {
        NetworkClient.create(this)
            .takeRedPocket(integer.toString(), ResultCallback({
                redPocketData.value = it

            },
                {
                    // On failure null is posted, just as for the exit request.
                    redPocketData.value = null
                }))

    }
}
