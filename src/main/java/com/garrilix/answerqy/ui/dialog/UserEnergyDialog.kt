/*
 * Shows a centred energy popup. On creation it binds the layout, observes two results from a view
 * model held in the companion object, and requests energy data. A successful result fills the
 * progress bar, description, countdown and free-video button. A countdown built from
 * next_live_time refetches the data when it ends. A PowerPopupEvent at position ENERGY triggers
 * requestAddLife, whose result refetches the data, shows a toast and calls closeListener. EventBus
 * registration runs from creation or show until dismiss, and the timer is cancelled on destroy.
 */
package com.garrilix.answerqy.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.os.CountDownTimer
import androidx.databinding.DataBindingUtil
import com.garrilix.answerqy.R
import com.garrilix.answerqy.databinding.DialogUserEnergyBinding
import com.garrilix.answerqy.ui.dialog.base.BaseCenterPopup
import com.garrilix.answerqy.viewmodel.AnswerEnergyViewModel
import com.garrilix.common.app.AppSettings
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.bean.TakeEnergyBean
import com.garrilix.common.event.EventType
import com.garrilix.common.event.PowerPopupEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.PageState
import com.garrilix.common.network.Status
import com.lxj.xpopup.core.BasePopupView
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.DensityUtils
import unnamed.LoginChecker
import unnamed.PopupBuilderFactory
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.ScreenHelper
import unnamed.TimeFormatter
import unnamed.Tracker

/**
 * 首页用户体力弹窗
 */
@SuppressLint("ViewConstructor")
class UserEnergyDialog(private val mActivity: Activity, private val closeListener: () -> Unit) :
    BaseCenterPopup(mActivity), PageState {

    /**
     * Null until onCreate binds popupImplView, so every view access goes through safe calls.
     */
    private var binding: DialogUserEnergyBinding? = null
    private var timer: CountDownTimer? = null
    /**
     * Last successful energy payload; refreshViews and the click handlers read their counts from
     * it and treat a missing bean or field as zero.
     */
    private var energyBean: TakeEnergyBean? = null

    companion object {
        /**
         * Kept across calls so show() can dismiss a popup still on screen before building the next
         * one.
         */
        private var currentPopup: BasePopupView? = null

        @SuppressLint("UseRequireInsteadOfGet")
        fun show(mActivity: Activity, closeListener: () -> Unit) {
            if (currentPopup?.isShow == true) {
                currentPopup!!.dismiss()
            }
            // The width is capped at the full screen width.
            val builder = PopupBuilderFactory.create(mActivity)
            builder.maxWidth(ScreenHelper.screenWidth(mActivity))
            currentPopup = UserEnergyDialog(mActivity, closeListener)
            builder.asCustom(currentPopup as UserEnergyDialog)
            currentPopup!!.show()
            currentPopup?.show()
        }

        /**
         * Created lazily once in the companion object, so every dialog instance in the process
         * shares the same view model and its results.
         */
        private val viewModelLazy = lazy { AnswerEnergyViewModel() }
        private val vm by viewModelLazy
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_user_energy
    }

    /**
     * Stopping the timer first keeps its callbacks from touching views after teardown.
     */
    override fun onDestroy() {
        cancelCountDown()
        super.onDestroy()
    }

    override fun onShow() {
        super.onShow()
        // EventBus throws when the same subscriber is registered twice, and onCreate may already
        // have registered this dialog.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        Tracker.getInstance().track(AppSettings.eventName, "home_tilipop_view")
    }

    override fun onDismiss() {
        EventBus.getDefault().unregister(this)
        super.onDismiss()
    }

    override fun onRetry() {
        getData()
    }

    override fun onCreate() {
        super.onCreate()

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        binding = DataBindingUtil.bind(popupImplView)

        binding?.layoutDefaultPage?.root?.setBackgroundColor(context.getColor(R.color.color_FFF0CD))

        observeData()

        // The dialog itself is handed to the layout as energyData, the PageState whose onRetry
        // reruns getData.
        binding?.energyData = this
        binding?.clickHandler = ClickHandler()

        getData()
    }

    private fun getData() {
        vm.requestTakeEnergy()
    }

    private fun observeData() {
        // 订阅返回的数据
        vm.getEnergyResult().observe(this) {
            // Results arriving after the host activity is destroyed are dropped.
            if (mActivity.isDestroyed) return@observe
            // userData receives the wrapped result whatever its status, while energyBean and the
            // views change only on SUCCESS.
            binding?.userData = it
            if (it?.status == Status.SUCCESS) {
                energyBean = it.data
                refreshViews()
            }
        }
        vm.getAddLifeResult().observe(this) {
            if (mActivity.isDestroyed) return@observe
            // Every emission refetches energy; a non-null result is then consumed by writing null
            // back, so a re-delivered value brings no second toast or close call.
            getData()
            if (it != null) {
                vm.getAddLifeResult().value = null
                ToastHelper.show("成功领取体力")
                closeListener()
            }
        }
    }

    private fun startCountDown(millis: Long) {
        cancelCountDown()
        // Ticks once per second from millis, for example at 90, 89, 88 seconds for a 90000 ms
        // start.
        timer = object : CountDownTimer(millis, 1000) {
            override fun onFinish() {
                // On finish the label is hidden and the data refetched, so the new next_live_time
                // from the response starts the next cycle.
                if (mActivity.isDestroyed) return
                binding?.tvCountDown?.gone()
                cancelCountDown()
                // 倒计时结束
                getData()
            }

            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                if (mActivity.isDestroyed) return
                // Integer division truncates to whole seconds, so 59500 ms is formatted from 59.
                binding?.tvCountDown?.text = TimeFormatter.format(millisUntilFinished / 1000) + "后+1"
            }
        }
        timer?.start()
    }

    private fun cancelCountDown() {
        timer?.cancel()
        timer = null
    }

    @SuppressLint("SetTextI18n")
    private fun refreshViews() {
        binding?.let {
            // sheng_ming_and becomes the bar maximum and sheng_ming_start the progress, both
            // falling back to 0.
            val aml = energyBean?.sheng_ming_and ?: 0
            val cur = energyBean?.sheng_ming_start ?: 0
            it.progressBar.max = aml
            it.progressBar.progress = cur
            // The number label is shown only for a positive current value.
            if (cur > 0) {
                it.stvEnergyNum.text = cur.toString()
                it.stvEnergyNum.visible()
            } else it.stvEnergyNum.gone()
            // The full message needs an exact match, such as 5 of 5; with no data both values are
            // 0, so it shows as well.
            val msg =
                if (cur == aml) "体力值已满，快去答题赚红包吧！" else "可通过以下方式获取体力"
            it.tvDesc.text = msg
            val sec = energyBean?.next_live_time ?: 0
            // next_live_time is in seconds, so 120 becomes a 120000 ms countdown; startCountDown
            // cancels any running timer before starting the new one.
            if (sec > 0) {
                it.tvCountDown.visible()
                startCountDown(sec * 1000L)
            } else it.tvCountDown.gone()
            it.tvTitle.text = "看完整广告体力+${energyBean?.increas_nums}"
            val num = energyBean?.ksp_lq_num ?: 0
            // A positive ksp_lq_num styles the button as available, with an image background,
            // transparent shape fill and the remaining count. Otherwise it shows a grey solid fill
            // with no image.
            if (num > 0) {
                it.tvWithdraw.setPadding(0, 0, 0, DensityUtils.dp(4))
                it.tvWithdraw.text = "免费(${num})"
                it.tvWithdraw.setTextColor(it.tvWithdraw.context.getColor(R.color.color_B91102))
                it.tvWithdraw.setBackgroundResource(R.mipmap.bg_btn_life)
                val b = it.tvWithdraw.shapeDrawableBuilder
                b.setSolidColor(Color.TRANSPARENT)
                b.intoBackground()
            } else {
                it.tvWithdraw.setPadding(0, 0, 0, 0)
                it.tvWithdraw.text = "已领取"
                it.tvWithdraw.setTextColor(it.tvWithdraw.context.getColor(R.color.color_909090))
                it.tvWithdraw.setBackgroundResource(0)
                val b = it.tvWithdraw.shapeDrawableBuilder
                b.setSolidColor(it.tvWithdraw.context.getColor(R.color.color_DEDEDE))
                b.intoBackground()
            }
        }
    }

    /**
     * Delivered on the main thread; events for any position other than ENERGY are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAnswerHomeManualGetLifeEvent(event: PowerPopupEvent?) {
        if (event != null && event.position == EventType.ENERGY) {
            vm.requestAddLife()
        }
    }

    inner class ClickHandler {
        fun onVideoClick() {
            // The login and activity checks come before tracking, so a click is logged only for a
            // logged-in user with a live activity.
            if (!LoginChecker.isLoggedIn() || mActivity.isDestroyed) return
            Tracker.getInstance().track(AppSettings.eventName, "home_tilipop_video_click")
            val num = energyBean?.ksp_lq_num ?: 0
            if (num <= 0) {
                ToastHelper.show("今天免费次数已用完，请明日再来！")
                return
            }
            // Position ENERGY is the value onAnswerHomeManualGetLifeEvent checks, which ties the
            // reward flow back to requestAddLife.
            val param = RewardVideoParam()
            param.taskId = ""
            param.did = ""
            param.position = EventType.ENERGY
            param.type = 23000
            showRewardVideo(param)
        }

        fun onCloseClick() {
            dismiss()
        }

        fun onLuckDrawClick() {
            if (!LoginChecker.isLoggedIn() || mActivity.isDestroyed) return
            Tracker.getInstance().track(AppSettings.eventName, "home_tilipop_luckdraw_click")
            val num = energyBean?.draws_num ?: 0
            if (num <= 0) {
                ToastHelper.show("今天抽奖次数已用完，请明日再来！")
                return
            }

            // The dialog is dismissed and closeListener notified before routing to the lottery
            // screen.
            dismiss()
            closeListener()
            ARouter.getInstance().build("/app/LotteryActivity").navigation()
        }
    }
}
