/*
 * Shows a full-width, dimmed popup that displays an amount and asks the user to bind, reporting
 * the choice through a callback. Cancel sends 0 and bind sends 1, each also dismissing the popup;
 * on show the content area is stretched past the screen height.
 */
package com.garrilix.answerqy.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.garrilix.answerqy.R
import com.garrilix.answerqy.databinding.DialogWxBindBinding
import com.garrilix.answerqy.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.AppSettings
import unnamed.ScreenHelper

@SuppressLint("ViewConstructor")
class WxBindDialog(
    activity: Activity,
    private val amount: Float,
    private val callback: (Int) -> Unit
) : BaseCenterPopup(activity) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_wx_bind
    }

    /**
     * Allows the popup to span the full screen width.
     */
    override fun getMaxWidth(): Int {
        return ScreenHelper.getScreenWidth(AppSettings.context)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        // Raises the background dim to 0.7 and makes sure the dim flag is on.
        if (dialog != null) {
            dialog?.window?.attributes!!.apply {
                dimAmount = 0.7f
            }.let {
                dialog?.window?.attributes = it
            }
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }

        val binding = DataBindingUtil.bind<DialogWxBindBinding>(contentView)


        binding?.apply {
            // The Float is printed directly, so 1.5 becomes "1.5" with no fixed decimals.
            tvAmount.text = "$amount"
            btnCancel.setOnClickListener { onCancelClicked() }
            btnBind.setOnClickListener { onBindClicked() }
        }
    }

    /**
     * Cancel notifies before dismissing, while bind dismisses first and then notifies.
     */
    private fun onCancelClicked() {
        callback.invoke(0)
        dismiss()
    }

    private fun onBindClicked() {
        dismiss()
        callback.invoke(1)
    }

    override fun onShow() {
        super.onShow()
        // 将内容区高度设为屏幕高度加100
        popupContentView.layoutParams.apply {
            // The extra 100 is in pixels, not dp, added to the screen height.
            height = ScreenHelper.getScreenHeight(AppSettings.context) + 100
        }.also {
            popupContentView.layoutParams = it
        }
    }
}
