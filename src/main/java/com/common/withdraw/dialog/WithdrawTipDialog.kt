/*
 * Shows a dimmed, centered popup telling the user that a withdrawal can't go ahead. The reason
 * shown depends on type: low red-packet balance, or no withdrawal attempts left today. Either
 * button dismisses the popup and reports 0 to callback. In onShow the content height is stretched
 * past the screen, as in the success dialog.
 */
package com.common.withdraw.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.common.withdraw.R
import com.common.withdraw.databinding.DialogWithdrawTipBinding
import com.garrilix.common.app.AppSettings
import com.lxj.xpopup.core.CenterPopupView
import unnamed.ScreenHelper

@SuppressLint("ViewConstructor")
class WithdrawTipDialog(activity: Activity,private val type : Int,private val callback : (type: Int) -> Unit) : CenterPopupView(activity) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_withdraw_tip
    }

    override fun getMaxWidth()= ScreenHelper.getScreenWidth(AppSettings.app)

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()

        dialog?.run {
            window?.attributes!!.run {
                dimAmount = 0.7f
                window?.attributes = this
            }
            window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }

        val binding : DialogWithdrawTipBinding? = DataBindingUtil.bind(contentView)
        binding?.run {
            // A type of 0 means the balance is too low, and any other value means the daily
            // attempts are used up.
            tvTitle.text = if(type == 0) "账户红包余额不足" else "可提现次数不足"
            tvDesc.text = if(type == 0) "赚更多红包再来提现吧~" else "今日“极速提现”提现次数已\n用完，明日再来提现吧~"
            btnCancel.setOnClickListener {
                dismiss()
                callback(0)
            }

            // Confirm also reports 0, so callback cannot tell which button was pressed.
            btnConfirm.setOnClickListener {
                dismiss()
                callback(0)
            }
        }
    }

    override fun onShow() {
        super.onShow()
        popupContentView.layoutParams.also {
            // This adds 100 to the reported screen height, making the content slightly taller than
            // the screen.
            it.height = ScreenHelper.getScreenHeight(AppSettings.app) + 100
            popupContentView.layoutParams = it
        }
    }
}
