/*
 * Shows a full-width centered popup with confirm and cancel buttons, and reports 1 or 0 through
 * callback after closing. onCreate dims the window behind it and wires the buttons through data
 * binding. onShow then stretches the content view's height past the screen.
 */
package com.garrilix.answerqy.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.garrilix.answerqy.R
import com.garrilix.answerqy.databinding.DialogAliPayBindCloseBinding
import com.garrilix.answerqy.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.AppSettings
import unnamed.ScreenHelper

@SuppressLint("ViewConstructor")
class AliPayBindCloseDialog(activity: Activity, private val callback: (Int) -> Unit) : BaseCenterPopup(activity) {
    override fun getImplLayoutId(): Int = R.layout.dialog_ali_pay_bind_close

    /**
     * Max width is the whole screen width, so the popup is not narrowed.
     */
    override fun getMaxWidth(): Int = ScreenHelper.getScreenWidth(AppSettings.appContext)

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        // Darken the background behind the dialog
        if (dialog != null) {
            val attributes = dialog?.window?.attributes
            attributes!!.dimAmount = 0.7f
            dialog?.window?.attributes = attributes
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        // If bind returns null, no listeners are set and these buttons can never fire callback.
        val binding = DataBindingUtil.bind<DialogAliPayBindCloseBinding>(contentView)
        binding?.apply {
            confirmButton.setOnClickListener { onConfirmClick(it) }
            cancelButton.setOnClickListener { onCancelClick(it) }
        }
    }

    override fun onShow() {
        super.onShow()

        popupContentView.layoutParams.apply {
            // Makes the content 100 px taller than the screen; a 2400 px screen gives 2500.
            height = ScreenHelper.getScreenHeight(AppSettings.appContext) + 100
        }.also {
            // Assigning layoutParams back makes the view lay itself out again with the new height.
            popupContentView.layoutParams = it
        }
    }

    /**
     * Confirm reports 1 and cancel reports 0; both call dismiss before the callback.
     */
    private fun onConfirmClick(view: View) {
        dismiss()
        callback(1)
    }

    private fun onCancelClick(view: View) {
        dismiss()
        callback(0)
    }
}
