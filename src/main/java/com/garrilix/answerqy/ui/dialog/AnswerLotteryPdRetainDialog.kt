/*
 * Asks the user, in a centered popup, about leaving party time, with the title chosen by type.
 * onCreate loads a feed ad for non-VIP users and registers three image buttons. onClick maps each
 * button to a callback and then dismisses, and the companion handleClick forwards to onClick.
 */
package com.garrilix.answerqy.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.garrilix.ad.msdk.presenter.FeedAdNativeSinglePresenter
import com.garrilix.answerqy.R
import com.garrilix.answerqy.ui.dialog.base.BaseCenterPopupView
import com.garrilix.common.app.AppSettings

@SuppressLint("ViewConstructor")
class AnswerLotteryPdRetainDialog(
    context: Context,
    val type: Int = 0,
    private val cancelCallback: () -> Unit,
    private val submitCallback: () -> Unit
) : BaseCenterPopupView(context), View.OnClickListener {
    override fun getImplLayoutId() = R.layout.dialog_answer_lottery_retain_pd

    override fun onCreate() {
        super.onCreate()
        loadAd()
        findViewById<ImageView>(R.id.closeIv)?.setOnClickListener(this)
        findViewById<ImageView>(R.id.cancelIv)?.setOnClickListener(this)
        findViewById<View>(R.id.submitIv)?.setOnClickListener(this)
        findViewById<TextView>(R.id.titleTv)?.apply {
            // type 1 gives the "not over yet" title. Any other value, including the default 0,
            // gives the two-line "closing gives it up" title.
            text = if (type == 1) {
                "派对时间还未结束噢！"
            } else {
                "此时关闭将会视为放弃\n派对时间哦！"
            }
        }
    }

    /**
     * closeIv and submitIv both run submitCallback, and only cancelIv runs cancelCallback. dismiss
     * follows in every case.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.closeIv -> submitCallback()
            R.id.cancelIv -> cancelCallback()
            R.id.submitIv -> submitCallback()
        }
        dismiss()
    }

    /**
     * Returns at once for VIP users or when the layout has no adContainerFly. The Activity cast
     * requires the dialog to be built with an Activity context.
     */
    private fun loadAd() {
        if (AppSettings.isVip()) return
        val flyAdLayout = findViewById<FrameLayout>(R.id.adContainerFly)
        flyAdLayout?.let {
            FeedAdNativeSinglePresenter.getInstance(context as Activity)
                .apply {
                    setRenderInfo(
                        selfRender = true,
                        moduleType = "抽奖赢道具奖励派对退出挽留弹窗",
                        rewardDouble = ""
                    )
                }.showFeedAd(flyAdLayout, context as Activity)
        }
    }

    companion object {
        /** The woven click's body (the closure runs it): the dialog's own onClick. */
        @JvmStatic
        fun handleClick(dialog: AnswerLotteryPdRetainDialog, v: View, joinPoint: org.aspectj.lang.JoinPoint) {
            // joinPoint is ignored, so the click keeps the callback-then-dismiss order of onClick.
            dialog.onClick(v)
        }
    }
}
