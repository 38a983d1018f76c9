/*
 * Shows a dimmed, centered success popup with the withdrawn amount and an icon for the payout
 * channel. It also shows a title and an HTML description for the next withdrawal task. Cancel
 * reports 0 and confirm reports 1 to callback, each after dismissing. In onShow the content is
 * stretched taller than the screen.
 */
package com.common.withdraw.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Html
import android.util.Log
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.common.withdraw.R
import com.common.withdraw.databinding.DialogWithdrawSuccessNewBinding
import com.garrilix.common.app.AppSettings
import com.lxj.xpopup.core.CenterPopupView
import unnamed.ScreenHelper

@SuppressLint("ViewConstructor")
class WithdrawSuccessNewDialog(activity: Activity,private val amount : Float,private val type : Int,private val tips : String,private val answerTips : String,
                               private val callback : (type: Int) -> Unit) : CenterPopupView(activity) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_withdraw_success_new
    }

    override fun getMaxWidth()= ScreenHelper.getScreenWidth(AppSettings.app)

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()

        dialog?.run {
            // The attributes are set back on the window so the 0.7 dim takes effect;
            // FLAG_DIM_BEHIND then enables the dimming.
            window?.attributes!!.run {
                dimAmount = 0.7f
                window?.attributes = this
            }
            window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }

        val binding : DialogWithdrawSuccessNewBinding? = DataBindingUtil.bind(contentView)
        binding?.run {
            Log.e("devtag", "moneyTv:$moneyTv")
            // The Float is printed as-is after a plus sign, so 1.5f shows as "+1.5".
            moneyTv.text = "+$amount"
            icon.setCompoundDrawablesRelativeWithIntrinsicBounds(if(type == 2) R.mipmap.icon_success_zfb else R.mipmap.icon_success_wx,0,0,0)
            // The text goes through Html.fromHtml, so <br> breaks the line and any markup in
            // answerTips is rendered.
            tvDesc.text = Html.fromHtml("收到一个新的提现任务<br>$answerTips")
            tvTitle.text = tips
            btnCancel.setOnClickListener {
                dismiss()
                callback(0)
            }

            btnConfirm.setOnClickListener {
                dismiss()
                callback(1)
            }
        }
    }

    override fun onShow() {
        super.onShow()
        popupContentView.layoutParams.also {
            // The height is whatever ScreenHelper reports plus 100, so a reported 2340 becomes
            // 2440.
            it.height = ScreenHelper.getScreenHeight(AppSettings.app) + 100
            popupContentView.layoutParams = it
        }
    }
}
