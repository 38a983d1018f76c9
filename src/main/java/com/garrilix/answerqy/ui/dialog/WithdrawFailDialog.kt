/*
 * Shows a failed-payout popup that loads a bottom ad into adContainer and shows the amount with a
 * larger last character. The value of type picks the title, tip and icon. Both buttons dismiss the
 * popup before calling closeListener or bindListener, and the latter receives the same type.
 */
package com.garrilix.answerqy.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import androidx.databinding.DataBindingUtil
import com.garrilix.answerqy.R
import com.garrilix.answerqy.databinding.DialogWithdrawFailBinding
import com.garrilix.answerqy.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.bean.BottomADParam

/**
 * 提现失败弹窗
 */
@SuppressLint("ViewConstructor")
class WithdrawFailDialog(
    mActivity: Activity,
    private val message: String?,
    private val type: Int,
    private val bindListener: (type: Int) -> Unit,
    private val closeListener: () -> Unit
) : BaseCenterPopup(mActivity) {

    private var binding: DialogWithdrawFailBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_withdraw_fail
    }

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        loadBottomAd(
            binding?.adContainer,
            BottomADParam(true, "签到打款失败弹窗底部", "")
        )

        binding?.let {
            it.dialogHandler = ButtonHandler()
            // The span covers only the last character, the appended 元; a message of 8.8 shows 8.8元
            // with 元 at 19dp.
            val ssb = SpannableString(message + "元")
            val len = ssb.length
            // 最后一个字的字号
            ssb.setSpan(AbsoluteSizeSpan(19, true), len - 1, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            it.tvMoney.text = ssb
            // Only type 2 selects the first set of texts and icon; any other value falls back to
            // the second.
            it.tvTip.text = if (type == 2) "你的账号当前还未绑定支付宝，绑定成功后方可提现~" else "你的账号当前还未绑定微信，绑定成功后方可提现~"
            it.tvTitle.text = if (type == 2) "支付宝打款失败" else "微信打款失败"
            val resId = if (type == 2) R.mipmap.icon_zhifubao_156 else R.mipmap.icon_weixin_156
            // The icon is placed above the title text.
            it.tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0)
        }

    }

    inner class ButtonHandler {
        fun onConfirmClick() {
            dismiss()
            closeListener()
        }

        /**
         * The original type is passed back so the caller knows which account to bind.
         */
        fun onBindClick() {
            dismiss()
            bindListener(type)
        }
    }
}
