/*
 * Shows a full-width centered popup with an amount and three option buttons, which report 0, 1 or
 * 2 through callback. onCreate dims the window, fills in the amount text and wires the buttons.
 * onShow stretches the content view past the screen height. keepOpen affects only the first
 * option, which can leave the dialog on screen.
 */
package com.garrilix.answerqy.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.garrilix.answerqy.R
import com.garrilix.answerqy.databinding.DialogAliPayBindBinding
import com.garrilix.answerqy.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.AppSettings
import unnamed.ScreenHelper

@SuppressLint("ViewConstructor")
class AliPayBindDialog(activity: Activity, private val amount: Float, private val keepOpen: Boolean, private val callback: (Int) -> Unit) : BaseCenterPopup(activity) {
    override fun getImplLayoutId(): Int = R.layout.dialog_ali_pay_bind

    /**
     * Max width equals the screen width, so the popup is not narrowed.
     */
    override fun getMaxWidth(): Int = ScreenHelper.getScreenWidth(AppSettings.appContext)

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        // Darken the background behind the dialog
        if (dialog != null) {
            // The attributes are assigned back to the window so the 0.7 dim applies, and
            // FLAG_DIM_BEHIND switches dimming on.
            val attributes = dialog?.window?.attributes
            attributes!!.dimAmount = 0.7f
            dialog?.window?.attributes = attributes
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }

        DataBindingUtil.bind<DialogAliPayBindBinding>(contentView)?.apply {
            // Shown as plain Float text, so 12.5f reads 12.5 and 5f reads 5.0.
            amountText.text = amount.toString()
            firstOptionButton.setOnClickListener { onFirstOptionClick(it) }
            secondOptionButton.setOnClickListener { onSecondOptionClick(it) }
            thirdOptionButton.setOnClickListener { onThirdOptionClick(it) }
        }
    }

    override fun onShow() {
        super.onShow()

        popupContentView.layoutParams.apply {
            // Height becomes the screen height plus 100 px; for example, 1920 gives 2020.
            height = ScreenHelper.getScreenHeight(AppSettings.appContext) + 100
        }.also {
            popupContentView.layoutParams = it
        }
    }

    private fun onFirstOptionClick(view: View) {
       // Unlike the other options, this reports 0 before dismiss. With keepOpen the dialog stays up and
       // can report 0 again on each tap.
       callback(0)

        if (!keepOpen) {
            dismiss()
        }
    }

    /**
     * Second option reports 1, third reports 2; both always call dismiss first, whatever keepOpen is.
     */
    private fun onSecondOptionClick(view: View) {
        dismiss()
        callback(1)
    }
    private fun onThirdOptionClick(view: View) {
        dismiss()
        callback(2)
    }
}
