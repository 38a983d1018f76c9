/*
 * Shows a full-width, dimmed, centered popup that offers Alipay or WeChat login and reports the
 * choice through callback. onCreateContent binds the layout and wires the buttons, and
 * setPopupHeight stretches the content past the screen height.
 */
package com.quateto.shenguanji.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.quateto.shenguanji.R
import com.quateto.shenguanji.databinding.DialogMineUserLoginBinding
import com.garrilix.answerqy.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.AppSettings
import unnamed.Callback1
import unnamed.ScreenHelper

/**
 * DESC：用户登录的dialog
 */
@SuppressLint("ViewConstructor")
class MineUserLoginDialog(activity: Activity, private val callback: Callback1<in Int, Unit>) :
    BaseCenterPopup(activity) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_mine_user_login
    }

    override fun getMaxWidth(): Int {
        return ScreenHelper.getScreenWidth(AppSettings.context)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateContent() {
        super.onCreateContent()
        // 设置背景变暗
        if (dialog != null) {
            val attributes = dialog?.window?.attributes
            // Dims the window behind the popup to 0.7; FLAG_DIM_BEHIND is needed for dimAmount to
            // take effect.
            attributes!!.dimAmount = 0.7f
            dialog?.window?.attributes = attributes
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        val contentView = DataBindingUtil.bind<DialogMineUserLoginBinding>(contentView)
        // If binding fails no listeners are set, so no button reacts.
        if (contentView != null) {

            //关闭
            contentView.closeIv.setOnClickListener {
                dismiss()
            }
            //支付宝登录
            contentView.zfbTv.setOnClickListener {
                // The callback gets 2 for Alipay and 1 for WeChat, and it runs before the popup is
                // dismissed.
                callback.invoke(2)
                dismiss()
            }
            //微信登录
            contentView.wxTv.setOnClickListener {
                callback.invoke(1)
                dismiss()
            }

        }
    }

    override fun setPopupHeight() {
        super.setPopupHeight()
        val layoutParams = getPopupContentView().layoutParams
        layoutParams.height =
            ScreenHelper.getScreenHeight(AppSettings.context) + 100
        getPopupContentView().layoutParams = layoutParams
    }

}
