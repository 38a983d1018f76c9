/*
 * Shows a retention popup with a feed ad for non-VIP users and offers two outcomes. Close and
 * cancel both run cancelCallback, submit runs submitCallback, and every click then dismisses. The
 * companion handleClick forwards clicks to onClick.
 */
package com.garrilix.answerqy.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.garrilix.ad.msdk.presenter.FeedAdNativeSinglePresenter
import com.garrilix.answerqy.R
import com.garrilix.answerqy.ui.dialog.base.BaseCenterPopupView
import com.garrilix.common.app.AppSettings

@SuppressLint("ViewConstructor")
class AnswerLotteryRetainDialog(
    context: Context,
    private val cancelCallback: () -> Unit,
    private val submitCallback: () -> Unit
) : BaseCenterPopupView(context), View.OnClickListener {
    override fun getImplLayoutId() = R.layout.dialog_answer_lottery_retain

    /**
     * Ad loading comes before listener setup. Safe calls skip any missing view, so a layout
     * lacking one of these ids just leaves that button without a handler.
     */
    override fun onCreate() {
        super.onCreate()
        loadAd()
        findViewById<ImageView>(R.id.closeIv)?.setOnClickListener(this)
        findViewById<ImageView>(R.id.cancelIv)?.setOnClickListener(this)
        findViewById<View>(R.id.submitIv)?.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.closeIv -> cancelCallback()
            R.id.cancelIv -> cancelCallback()
            R.id.submitIv -> submitCallback()
        }
        dismiss()
    }

    /**
     * Uses its own module label. VIP users get no ad, and the context must be an Activity for the
     * cast to succeed.
     */
    private fun loadAd() {
        if (AppSettings.isVip()) return
        val flyAdLayout = findViewById<FrameLayout>(R.id.adContainerFly)
        flyAdLayout?.let {
            FeedAdNativeSinglePresenter.getInstance(context as Activity)
                .apply {
                    setRenderInfo(
                        selfRender = true,
                        moduleType = "抽奖赢道具奖励能量翻倍挽留弹窗",
                        rewardDouble = ""
                    )
                }.showFeedAd(flyAdLayout, context as Activity)
        }
    }

    companion object {
        /** The woven click's body (the closure runs it): the dialog's own onClick. */
        @JvmStatic
        fun handleClick(dialog: AnswerLotteryRetainDialog, v: View, joinPoint: org.aspectj.lang.JoinPoint) {
            // joinPoint is ignored, so forwarding keeps the callback-then-dismiss order of
            // onClick.
            dialog.onClick(v)
        }
    }
}
