/*
 * Runs a centered popup where a logged-in user enters a phone number and an SMS code, asks the
 * view model to send the code and then to bind the number, and calls the caller's listener once
 * binding succeeds. The companion's show builds the popup once per Activity and reuses it.
 * onCreate registers the LiveData observers and binds the layout to ClickHandler and the view
 * model. A get-code tap swaps the button for a placeholder until onSendCodeResult either starts a
 * 60-second countdown or restores the button.
 */
package com.garrilix.answerqy.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.text.TextUtils
import androidx.databinding.DataBindingUtil
import com.garrilix.answerqy.R
import com.garrilix.answerqy.databinding.DialogSecurityVerificationBinding
import com.garrilix.answerqy.ui.dialog.base.BaseCenterPopupView
import com.garrilix.answerqy.viewmodel.AnswerCommonViewModel
import com.garrilix.common.bean.SendCodeBean
import com.garrilix.common.helper.ToastHelper
import com.lxj.xpopup.core.BasePopupView
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.LoginChecker
import unnamed.PhoneValidator
import unnamed.PopupBuilderFactory
import unnamed.ProgressHelper

@SuppressLint("ViewConstructor")
class SecurityVerificationDialog(
    private val mActivity: Activity,
    private val bindPhoneSuccessListener: () -> Unit
) : BaseCenterPopupView(mActivity) {
    private var timer: CountDownTimer? = null
    private var binding: DialogSecurityVerificationBinding? = null
    /**
     * Created lazily by the dialog itself, so each popup instance has its own view model; the
     * click handlers read the phone number from getAnswerMessage and the code from
     * getMessageLiveData.
     */
    private val mVm: AnswerCommonViewModel by lazy { AnswerCommonViewModel() }

    companion object {
        private var dialog: BasePopupView? = null

        @SuppressLint("UseRequireInsteadOfGet")
        fun show(
            mActivity: Activity,
            bindPhoneSuccessListener: () -> Unit
        ): BasePopupView {
            // The popup is kept in the companion and built again whenever the Activity differs,
            // so later calls from the same Activity show that same instance.
            if (dialog == null || (dialog as? SecurityVerificationDialog)?.mActivity !== mActivity) {
                val builder = PopupBuilderFactory.create(mActivity)
                builder.autoOpenSoftInput(true)
                builder.moveUpToKeyboard(true)
                val popup = SecurityVerificationDialog(mActivity) { bindPhoneSuccessListener.invoke() }
                builder.asCustom(popup)
                dialog = popup
            }
            dialog?.show()
            return dialog!!
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_security_verification
    }

    override fun onCreate() {
        super.onCreate()
        // The popup itself is the lifecycle owner passed to observe. Handlers reach the views only
        // through binding?, so they do nothing while binding is unset.
        observeViewModel()
        binding = DataBindingUtil.bind(popupImplView)
        binding?.apply {
            setClick(ClickHandler())
            setVm(mVm)
        }
    }

    inner class ClickHandler {
        fun onCloseClick() {
            dismiss()
        }

        fun onConfirmClick() {
            // A logged-out user gets no toast; the tap is silently ignored.
            if (!LoginChecker.isLoggedIn()) {
                return
            }
            //首先验证手机号
            if (TextUtils.isEmpty(mVm.getAnswerMessage().value) || !PhoneValidator.isValid(mVm.getAnswerMessage().value ?: "")) {
                ToastHelper.showToast("手机号不正确")
                return
            }
            //验证验证码
            if (TextUtils.isEmpty(mVm.getMessageLiveData().value)) {
                ToastHelper.showToast("短信验证码不能为空")
                return
            }
            ProgressHelper.show(mActivity)
            mVm.requestBindMobile(mVm.getAnswerMessage().value ?: "", mVm.getMessageLiveData().value ?: "")
        }


        fun onGetCodeClick() {
            if (!LoginChecker.isLoggedIn()) {
                return
            }
            if (TextUtils.isEmpty(mVm.getAnswerMessage().value) || !PhoneValidator.isValid(mVm.getAnswerMessage().value ?: "")) {
                ToastHelper.showToast("手机号不正确")
                return
            }
            // Hiding the button before the request stops repeat taps. Only onSendCodeResult brings
            // it back or starts the countdown.
            binding?.apply {
                tvCountDownNum.text = "获取中"
                tvCountDownNum.visible()
                stvGetCode.gone()
            }
            mVm.requestSendVerifyCode(mVm.getAnswerMessage().value ?: "")
        }
    }

    /*
      * 手机绑定结果
      */
    private fun onBindMobileResult(success: Boolean) {
        // A result arriving after the Activity is destroyed is dropped. A false result leaves the
        // dialog open for another try.
        if(mActivity.isDestroyed) return
        if (success) {
            dismiss()
            bindPhoneSuccessListener.invoke()
        }
    }

    private fun cancelTimer() {
        timer?.cancel()
    }

    private fun onSendCodeResult(data: SendCodeBean?) {
        // A null bean counts as a failed send.
        if (data != null) {
            ToastHelper.showToast("获取成功")
            startCountDown()
        } else {//获取验证码失败
            binding?.apply {
                stvGetCode.visible()
                tvCountDownNum.gone()
            }
        }
    }

    private fun observeViewModel() {
        mVm.getSendCodeLiveData().observe(this) {
            onSendCodeResult(it)
        }
        mVm.getBindMobileResult().observe(this) {
            onBindMobileResult(it)
        }
    }

    /*
      * 开始倒数计时
      */
    private fun startCountDown() {
        // Cancelling first keeps two timers from writing to the same label when a second send
        // succeeds.
        cancelTimer()
        timer = object : CountDownTimer(60000, 1000) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                // Integer division floors the remaining time, so 59400 ms left shows 59S.
                binding?.tvCountDownNum?.text = "${millisUntilFinished / 1000}S"
            }

            override fun onFinish() {
                // When the countdown ends, the button returns and the label is hidden, so a new
                // code can be requested.
                cancelTimer()
                binding?.apply {
                    stvGetCode.visible()
                    tvCountDownNum.gone()
                }
            }
        }
        timer?.start()
    }

}
