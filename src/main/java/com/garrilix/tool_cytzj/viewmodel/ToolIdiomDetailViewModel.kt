/*
 * Loads one idiom's detail into detailData and runs a five-second countdown whose text goes to
 * tipData, ending with the marker "-1". The timer is kept in a field so that a restart or
 * onCleared can cancel it.
 */
package com.garrilix.tool_cytzj.viewmodel

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.jlccy.ToolIdiomDetailBean
import com.garrilix.common.network.NetworkClient
import com.garrilix.common.network.SuccessCallback
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class ToolIdiomDetailViewModel : BaseViewModel() {

    // 成语详情数据
    val detailData = MutableLiveData<ToolIdiomDetailBean>()

    // 倒计时文案
    val tipData = MutableLiveData<String>()

    /**
     * A null bean leaves detailData unchanged, so observers keep the previous detail.
     */
    fun requestIdiomDetail(idiomId: String, type: String) {
        NetworkClient.create(this)
            .idiomDetail(idiomId, type, success = SuccessCallback(
                onSuccess = { bean ->
                    bean?.let { detailData.value = it }
                }
            ))
    }

    /**
     * 启动5秒倒计时，每秒刷新 tipData 文案，倒计时结束后发出 "-1"
     */
    fun startCountdown() {
        // Cancelling first stops an earlier countdown from also writing tipData.
        timer?.cancel()
        timer = object : CountDownTimer(5000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 3400 ms left shows 3S.
                tipData.value = "记住了，下一个(${millisUntilFinished / 1000}S)"
            }
            override fun onFinish() {
                timer?.cancel()
                // 发 "-1" 表示倒计时结束
                tipData.value = "-1"
            }
        }
        timer?.start()
    }

    var timer: CountDownTimer? = null
        private set

    override fun onCleared() {
        super.onCleared()
        timer?.cancel()
    }
}
