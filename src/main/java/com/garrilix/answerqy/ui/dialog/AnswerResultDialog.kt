/*
 * Builds and drives a popup anchored to a view that shows either an answering result or a
 * cash-withdrawal state, chosen by mode. Callers go through show, which dismisses the popup it
 * last showed if it is still on screen, wraps the callback and stores the new popup. onCreate then
 * binds the layout and fills it for the mode, and onShow may log or report early. In mode 0 a
 * countdown held in the companion object writes the remaining time into tvCountdown and reports
 * code 3 when it ends. Clicks and the timer's end report back through the integer callback codes
 * listed below.
 */
package com.garrilix.answerqy.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import com.garrilix.answerqy.R
import com.garrilix.answerqy.databinding.DialogAnswerResultBinding
import com.garrilix.common.app.AppSettings
import com.garrilix.common.app.HomePage
import com.garrilix.common.app.showPageSelect
import com.garrilix.common.bean.AnswerNewQYResultBean
import com.garrilix.common.helper.ToastHelper
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.PartShadowPopupView

import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

import unnamed.LoginChecker
import unnamed.PopupBuilderFactory
import unnamed.ScreenHelper
import unnamed.TimeFormatter
import unnamed.Tracker

/**
 * mode：1 答题结果；0 未申请提现（带倒计时）；2 已申请提现
 * callBack：0 主按钮，1 申请提现，2 关闭，3 倒计时结束，4 没有剩余机会
 */
@SuppressLint("ViewConstructor")
class AnswerResultDialog(
    private val mActivity: Activity,
    private val mode: Int,
    private val resultBean: AnswerNewQYResultBean?,
    private val callBack: ((Int) -> Unit)
) : PartShadowPopupView(mActivity) {

    /**
     * Null until onCreate binds the inflated layout, so every later access goes through safe
     * calls.
     */
    private var binding: DialogAnswerResultBinding? = null

    companion object {
        /**
         * The popup most recently built by show, shared by every instance so that the next call
         * can dismiss the one still on screen.
         */
        private var instance: BasePopupView? = null
        /**
         * Because this lives in the companion object, there is one timer for the whole class.
         * Starting a countdown in any dialog cancels the previous one, and any dialog's onDestroy
         * cancels whatever is running.
         */
        private var countDownTimer: CountDownTimer? = null
        fun show(
            activity: Activity?,
            mode: Int,
            resultBean: AnswerNewQYResultBean?,
            atView: View,
            isShow: Boolean? = true,
            callBack: ((Int) -> Unit)
        ): BasePopupView? {
            if (activity == null) return null
            // Only a popup still showing is dismissed; the stored reference is replaced below
            // either way.
            if (instance?.isShow == true) instance?.dismiss()
            val builder = PopupBuilderFactory.create(activity).apply {
                maxWidth(ScreenHelper.getScreenWidth(activity))
                atView(atView)
                isViewMode(true)
                animationDuration(0)
            }
            val dialog = AnswerResultDialog(
                activity,
                mode,
                resultBean
            ) { callBack.invoke(it) }
            builder.asCustom(dialog)
            instance = dialog
            // With isShow false or null the popup is built and stored but not shown, and the
            // caller must show the returned view itself.
            if (isShow == true) instance?.show()
            return instance
        }
    }

    override fun getImplLayoutId() = R.layout.dialog_answer_result

    override fun onCreate() {
        super.onCreate()
        // popupImplView is the layout inflated from getImplLayoutId. The binding receives mode and
        // the click handler so the layout can use them in its own expressions.
        binding = DataBindingUtil.bind(popupImplView)
        binding?.apply {
            setMode(mode)
            setClickHandler(ClickHandler())
        }
        when (mode) {
            0, 2 -> {
                // In this string, indices 4 to 8 cover the four digits. The size span, ending at
                // 8, enlarges only "1000". The color span ends one later at 9, so it also colors
                // the unit character that follows.
                val numTip = "您已获得1000元现金奖励"
                val numStartIndex = 4
                val numEndIndex = 8
                val numSpannableString = SpannableString(numTip)
                numSpannableString.setSpan(
                    AbsoluteSizeSpan(39, true),
                    numStartIndex,
                    numEndIndex,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                numSpannableString.setSpan(
                    ForegroundColorSpan(
                        context.getColor(R.color.color_F34229)
                    ),
                    numStartIndex,
                    numEndIndex + 1,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                binding?.tvCashTip?.apply {
                    setText(numSpannableString)
                }
                // A missing bean or tx_out_time counts as zero, which hides the countdown, and
                // mode 2 hides it whatever the value. For example, 90 seconds starts a 90000 ms
                // timer.
                val seconds = resultBean?.tx_out_time ?: 0
                if (mode == 0 && seconds > 0) {
                    binding?.tvCountdown?.visible()
                    startTimer(seconds * 1000L)
                } else binding?.tvCountdown?.gone()
                binding?.btnWithdraw?.apply {
                    // Mode 0 offers the withdraw action. Mode 2 shows the already-applied label on
                    // a gray background, and onWithdrawClick then only shows a toast.
                    if (mode == 0) {
                        text = context.getString(R.string.apply_withdraw)
                        setBackgroundResource(R.mipmap.btn_answer_home_take)
                        setStrokeColor(context.getColor(R.color.color_AA6929))
                    } else {
                        text = context.getString(R.string.applied_withdraw)
                        setBackgroundResource(R.mipmap.btn_big_gray)
                        setStrokeColor(context.getColor(R.color.color_838080))
                    }
                }
            }

            else -> {
                // The count follows the four leading characters, and the end index drops the last
                // character. With cg_num 12 the string is 7 long, so both spans cover indices 4 to
                // 6, the digits only.
                val numTip = "本次共答${resultBean?.cg_num}题"
                val numStartIndex = 4
                val numEndIndex = numTip.length - 1
                val numSpannableString = SpannableString(numTip)
                numSpannableString.setSpan(
                    AbsoluteSizeSpan(44, true),
                    numStartIndex,
                    numEndIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                numSpannableString.setSpan(
                    ForegroundColorSpan(
                        context.getColor(R.color.color_F34229)
                    ),
                    numStartIndex,
                    numEndIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding?.apply {
                    tvTitle.setText(numSpannableString)
                    tvMsg.text = resultBean?.cg_msg
                    // With no chances left the back button is relabelled. onButtonClick compares
                    // against this exact text to route home instead of calling back.
                    if ((resultBean?.bm_surplus_count ?: 0) <= 0) tvBackHome.text = "返回首页"
                    tvSurplus.text = "还剩${resultBean?.bm_surplus_count}次机会"
                }

            }
        }
    }

    override fun onShow() {
        super.onShow()
        // A missing count is treated as zero. With chances left, mode 1 logs a view event whose
        // last argument is "2" for a count of 2 and "3" for any other positive count, so 1 gives
        // "3". With none left it reports code 4 as the popup shows.
        val num = resultBean?.bm_surplus_count ?: 0
        if (mode == 1 && num > 0) Tracker.getInstance().track(
            AppSettings.answerQyPage,
            "yqy_enrool_view",
            if (num == 2) "2" else "3"
        )
        if (mode == 1 && num <= 0) callBack.invoke(4)
    }

    private fun startTimer(totalTimeMillis: Long) {
        cancelTimer() // 确保之前的计时器被取消
        // The timer ticks every 1000 ms, and the first tick comes right after start, so the label
        // fills in at once.
        countDownTimer = object : CountDownTimer(totalTimeMillis, 1000) { // 每秒更新一次

            override fun onTick(millisUntilFinished: Long) {
                // Ticks after the host activity is destroyed are dropped, so the views of a
                // finished screen are not written.
                if (mActivity.isDestroyed) return
                // Whole seconds left go to the formatter, so 59999 ms left becomes 59.
                val timeFormat = TimeFormatter.format(millisUntilFinished / 1000)
                binding?.tvCountdown?.text =
                    timeFormat + "后消失"
            }

            override fun onFinish() {
                // Once the activity is gone, the end is swallowed and code 3 is not sent.
                if (mActivity.isDestroyed) return
                // 倒计时结束时的回调
                cancelTimer()
                // The popup stays open here; what happens on code 3 is up to the caller.
                callBack.invoke(3)
            }
        }
        countDownTimer?.start() // 开始倒计时
    }

    private fun cancelTimer() {
        countDownTimer?.cancel() // 取消倒计时
        countDownTimer = null // 清空计时器引用
    }

    override fun onDestroy() {
        // Stops the shared timer so it does not keep ticking after this popup is torn down.
        cancelTimer()
        super.onDestroy()
    }

    inner class ClickHandler {
        fun onCloseClick() {
            // Dismisses before reporting code 2, so the caller sees the popup already closing.
            dismiss()
            callBack.invoke(2)
        }

        fun onWithdrawClick() {
            // A tap while logged out is ignored, with no feedback from this method.
            if (!LoginChecker.isLogin()) return
            // Only mode 0 reports code 1, and the popup stays open. Any other mode just shows a
            // repeat-request toast.
            if (mode == 0) callBack.invoke(1)
            else ToastHelper.showToast("您已申请提现，请勿重复操作！")
        }

        fun onButtonClick(view: View) {
            if (!LoginChecker.isLogin()) return
            // The cast requires this handler to be wired only to a TextView. The home label set in
            // onCreate switches the shared page selector to the home page without calling back or
            // dismissing.
            if (TextUtils.equals((view as TextView).text, "返回首页")) {
                showPageSelect.value = HomePage.PAGE_HOME
                return
            }
            // Otherwise code 0 is reported before the popup is dismissed.
            callBack.invoke(0)
            dismiss()
        }
    }
}
