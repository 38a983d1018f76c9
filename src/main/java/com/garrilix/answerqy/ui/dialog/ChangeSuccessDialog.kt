/*
 * Shows a success dialog as wide as the screen, whose confirm button runs the callback and then
 * dismisses. onCreate dims the window behind it, and onShow stretches the content to the screen
 * height plus 100 pixels.
 */
package com.garrilix.answerqy.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.garrilix.answerqy.R
import com.garrilix.answerqy.databinding.DialogChangeSuccessBinding
import com.garrilix.answerqy.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.AppSettings
import unnamed.ScreenHelper

/**
 * 更换成功弹窗
 */
@SuppressLint("ViewConstructor")
open class ChangeSuccessDialog(
    activity: Activity, private val callback : ()->Unit,
) : BaseCenterPopup(activity) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_change_success
    }

    override fun getMaxWidth(): Int {
        return ScreenHelper.getScreenWidth(AppSettings.app)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        dialog?.let {
            // The !! throws if the dialog has no window; the dim amount only takes effect together
            // with FLAG_DIM_BEHIND added below.
            val lp = it.window?.attributes!!
            lp.dimAmount = 0.7f

            //背景变暗
            it.window?.attributes = lp
            it.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }

        var dataBind = DataBindingUtil.bind<DialogChangeSuccessBinding>(contentView)
        dataBind?.confirmBtn?.setOnClickListener {
            callback.invoke()
            dismiss()
        }
    }

    override fun onShow() {
        super.onShow()
        //根据屏幕高度设置弹窗高度
        getPopupContentView().layoutParams.let { param->
            param.height = ScreenHelper.getScreenHeight(AppSettings.app) + 100

            getPopupContentView().layoutParams = param
        }
    }
}
