/*
 * Shows a centered popup that confirms a withdrawal, styled for WeChat when channel is 1 and for
 * Alipay otherwise. The static show builds the popup 50 dp narrower than the screen; onCreate then
 * binds the layout, loads a bottom ad, sets colors, icons and the button label from mode, and
 * finally styles the amount. The two buttons dismiss the popup and report to closeListener whether
 * calendar authorization is still needed and whether the auth button was the one pressed.
 */
package com.garrilix.answerqy.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import androidx.databinding.DataBindingUtil
import com.garrilix.answerqy.R
import com.garrilix.answerqy.databinding.DialogWithdrawSuccessBinding
import com.garrilix.answerqy.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.bean.BottomADParam
import com.garrilix.common.text.AmountSpan
import unnamed.CalendarReminder
import unnamed.DensityUtils
import unnamed.KeyValueStore
import unnamed.PopupBuilderFactory
import unnamed.ScreenHelper

@SuppressLint("ViewConstructor")
class WithdrawSuccessDialog(
    mActivity: Activity,
    private var amount: String?,
    private val mode: Int,
    private val channel: Int,
    private val closeListener: (Boolean, Boolean) -> Unit
) : BaseCenterPopup(mActivity) {

    /**
     * Kept so the click handlers can check calendar permission against the hosting Activity.
     */
    private val activity = mActivity

    /**
     * Null until onCreate binds popupImplView, so every use goes through a safe call.
     */
    private var binding: DialogWithdrawSuccessBinding? = null

    companion object {
        fun show(
            mActivity: Activity,
            amount: String?,
            mode: Int,
            channel: Int,
            closeListener: (Boolean, Boolean) -> Unit
        ) {
            // Width cap is screen width minus 50 dp, converted to pixels.
            val xPopup = PopupBuilderFactory.create(mActivity)
                .maxWidth(ScreenHelper.getScreenWidth(mActivity) - DensityUtils.dpToPx(50))
                .asCustom(
                    WithdrawSuccessDialog(mActivity, amount, mode, channel) { needAuth, userAuth ->
                        closeListener.invoke(needAuth, userAuth)
                    }
                )
            xPopup.show()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_withdraw_success
    }

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        // Only the exact string "0" is rewritten, so it displays as "0.00"; null and other values
        // stay unchanged.
        if(TextUtils.equals(amount,"0")){
            amount = "0.00"
        }

        loadBottomAd(binding?.adContainer, BottomADParam(true, "支付宝提现成功弹窗底部", ""))
        binding?.apply {
            dialogHandler = ActionListener()
            setAmount(this@WithdrawSuccessDialog.mode)
            // Channel 1 selects the WeChat background, tip text, color and icon; any other value,
            // including 0, gets the Alipay look.
            if (channel == 1) {
                rootLayout.setBackgroundResource(R.drawable.bg_wechat_withdraw)
                tvTip.apply {
                    text = "微信提现"
                    setTextColor(context.getColor(R.color.color_2FC422))
                }
                ivIcon.setImageResource(R.drawable.icon_withdraw_wechat)
            } else {
                rootLayout.setBackgroundResource(R.drawable.bg_alipay_withdraw)
                tvTip.apply {
                    text = "支付宝提现"
                    setTextColor(context.getColor(R.color.color_1A8EFB))
                }
                ivIcon.setImageResource(R.drawable.icon_withdraw_alipay)
            }
            // The amount is shown inside a yellow font tag, so a null amount prints as "null元".
            tvMoney.text = Html.fromHtml(
                "恭喜成功提现<font color='#FEDC32'>${amount}元</font>", Html.FROM_HTML_MODE_LEGACY
            )
            stvAction.apply {
                // Modes 1 to 3 have their own labels; 0 and any other value get the daily-reminder
                // label.
                text = when (mode) {
                    1 -> "明天继续领"
                    2 -> "闯关领更多"
                    3 -> "继续升级赚更多"
                    else -> "提醒我每天领现金"
                }
                shapeDrawableBuilder.setSolidColor(
                    if(channel == 1){
                        context.getColor(R.color.color_2FC422)
                    } else {
                        context.getColor(R.color.color_1576FB)
                    }
                )
                shapeDrawableBuilder.intoBackground()

                // Mode 3 clears every compound drawable on the button, leaving only text.
                if (mode == 3) {
                    setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                }
            }
        }
        // Called last, because styleAmount writes into the binding that is only ready at this
        // point.
        styleAmount()
    }

    inner class ActionListener {
        /**
         * The first flag is true only when mode is 0 and calendar permission is missing; the
         * second is always false here.
         */
        fun onConfirmClick() {
            dismiss()
            if (mode == 0 && !CalendarReminder.hasCalendarPermission(activity)) {
                closeListener.invoke(true, false)
            } else {
                closeListener.invoke(false, false)
            }
        }

        fun onAuthClick() {
            dismiss()
            // Auth is needed only if the stored flag shows the calendar auth dialog was never
            // shown and permission is still absent; the second flag is always true.
            val needAuth = !KeyValueStore.getBoolean(
                "KEY_SHOWN_AUTH_CALENDAR_DIALOG",
                false
            ) && !CalendarReminder.hasCalendarPermission(activity)
            closeListener.invoke(needAuth, true)
        }
    }

    /**
     * Gives each character of the amount its own AmountSpan but leaves the decimal point plain,
     * e.g. "12.50" gets spans on 1, 2, 5 and 0; an empty or null amount yields no spans.
     */
    private fun styleAmount() {
        val amountText = amount.orEmpty()
        val colorId = if (channel == 1) {
            context.getColor(R.color.color_22AC1A)
        } else {
            context.getColor(R.color.color_55ADFC)
        }
        // Sizes of 32, 7 and 6 dp are converted to pixels once and shared by every span.
        val dpInt = DensityUtils.dpToPx(32).toFloat()
        val extraDpInt = DensityUtils.dpToPx(7).toFloat()
        val radius = DensityUtils.dpToPx(6).toFloat()

        //创建一个SpannableString对象
        val sb = SpannableString(amountText)
        for (i in 0 until sb.length) {
            val char = sb[i]
            if (char == '.') {
                continue
            }
            val span = AmountSpan(
                colorId,
                radius,
                amountDP = dpInt,
                extraAmountX = extraDpInt
            )
            //为该字符设置自定义Span，SPAN_EXCLUSIVE_EXCLUSIVE表示从i开始到i+1结束，两端都不扩展
            sb.setSpan(span, i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding?.tvTitle?.text = sb
    }
}
