/*
 * Shows a dimmed, full-width popup saying a withdrawal cannot go ahead, with wording chosen by
 * type. The close icon and the confirm button both dismiss the popup and then call callback with
 * 0, so the caller gets the same result either way.
 */
package com.quateto.shenguanji.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.quateto.shenguanji.R
import com.quateto.shenguanji.databinding.DialogMineUserTipBinding
import com.garrilix.answerqy.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.AppSettings
import unnamed.Callback1
import unnamed.ScreenHelper

/**
 * DESC：用户余额不足 的dialog
 */
@SuppressLint("ViewConstructor")
class MineUserTipDialog(
    activity: Activity,
    private val type: Int,
    private val callback: Callback1<in Int, Unit>
) :
    BaseCenterPopup(activity) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_mine_user_tip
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
            attributes!!.dimAmount = 0.7f
            dialog?.window?.attributes = attributes
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        val contentView = DataBindingUtil.bind<DialogMineUserTipBinding>(contentView)
        if (contentView != null) {
            // type 0 means the red-packet balance is too low. Any other value, such as 1 or -1,
            // shows the text saying today's fast-withdrawal count is used up.
            contentView.topTextTv.text =
                when (type) {
                    0 -> "账户红包余额不足"
                    else -> "可提现次数不足"
                }
            contentView.descTv.text =
                when (type) {
                    0 -> "赚更多红包再来提现吧~"
                    else -> "今日“极速提现”提现次数已\n用完，明日再来提现吧~"
                }
            //关闭
            contentView.closeIv.setOnClickListener {
                // Here dismiss runs before the callback, the reverse of the order in the login
                // dialog.
                dismiss()
                callback.invoke(0)
            }
            //确定
            contentView.ensureTv.setOnClickListener {
                dismiss()
                callback.invoke(0)
            }
        }
    }

    override fun setPopupHeight() {
        super.setPopupHeight()
        val layoutParams = getPopupContentView().layoutParams
        // The height is screen height plus 100 pixels, set after the base class has done its own
        // sizing.
        layoutParams.height =
            ScreenHelper.getScreenHeight(AppSettings.context) + 100
        getPopupContentView().layoutParams = layoutParams
    }

}
