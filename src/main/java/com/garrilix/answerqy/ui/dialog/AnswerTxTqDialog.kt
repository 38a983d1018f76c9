/*
 * Shows a centered popup offering a withdrawal privilege, with a bottom banner ad, an animated
 * open button and a close icon. The open and close views both use this class's onClick. The open
 * tap goes to submitCallback, and the close tap dismisses the popup before running cancelCallback.
 */
package com.garrilix.answerqy.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.garrilix.answerqy.R
import com.garrilix.answerqy.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.bean.BottomADParam

import unnamed.SingleClick

@SuppressLint("ViewConstructor")
class AnswerTxTqDialog(
    private val activity: Activity,
    private val cancelCallback: () -> Unit,
    private val submitCallback: () -> Unit
) : BaseCenterPopup(activity), View.OnClickListener {

    override fun getImplLayoutId() = R.layout.dialog_answer_tx_tq

    @SingleClick
    override fun onClick(v: View) {
        when (v.id) {
            // The popup is not dismissed here, so closing it after submit is left to
            // submitCallback.
            R.id.openTv -> {
                submitCallback.invoke()
            }

            R.id.closeIv -> {
                // Dismisses first, so cancelCallback runs with the popup already closing.
                dismiss()
                cancelCallback.invoke()
            }

        }
    }

    override fun onCreate() {
        super.onCreate()
        //底部通栏广告
        loadBottomAd(
            findViewById<FrameLayout>(R.id.fl_ad_container),
            BottomADParam(
                true,
                "闯千关答题抽提现特权红包弹窗底部",
                ""
            )
        )
        findViewById<ImageView>(R.id.closeIv)?.setOnClickListener(this)
        // The scale animation is set on the open group and begins when the view is drawn.
        findViewById<ConstraintLayout>(R.id.openCl)?.setAnimation(
            AnimationUtils.loadAnimation(activity, R.anim.btn_scale_anim)
        )
        // Both listeners point at this popup, so the ids handled in onClick must match the two
        // views wired here.
        findViewById<ImageView>(R.id.openTv)?.setOnClickListener(this)
    }

    companion object {
        /** The woven click's body (the closure runs it): the dialog's own onClick. */
        @JvmStatic
        fun handleClick(dialog: AnswerTxTqDialog, v: View, joinPoint: org.aspectj.lang.JoinPoint) {
            dialog.onClick(v)
        }
    }
}
