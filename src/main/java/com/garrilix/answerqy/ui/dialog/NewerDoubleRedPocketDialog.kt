/*
 * A new-user double red-packet popup: it shows the reward amount, an animated withdrawal progress
 * strip and a flipping list of withdrawal records fetched from the network, and it offers a button
 * to watch a video for more money. When the popup is shown, a countdown may start that requests
 * the reward video by itself when it runs out. A main-thread EventBus subscription, registered
 * while the dialog is alive, reacts to the video-done event by dismissing and reporting true to
 * takeListener. The onRewardFinished path instead sets rewardCompleted, dismisses and reports
 * false after the popup animation delay.
 */
package com.garrilix.answerqy.ui.dialog

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AnimationUtils

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope

import com.garrilix.answerqy.R
import com.garrilix.answerqy.databinding.DialogNewerDoubleRedPocketBinding
import com.garrilix.answerqy.databinding.ItemWithdrawInfoBinding
import com.garrilix.answerqy.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.AppSettings
import com.garrilix.common.bean.AppConfigBean
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.bean.cytzj.WithdrawInfoRoll
import com.garrilix.common.event.NewUserDoubleEvent
import com.garrilix.common.event.EventType
import com.garrilix.common.network.NetworkRequest
import com.garrilix.common.network.ResultCallback
import com.lxj.xpopup.animator.PopupAnimator
import com.lxj.xpopup.animator.ScaleAlphaAnimator
import com.lxj.xpopup.enums.PopupAnimation

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import me.hgj.jetpackmvvm.ext.util.getLayoutInflater
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.AppConfigStore
import unnamed.Callback1
import unnamed.Logger

/**
 * 新人双倍红包弹窗
 */
@SuppressLint("ViewConstructor")
class NewerDoubleRedPocketDialog(
    mActivity: Activity,
    private val takeListener: Callback1<Boolean, Unit>
) : BaseCenterPopup(mActivity) {

    private val activity = mActivity

    //用户数据
    private var userData: AppConfigBean.UserDataBean? = null

    /**
     * Null until onCreate binds the inflated content view; every later access goes through ?. so
     * calls made before binding do nothing.
     */
    private var binding: DialogNewerDoubleRedPocketBinding? = null

    // 看视频倒计时
    private var countDownTimer: CountDownTimer? = null

    // 已直接领取,不再倒计时看视频
    private var rewardCompleted = false


    override fun getImplLayoutId(): Int = R.layout.dialog_newer_double_red_pocket

    /**
     * The same animation duration also sets the delays used in initView and onRewardFinished.
     */
    override fun getPopupAnimator(): PopupAnimator? {
        return ScaleAlphaAnimator(
            getPopupContentView(),
            getAnimationDuration(),
            PopupAnimation.ScaleAlphaFromCenter
        )
    }

    /**
     * 监听看视频完成事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNewerDoubleEvent(event: NewUserDoubleEvent?) {
        if (event == null) {
            return
        }
        // Only events whose position matches the one set in requestRewardVideo are handled: the
        // dialog dismisses first, then the listener is told the video path finished with true.
        if (event.getPosition() == EventType.NEW_USER_RED_PACKET_DOUBLE) {
            this.dismiss()
            Logger.log("看视频11", "")
            //领取回调
            takeListener.invoke(true)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        // Registration is guarded here and again in onShow, because onDismiss unregisters and a
        // reshown dialog must subscribe again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // The user data is read once; the amount, the switch and the countdown time below all come
        // from this snapshot, and a null snapshot puts the text "null" into the templates.
        userData = AppConfigStore.instance.getUserData()

        // 绑定布局
        binding = DataBindingUtil.bind<DialogNewerDoubleRedPocketBinding>(getPopupImplView())
        binding?.dialog = RedPocketActionHandler()
        // The video option is enabled unless the app is in ad-free mode.
        binding?.videoEnabled = !AppSettings.instance.isAdFree
        val animation =
            AnimationUtils.loadAnimation(activity, R.anim.btn_scale_anim)
        binding?.takeLayout?.setAnimation(animation)
        binding?.takeVideoText?.text = "再领${userData?.money}元"

        //初始化view
        initView()
        // The request succeeds or fails into showRollList, where null means hide the list.
        requestWithdrawInfoList()
    }

    /**
     *  获取提现信息滚动列表
     */
    private fun requestWithdrawInfoList() {
        val networkRequest = NetworkRequest()
        networkRequest.requestWithdrawInfoRoll(
            ResultCallback(
                onSuccess = {
                    showRollList(it)
                },
                onFail = {
                    showRollList(null)
                }
            ))
    }

    override fun onShow() {
        super.onShow()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // The countdown runs only when the switch equals 1 and no reward has been taken; after a
        // dismiss and reshow it restarts from the full time, since onDismiss cancelled it.
        if (userData?.nuser_red_double_switch == 1) {
            if (!rewardCompleted) {
                startDoubleTimer()
            }
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        cancelCountdown()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun startDoubleTimer() {
        if (activity.isDestroyed) return
        val downTime = userData?.nuser_red_double_time ?: 0
        // A missing or non-positive time turns off the automatic video, e.g. nuser_red_double_time
        // 0 leaves the plain label and no timer.
        if (downTime <= 0) {
            return
        }
        // Any running timer is cancelled first, so two timers never write the label at once.
        cancelCountdown()
        binding?.takeVideoText?.text = "再领" + userData?.money + "元(${downTime}S)"
        // Example: with a time of 5, the timer lasts 5000 ms and ticks each second; the label
        // starts at (5S), then shows whole seconds by integer division, e.g. 3999 / 1000 = 3.
        countDownTimer = object : CountDownTimer(downTime * 1000L, 1000) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                if (activity.isDestroyed) return
                // Once the reward is done, onFinish only resets the label, because its own flag
                // check skips the video request.
                if (rewardCompleted) {
                    onFinish()
                    return
                }
                binding?.takeVideoText?.text = "再领" + userData?.money + "元(${millisUntilFinished / 1000}S)"
            }

            override fun onFinish() {
                if (activity.isDestroyed) return
                binding?.takeVideoText?.text = "再领" + userData?.money + "元"
                // When the countdown runs out with no reward taken, the reward video is requested
                // automatically.
                if (!rewardCompleted) {
                    requestRewardVideo()
                    Logger.log("看视频33", "")
                }
            }
        }
        countDownTimer?.start()
    }

    private fun requestRewardVideo() {
        // Reached from onAdClick and from onFinish; cancelling here stops a pending countdown from
        // firing a second request.
        cancelCountdown()
        RewardVideoParam().apply {
            this.taskId = ""
            this.did = ""
            // This is the position onNewerDoubleEvent matches on.
            position = EventType.NEW_USER_RED_PACKET_DOUBLE
            type = 22000
            showRewardVideo(this)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        //修改金额
        val moneyString = SpannableString("${userData?.money}元")
        val fontSize = 27 //字体大小
        //使用AbsoluteSizeSpan修改字体大小
        val sizeSpan = AbsoluteSizeSpan(fontSize, true)
        // Only the last character, the 元 sign, gets the 27 dp size; the digits keep the layout's
        // size.
        moneyString.setSpan(sizeSpan, moneyString.length - 1, moneyString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding?.run {
            moneyText.text = moneyString
            //修改提现提示文字颜色
            val withdrawString = context.getString(R.string.more_one_to_withdraw)
            val withdrawSpan = SpannableString(withdrawString)
            // Characters at index 2 to 4 of the withdraw hint are coloured (end index 5 is
            // exclusive).
            withdrawSpan.setSpan(
                ForegroundColorSpan(context.getColor(R.color.color_FBD86E)),
                2,
                5,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            withdrawBottom.bottomText.text = withdrawSpan
            withdrawBottom.bottomPercent.text = "50%"
            //动画
            lifecycleScope.launch {
                // Waiting for the popup's show animation means the number flip and progress run
                // only once the dialog is fully visible; the placeholder 50% is then cut down to
                // the unit sign.
                delay(getAnimationDuration().toLong())
                withdrawBottom.bottomPercent.text = "%"
                withdrawBottom.run {
                    val bottomText = numberFlip
                    val charWidth = bottomText.paint.measureText("9") //数字宽度
                    bottomText.setUnitWidth(charWidth, charWidth)
                    bottomText.setDotColor(bottomText.context.getColor(R.color.color_FBD86E))
                    bottomText.setDigitColor(bottomText.context.getColor(R.color.color_FBD86E))
                    bottomText.setCharGap(0.toFloat())
                    bottomText.setText(0.toFloat(), 98.99.toFloat(), 1200, 9.55.toFloat())
                    // The bar fills from 0 to 98 over 2000 ms, easing in and out.
                    val animator = ObjectAnimator.ofInt(progressBar,"progress", 0, 98)
                    animator.duration = 2000
                    animator.interpolator = AccelerateDecelerateInterpolator()
                    animator.start()
                }
            }
        }
    }

    private fun showRollList(rollInfoData: WithdrawInfoRoll?) {
        // A failed request hides the flipper entirely.
        if (rollInfoData == null) {
            binding?.infoFlipper?.gone()
            return
        }
        binding?.infoFlipper?.run {
            // Old rows are cleared and flipping is stopped, so repeated calls never stack
            // duplicate rows.
            removeAllViews()
            if (isFlipping) {
                stopFlipping()
            }

            val infoList = rollInfoData.list
            // An empty list returns with the flipper emptied and its visibility unchanged.
            if (infoList != null && infoList.isEmpty()) {
                return
            }
            visible()
            val layoutInflater = getLayoutInflater(context) ?: return
            val size = infoList?.size ?: 0
            // Each record becomes one inflated row, and the flipper cycles through them.
            for (i in 0 until size) {
                val flipperBinding = ItemWithdrawInfoBinding.inflate(layoutInflater)
                flipperBinding.item = rollInfoData.list?.get(i)
                addView(flipperBinding.root)
            }
            startFlipping()
        }
    }

    inner class RedPocketActionHandler {

        /**
         * 点击看视频再领
         */
        fun onAdClick() {
            // A manual tap wins over the countdown: the timer is stopped and the label reset
            // before the video is requested.
            cancelCountdown()
            binding?.takeVideoText?.text = "再领" + userData?.money + "元"
            Logger.log("看视频22", "")
            requestRewardVideo()
        }

        fun onRewardFinished() {
            // Setting the flag first makes any tick or finish still pending skip the automatic
            // video.
            rewardCompleted = true
            cancelCountdown()
            this@NewerDoubleRedPocketDialog.dismiss()
            // The false result is posted after the dismiss animation's duration.
            binding?.root?.postDelayed({
                takeListener.invoke(false)
            }, getAnimationDuration().toLong())
        }
    }

    private fun cancelCountdown() {
        // Nulling the field makes repeat calls do nothing and lets startDoubleTimer replace the
        // timer cleanly.
        countDownTimer?.cancel()
        countDownTimer = null
    }

}
