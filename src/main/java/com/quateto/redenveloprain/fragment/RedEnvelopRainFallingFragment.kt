/*
 * Drives a red-packet rain screen: a logged-in tap on the start coin plays a four-step scaled
 * countdown, then asks the view model's startFalling to begin. The view model feeds three LiveData
 * streams observed in createObserver. Round info shows and starts the falling view. A countdown
 * value of -1 stops drawing and opens the ad result dialog. A red-package value opens the final
 * result dialog. Each tapped packet adds the round's clickNum to the view model's score. Both
 * dialogs close only through their callbacks, which finish the activity or request an ad.
 */
package com.quateto.redenveloprain.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.quateto.redenveloprain.view.RedPacketFallingView
import com.quateto.redenveloprain.viewmodel.RedEnvelopRainFallingViewModel
import com.quateto.shenguanji.databinding.FragmentRedEnvelopRainFallBinding
import com.quateto.shenguanji.dialog.RedFallResultAdDialog
import com.quateto.shenguanji.dialog.RedFallResultDialog
import com.example.library_mvvm.base.BaseVmDbFragment
import com.garrilix.common.bean.RedFallInfoBean
import com.garrilix.common.bean.RedPackageBean
import com.garrilix.common.event.EventType
import com.lxj.xpopup.XPopup
import com.youliang.cytzj.R
import unnamed.ActivityStatHelper
import unnamed.SimpleTask as BaseRunnable
import unnamed.LoginChecker
import unnamed.ScreenHelper
import unnamed.ThreadUtils as ThreadHelper
import unnamed.ViewHeightSetter

/**
 *红包雨fragment
 */
class RedEnvelopRainFallingFragment :
    BaseVmDbFragment<RedEnvelopRainFallingViewModel, FragmentRedEnvelopRainFallBinding>() {

    override fun layoutId(): Int = R.layout.fragment_red_envelop_rain_fall

    override fun initView(savedInstanceState: Bundle?) {
        // Status bar setup runs only with an attached activity; flStatusBar is given the
        // status-bar height so the content sits below the transparent bar.
        activity?.let {
            ActivityStatHelper.setStatusBarTransparent(it)
            ActivityStatHelper.setStatusBarLightMode(it)
            ViewHeightSetter.setViewHeight(
                mDatabind.flStatusBar,
                ActivityStatHelper.getStatusBarHeight(it)
            )
        }
        setupListeners()
        mViewModel.init(requireActivity())
    }

    /**
     * Number of countdown animation plays still left; each animation end decrements it, and
     * falling starts once it reaches 0. It is set to 4 only at construction.
     */
    var countdown = 4
    /**
     * One Animation instance reused for every countdown step; its listener schedules the next
     * step.
     */
    var countdownAnim: Animation? = null


    /**
     * Runs on every redFallInfo emission (a round taken after the countdown): it shows the rain's
     * views, counts the rain down and starts the falling.
     */
    fun showFallResult(bean: RedFallInfoBean?) {
        mDatabind.bottomCoinIv.visibility = View.GONE
        mDatabind.numberIv.visibility = View.GONE
        mDatabind.redFallingView.visibility = View.VISIBLE
        mDatabind.roundIv.visibility = View.VISIBLE
        mDatabind.totalCoinTv.visibility = View.VISIBLE
        mDatabind.backIv.visibility = View.GONE
        mViewModel.onFallFinished()
        mDatabind.redFallingView.start()
    }

    private fun setupListeners() {
        mDatabind.apply {
            backIv.setOnClickListener(this@RedEnvelopRainFallingFragment::onBackClick)
            rightCoinIv.setOnClickListener(this@RedEnvelopRainFallingFragment::onStartClick)
            redFallingView.setOnRedPacketClickListener(object : RedPacketFallingView.OnRedPacketClickListener {
                    override fun onRedPacketClick(item: RedPacketFallingView.FallingItem?, clickX: Int, clickY: Int) {
                        // Score grows by the round's clickNum per tapped packet, e.g. score 20
                        // with clickNum 5 gives 25; the non-null assertion throws if no round info
                        // has been posted yet.
                        val currentScore = mViewModel.getScore()
                        val base = mViewModel.redFallInfo()?.value?.clickNum!!
                        mViewModel.setScore(currentScore + base)
                        totalCoinTv.text = mViewModel.getScore().toString()
                        // item!! throws if the falling view reports a tap without an item.
                        redTipView.showTip(
                            item!!.x,
                            item.y,
                            clickX,
                            clickY,
                            "1000",
                            true
                        )
                    }
                }
            )
        }
    }

    /**
     * 开始倒计时动画
     */
    private fun startCountdown() {
        // The listener is attached right after startAnimation on the same thread, before any frame
        // can end, so the first end is still caught.
        countdownAnim =
            AnimationUtils.loadAnimation(activity, R.anim.number_scale_anim)
        mDatabind.numberIv.startAnimation(countdownAnim)
        countdownAnim?.let {
            it.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {
                    }

                    override fun onAnimationEnd(animation: Animation?) {
                        // Trace from 4: the first three ends bring countdown to 3, 2 and 1,
                        // showing the two, one and end images in turn, and the fourth end brings
                        // it to 0, which starts the falling.
                        countdown--
                        if (countdown != 0) {
                            // 延迟500毫秒播放
                            ThreadHelper.postDelayed(object : BaseRunnable() {
                                override fun run() {
                                    // The step runs 500 ms later, so it stops here when
                                    // isFragmentUnavailable() reports true rather than touching
                                    // the binding's views.
                                    if (isFragmentUnavailable()) return
                                    mDatabind.numberIv.setImageResource(
                                        when (countdown) {
                                            4 -> R.mipmap.red_count_down_three
                                            3 -> R.mipmap.red_count_down_two
                                            2 -> R.mipmap.red_count_down_one
                                            else -> R.mipmap.red_count_down_end
                                        }
                                    )
                                    // 最后一张图片宽度设为266dp
                                    if (countdown < 2) {
                                        val layoutParams: ViewGroup.LayoutParams =
                                            mDatabind.numberIv.getLayoutParams()
                                        layoutParams.width = ScreenHelper.dp2px(context, 266f)
                                        mDatabind.numberIv.setLayoutParams(layoutParams)
                                    }

                                    // Restarting the same Animation fires onAnimationEnd again,
                                    // which continues the chain of steps.
                                    countdownAnim?.let {
                                        mDatabind.numberIv.startAnimation(it)
                                    }
                                }
                            }, 500)
                        } else {
                            // 动画结束开始下落
                            countdownAnim?.cancel()
                            // Removing the listener and clearing the view's animation keeps
                            // further end callbacks from decrementing countdown below 0.
                            countdownAnim?.setAnimationListener(null)
                            mDatabind.numberIv.clearAnimation()

                            // 开始红包下落，延迟300毫秒启动掉落
                            ThreadHelper.postDelayed(object : BaseRunnable() {
                                override fun run() {
                                    // Same availability guard for the 300 ms delay before falling
                                    // begins.
                                    if (isFragmentUnavailable() || mViewModel == null) return
                                    mViewModel.startFalling()
                                }
                            }, 300L)
                        }
                    }

                    override fun onAnimationRepeat(animation: Animation?) {
                    }
                })
        }
    }


    /**
     * 显示广告结果弹窗
     */
    private fun showAdResultDialog() {
        // info!! throws if no round info exists when the dialog opens, and ad_type!! throws if an
        // ad is requested while ad_type is null.
        val info = mViewModel.redFallInfo().value
        activity?.let { context ->
            val dialog = XPopup.Builder(context)
            // With outside touches and back presses both ignored, the dialog's callback is the
            // only way to leave it.
            dialog.dismissOnTouchOutside(false)
            dialog.dismissOnBackPressed(false)
            val redPopupView = RedFallResultAdDialog(context, info!!) { adClick ->
                if (adClick == 0) {
                    activity?.finish()
                } else {
                    mViewModel.requestAd(
                        requireActivity(),
                        EventType.RED_FALL_AD,
                        info.ad_type!!
                    )
                }
            }
            dialog.asCustom(redPopupView).show()
        }
    }

    /**
     * 显示结果弹窗
     */
    private fun showResultDialog() {
        // redPackage!! throws if no package has been posted; this is reached only from the
        // redPackage observer, so a value has just been delivered.
        val redPackage = mViewModel.redPackage().value
        activity?.let { context ->
            val dialog = XPopup.Builder(context)
            dialog.dismissOnTouchOutside(false)
            dialog.dismissOnBackPressed(false)
            val redPopupView = RedFallResultDialog(context, redPackage!!) {
                activity?.finish()
            }
            dialog.asCustom(redPopupView).show()
        }
    }

    /**
     * 事件监听
     */
    private fun onStartClick(view: View) {
        // Taps while logged out do nothing, and the start coins stay visible.
        if (!LoginChecker.isLoggedIn()) return
        mDatabind.rightCoinIv.visibility = View.GONE
        mDatabind.leftCoinIv.visibility = View.GONE
        // numberIv is made visible before startCountdown so that the first scale animation plays
        // on a shown view.
        mDatabind.numberIv.visibility = View.VISIBLE
        startCountdown()
    }

    private fun onBackClick(view: View) {
        activity?.finish()
    }

    /**
     * 监听事件
     */
    override fun createObserver() {
        // The fragment is the lifecycle owner, so LiveData delivers updates only while it is at
        // least started, and the observers are removed when it is destroyed.
        mViewModel.redFallInfo().observe(this){
            showFallResult(it)
        }
        //监听倒计时
        mViewModel.countdownFinish().observe(this) {
            onCountdownFinished(it)
        }
        mViewModel.redPackage().observe(this){
            onRedPackageChanged(it)
        }
    }
    private fun onRedPackageChanged(bean: RedPackageBean?){
        showResultDialog()
    }
    private fun onCountdownFinished(l:Long?){
        // Only -1 is acted on; other countdown values are ignored here. Drawing stops before the
        // ad dialog opens.
        if (l == -1L) {
            mDatabind.redFallingView.stopDrawing()
            showAdResultDialog()
        }
    }

}
