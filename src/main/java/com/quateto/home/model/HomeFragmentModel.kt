/*
 * Loads the home page and publishes it through homePageData, acting as the listener that
 * NetworkRequest calls back with success or failure. The first load shows cached data at once and,
 * if the user is logged in, refreshes it from the network 1.5 seconds later; later loads go
 * straight to the network. The isLoading flag keeps a second load from starting until a callback
 * clears it. Each successful result is written back to the cache.
 */
package com.quateto.home.model

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quateto.utils.CacheHomeDataUtil
import com.garrilix.common.bean.CytzjHomePageBean
import com.garrilix.common.bean.RedPackageBean
import com.garrilix.common.eventbus.SafeMutableLiveData
import com.garrilix.common.network.NetworkClient
import com.garrilix.common.network.NetworkRequest
import com.garrilix.common.network.ResultCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.LoginChecker
import unnamed.RewardDialogHelper
import unnamed.UserManager

class HomeFragmentModel : BaseViewModel(), NetworkRequest.Listener<CytzjHomePageBean?> {
    /**
     * Set only in loadHomePageData and cleared only in onSuccess or onFailure.
     */
    var isLoading = false
        private set
    val homePageData = SafeMutableLiveData<CytzjHomePageBean>()
    val errorMsg: MutableLiveData<Any> = MutableLiveData<Any>()
    val redPackageData = MutableLiveData<RedPackageBean>()

    private val qdRequest: NetworkRequest by lazy { NetworkRequest() }

    private fun requestHomePage(uid: String?) {
        qdRequest.loadHomePage(uid, this)
    }


    /**
     * Only the first call to loadHomePageData takes the cache path.
     */
    private var firstLoad = true

    /**
     * 有缓存时先展示缓存，稍后在登录状态下再请求最新数据
     */
    private fun loadForRoom(uid: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            if (!CacheHomeDataUtil.hasCacheData()) {
                requestHomePage(uid)
            } else {
                val homePageBean = CacheHomeDataUtil.getHomePage()
                // Passing the cached data through onSuccess clears isLoading, so a new load may
                // start during the delay below.
                onSuccess(homePageBean, 0, "")
                // Wait 1500 ms, then refresh only for a logged-in user; otherwise the cached data
                // stays on screen.
                delay(1500)
                if (LoginChecker.isLoggedIn()) {
                    requestHomePage(uid)
                }
            }
        }
    }


    override fun onSuccess(data: CytzjHomePageBean?, code: Int, msg: String?) {
        // viewModelScope runs on the main thread, so the LiveData values can be set directly even
        // when this is called from the IO coroutine in loadForRoom.
        viewModelScope.launch {
            isLoading = false
            if (data == null) {
                // A null body is handled as a failure with code 9999 and an empty message, so
                // errorMsg receives "".
                onFailure(false, 9999,"")
                return@launch
            }
            homePageData.value = data
            //缓存数据
            GlobalScope.launch {
                CacheHomeDataUtil.saveHomePage(data)
            }
        }
    }

    fun requestYqsTaskDone(taskId: String) {
        NetworkClient.create(this)
            .yqsTaskDone(UserManager.getInstance().userId,taskId,  ResultCallback({
                redPackageData.value = it
            },
                {
                    redPackageData.value = null
                }))
    }

    override fun onFailure(isNetError: Boolean, code: Int, msg: String?) {
        viewModelScope.launch {
            isLoading = false
            // On code 11007 the message is shown if it is not empty and the user is logged out;
            // errorMsg is still set afterwards.
            if (code == 11007) {
                if (!TextUtils.isEmpty(msg)) {
                    RewardDialogHelper.showMessage(msg)
                }
                UserManager.getInstance().logout()
            }
            errorMsg.value = msg

        }

    }

    fun loadHomePageData(uid: String?) {

        viewModelScope.launch {
            if (isLoading)
                return@launch
            isLoading = true
            if (firstLoad) {
                firstLoad = false
                loadForRoom(uid)
            } else {
                requestHomePage(uid)
            }
        }
    }

}
