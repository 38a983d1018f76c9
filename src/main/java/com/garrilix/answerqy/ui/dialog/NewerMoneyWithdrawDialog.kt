/*
 * A new-user withdrawal popup: it shows the given title and picks its icon by imageType, where 1
 * selects the money image and any other value, null included, the WeChat one. The two handler
 * methods bound into the layout report the user's choice through takeListener. Confirm reports
 * true but leaves the dialog open, so closing it is up to the listener. Cancel dismisses first and
 * then reports false.
 */
package com.garrilix.answerqy.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.animation.AnimationUtils

import androidx.databinding.DataBindingUtil

import com.garrilix.answerqy.R
import com.garrilix.answerqy.databinding.DialogNewerMoneyWithdrawBinding
import com.garrilix.answerqy.ui.dialog.base.BaseCenterPopup

import unnamed.Callback1

/**
 * 新人提现弹窗
 */
@SuppressLint("ViewConstructor")
class NewerMoneyWithdrawDialog(
    mActivity: Activity,
    private val title : String,
    private val imageType: Int? = 0,
    private val takeListener: Callback1<Boolean, Unit>
) : BaseCenterPopup(mActivity) {

    private val activity = mActivity

    private var binding: DialogNewerMoneyWithdrawBinding? = null

    override fun getImplLayoutId(): Int = R.layout.dialog_newer_money_withdraw

    override fun onCreate() {
        super.onCreate()
        // 绑定布局
        binding = DataBindingUtil.bind<DialogNewerMoneyWithdrawBinding>(getPopupImplView())
        binding?.dialog = MoneyWithdrawActionHandler()
        binding?.titleText?.text = title
        binding?.moneyIcon?.setImageResource(
            if (imageType == 1) {
                R.mipmap.pic_money_withdraw
            } else {
                R.mipmap.pic_wechat_money_withdraw
            }
        )

        val animation = AnimationUtils.loadAnimation(activity, R.anim.btn_scale_anim)
        // The scale animation draws attention to the withdraw button.
        binding?.withdrawButton?.setAnimation(animation)
    }

    inner class MoneyWithdrawActionHandler {

        /**
         * 确认提现
         */
        fun onConfirm() {
            takeListener.invoke(true)
        }

        fun onCancel() {
            this@NewerMoneyWithdrawDialog.dismiss()
            takeListener.invoke(false)
        }
    }

}
