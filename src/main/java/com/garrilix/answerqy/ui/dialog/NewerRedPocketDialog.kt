/*
 * Shows a centered popup with the configured new-user money amount and can close itself after a
 * countdown. onCreate reads the user data from AppConfigStore, binds the layout and makes a tap on
 * the main layout dismiss the popup. onShow starts the timer only when nuserRedSwitch is 1.
 * dismiss cancels any timer and calls takeListener at most once, guarded by isRedPocketTaken.
 */
package com.garrilix.answerqy.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import com.garrilix.answerqy.R
import com.garrilix.answerqy.databinding.DialogNewerRedPocketBinding
import com.garrilix.common.bean.AppConfigBean
import com.lxj.xpopup.core.CenterPopupView
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.AppConfigStore
import unnamed.setOnSafeClick

@SuppressLint("ViewConstructor")
class NewerRedPocketDialog(
    private val mActivity: Activity,
    private val takeListener: (isRedPocketTaken: Boolean) -> Unit
) : CenterPopupView(mActivity) {
    private var countDownTimer: CountDownTimer? = null
    private var userData: AppConfigBean.UserDataBean? = null
    /**
     * Becomes true on the first dismiss. This keeps later dismiss calls from firing the listener
     * again.
     */
    private var isRedPocketTaken = false
    private var binding: DialogNewerRedPocketBinding? = null

    override fun getImplLayoutId(): Int = R.layout.dialog_newer_red_pocket

    inner class RedPocketActions {
        fun close() {
            dismiss()
        }
    }

    override fun dismiss() {
        super.dismiss()
        cancelCountDown()
        if (!isRedPocketTaken){
            isRedPocketTaken = true
            takeListener(true)
        }
    }

    override fun onCreate() {
        super.onCreate()
        userData = AppConfigStore.appConfig?.userData
        // If the user data or money is missing, the text reads "null元".
        val nMoney = SpannableString("${userData?.money}元")
        // Only the last character is enlarged. For "8.8元" (length 4) the span covers 3..4, so 元 is
        // drawn at 24dp.
        nMoney.setSpan(
            AbsoluteSizeSpan(24, true),
            nMoney.length - 1,
            nMoney.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding = DataBindingUtil.bind<DialogNewerRedPocketBinding>(popupImplView)?.apply {
            setDialog(RedPocketActions())
            val animShow = AnimationUtils.loadAnimation(mActivity, R.anim.btn_scale_anim)
            mainLayout.animation = animShow
            setCount(userData?.nuserRedSwitch)
            mainLayout.setOnSafeClick {
                dismiss()
            }
        }
        // If the bind returns null, binding stays null and this text is never set.
        binding?.secondaryText?.text = nMoney
    }

    override fun onShow() {
        super.onShow()
        if (userData?.nuserRedSwitch == 1) startCountDown()
    }

    private fun startCountDown() {
        if(mActivity.isDestroyed) return
        val nUserRedTime = userData?.nuser_red_time ?: 0
        // A value of 5 gives a 5000 ms timer that ticks every 1000 ms.
        if (nUserRedTime <= 0) return

        // Cancels any earlier timer so a repeated onShow does not leave two timers running.
        cancelCountDown()
        binding?.primaryText?.visible()
        countDownTimer = object : CountDownTimer(nUserRedTime * 1000L, 1000) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                // Whole seconds remain after integer division. For example, 4999 ms shows as 4s.
                if(mActivity.isDestroyed) return
                binding?.primaryText?.text =
                    Html.fromHtml("<font color='#FFB195'>${millisUntilFinished / 1000}s</font>后自动开启", 0)
            }

            override fun onFinish() {
                if(mActivity.isDestroyed) return
                binding?.primaryText?.gone()
                // Skips dismiss when the popup has already been dismissed.
                if (isRedPocketTaken) return
                dismiss()
            }
        }
        countDownTimer?.start()
    }

    private fun cancelCountDown() {
        countDownTimer?.cancel()
        countDownTimer = null
    }
}
