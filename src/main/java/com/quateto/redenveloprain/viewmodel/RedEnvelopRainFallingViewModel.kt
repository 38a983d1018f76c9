package com.quateto.redenveloprain.viewmodel

import android.app.Activity
import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.ad.msdk.presenter.FullScreenPresenter
import com.garrilix.common.bean.RedFallInfoBean
import com.garrilix.common.bean.RedPackageBean
import com.garrilix.common.event.TaskRewardEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.NetworkRequest
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.FullScreenAdCallback
import unnamed.UserManager

/**
 * The red envelope rain: startFalling takes a round from the server (redFallInfo), onFallFinished
 * counts the rain down (countdownFinish: the millis left, -1 when it is over), and the ad that
 * requestAd shows pays the round's score (redPackage).
 */
class RedEnvelopRainFallingViewModel : BaseViewModel() {

    private val redFallInfo = MutableLiveData<RedFallInfoBean>()
    private val countdownFinish = MutableLiveData<Long>()
    private val redPackage = MutableLiveData<RedPackageBean>()
    private var score = 0
    private var timer: CountDownTimer? = null
    private var adPosition = 0

    fun redFallInfo(): MutableLiveData<RedFallInfoBean> = redFallInfo

    fun countdownFinish(): MutableLiveData<Long> = countdownFinish

    fun redPackage(): MutableLiveData<RedPackageBean> = redPackage

    fun getScore(): Int = score

    fun setScore(score: Int) {
        this.score = score
    }

    fun init(activity: Activity) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        AdPresenter.getInstance(activity).preload()
    }

    /** Takes a new round; its info starts the rain on screen. */
    fun startFalling() {
        score = 0
        NetworkRequest.post("redFallInfo", mapOf<String, Any?>("userId" to UserManager.getInstance().getUserId()),
            RedFallInfoBean::class.java, object : NetworkRequest.Listener<RedFallInfoBean> {
                override fun onSuccess(data: RedFallInfoBean?, code: Int, msg: String?) {
                    if (data != null) redFallInfo.value = data
                }

                override fun onFailure(serverError: Boolean, code: Int, msg: String?) {
                    ToastHelper.show(msg)
                }
            })
    }

    /** Counts the round's rain down; -1 tells that it has finished. */
    fun onFallFinished() {
        timer?.cancel()
        val seconds = redFallInfo.value?.time ?: 0
        timer = object : CountDownTimer(seconds * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                countdownFinish.value = millisUntilFinished
            }

            override fun onFinish() {
                countdownFinish.value = -1L
            }
        }.start()
    }

    /** Shows the ad of [adType] (1 full-screen, else a reward video); once it is through the score is paid. */
    fun requestAd(activity: Activity, position: Int, adType: Int) {
        adPosition = position
        if (adType == 1) {
            FullScreenPresenter.getInstance(activity).showAd(activity, position, object : FullScreenAdCallback {
                override fun onAdFinished(code: Int) {
                    takeReward()
                }
            })
        } else {
            val presenter = AdPresenter.getInstance(activity)
            presenter.load(position, "", "")
            presenter.setListener(null)
            presenter.showAd(14000, activity)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTaskRewardEvent(event: TaskRewardEvent?) {
        if (event != null && adPosition != 0 && event.position == adPosition) {
            takeReward()
        }
    }

    private fun takeReward() {
        adPosition = 0
        NetworkRequest.post("redFallReward",
            mapOf<String, Any?>("userId" to UserManager.getInstance().getUserId(), "score" to score),
            RedPackageBean::class.java, object : NetworkRequest.Listener<RedPackageBean> {
                override fun onSuccess(data: RedPackageBean?, code: Int, msg: String?) {
                    if (data != null) redPackage.value = data
                }

                override fun onFailure(serverError: Boolean, code: Int, msg: String?) {
                    ToastHelper.show(msg)
                }
            })
    }

    override fun onCleared() {
        super.onCleared()
        timer?.cancel()
        EventBus.getDefault().unregister(this)
    }
}
