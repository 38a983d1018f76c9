/*
 * Shows a centered popup announcing a cash reward of the given amount, with a bottom ad, an
 * animated action button and a fixed payout-method label. Both buttons dismiss the popup and
 * report the user's choice to withdrawListener: true for cash-out and false for close.
 */
package com.garrilix.answerqy.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import com.garrilix.answerqy.R
import com.garrilix.answerqy.databinding.DialogTakeMoneySuccessBinding
import com.garrilix.answerqy.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.AppSettings
import com.garrilix.common.bean.BottomADParam
import unnamed.Tracker

@SuppressLint("ViewConstructor")
class TakeMoneySuccessDialog(
    private val mActivity: Activity,
    private val money: String,
    private val withdrawListener: (Boolean) -> Unit
) : BaseCenterPopup(mActivity) {

    private var binding: DialogTakeMoneySuccessBinding? = null

    override fun getImplLayoutId() = R.layout.dialog_take_money_success

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        // The ad goes into adContainer. If binding is null, the container passed is null as well.
        loadBottomAd(binding?.adContainer, BottomADParam(true, "获取现金奖励弹窗底部", ""))
        binding?.let { binding ->
            binding.listener = ButtonHandler()
            // For money "0.3" the text is "0.3元" with length 4, so only the trailing 元 at index 3
            // is enlarged to 22dp.
            SpannableString("${money}元").let {
                val length = it.length
                it.setSpan(
                    AbsoluteSizeSpan(22, true),
                    length - 1,
                    length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.moneyText.text = it
            }
            val loadAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.btn_scale_anim)
            // Attaches the scale animation loaded from btn_scale_anim to the action button.
            binding.actionButton.animation = loadAnimation
            binding.wayNameText.visibility = View.VISIBLE
            binding.wayNameText.text = "现金打款"
        }
    }

    inner class ButtonHandler {

        fun onCashOutClick() {
            dismiss()
            // The cash-out event is tracked after dismiss and before the listener runs.
            Tracker.getInstance().trackEvent(AppSettings.pageId,"answer_upgradepop_cashout_click")
            withdrawListener(true)
        }

        fun onCloseClick() {
            dismiss()
            withdrawListener(false)
        }

    }

}
