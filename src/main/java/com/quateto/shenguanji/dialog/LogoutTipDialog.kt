/*
 * A centered logout confirmation popup built on BaseCenterPopup. Close and cancel only dismiss it,
 * while confirm dismisses it and then passes 1 to the callback. setupWindowAndButtons dims the
 * window to 0.7 and wires the three buttons through data binding, and the content is sized to the
 * screen width and 100 more than the screen height.
 */
package com.quateto.shenguanji.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.quateto.shenguanji.R
import com.quateto.shenguanji.databinding.DialogLogoutTipBinding
import com.garrilix.answerqy.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.AppSettings
import unnamed.Callback1
import unnamed.ScreenHelper

@SuppressLint("ViewConstructor")
class LogoutTipDialog(
    activity: Activity,
    private val callback: Callback1<in Int, Unit>
) : BaseCenterPopup(activity) {

    // Handle close click (closeIv)
    private fun onCloseClicked(view: View) {
        dismiss()
    }

    // Handle cancel button click
    private fun onCancelClicked(view: View) {
        dismiss()
    }

    // Handle confirm button click
    private fun onConfirmClicked(view: View) {
        // Dismissal runs before the callback, and 1 is the only value this class passes to it.
        dismiss()
        callback.invoke(1)
    }

    // Get the maximum width for the dialog
    override fun getMaxWidth(): Int = ScreenHelper.getScreenWidth(AppSettings.appContext)

    // Setup window and button click listeners
    @SuppressLint("SetTextI18n")
    override fun setupWindowAndButtons() {
        super.setupWindowAndButtons()

        // Skipped when there is no dialog; the !! below fails if the dialog has no window.
        dialog?.let { dialogInstance ->
            val attributes = dialogInstance.window?.attributes!!
            attributes.dimAmount = 0.7f
            dialogInstance.window?.setAttributes(attributes)
            dialogInstance.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }


        // Bind views and set click listeners
        DataBindingUtil.bind<DialogLogoutTipBinding>(popupImplView)?.apply {
            closeIv.setOnClickListener { onCloseClicked(it) }
            cancelTv.setOnClickListener { onCancelClicked(it) }
            ensureTv.setOnClickListener { onConfirmClicked(it) }
        }
    }

    // Adjust content height based on the screen height
    override fun adjustContentHeight() {
        super.adjustContentHeight()
        popupContentView.layoutParams.apply {
            // A screen height of 2340, for example, gives 2440.
            height = ScreenHelper.getScreenHeight(AppSettings.appContext) + 100
        }.also {
            popupContentView.layoutParams = it
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_logout_tip
}
