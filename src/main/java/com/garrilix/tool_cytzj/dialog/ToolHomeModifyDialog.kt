/*
 * Centered popup that lets the user edit a number prefilled with currentValue. Confirm parses the
 * text, accepts only values from 1 to 4000, passes it to callback and closes; cancel just closes.
 * onCreate dims the background and wires the buttons, and onShow resizes the content.
 */
package com.garrilix.tool_cytzj.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.garrilix.common.app.AppSettings
import com.garrilix.common.helper.ToastHelper
import com.garrilix.tool_jlccy.R
import com.garrilix.tool_jlccy.databinding.DialogToolHomeModifyBinding
import com.lxj.xpopup.core.CenterPopupView
import unnamed.ScreenHelper

/**
 *
 * 大厅修改Dialog
 */

@SuppressLint("ViewConstructor")
class ToolHomeModifyDialog(
    activity: Activity,
    private val currentValue: Int,
    private val callback: (Int) -> Unit
) : CenterPopupView(activity) {

    override fun getImplLayoutId() = R.layout.dialog_tool_home_modify

    override fun getMaxWidth() = ScreenHelper.widthOf(AppSettings.screenSize)

    // 加载视图内容
    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()

        // Dim the background behind the popup
        this.dialog?.apply {
            val attributes = window?.attributes
            // A dim amount of 0.7 only darkens the screen once FLAG_DIM_BEHIND is added below.
            attributes!!.dimAmount = 0.7f
            window?.attributes = attributes
            window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }

        DataBindingUtil.bind<DialogToolHomeModifyBinding>(contentView)?.apply {
            numberEdit.setText(currentValue.toString())
            // Puts the cursor after the prefilled digits.
            numberEdit.setSelection(numberEdit.text.toString().length)

            cancelText.setOnClickListener {
                this@ToolHomeModifyDialog.dismiss()
            }

            ensureText.setOnClickListener {
                val string = numberEdit.text.toString()
                // Empty, non-numeric or out-of-Int text becomes 0, which the check below rejects;
                // e.g. "4001" fails the upper bound while "4000" is accepted.
                val value = string.toIntOrNull() ?: 0
                if (value == 0 || value > 4000) {
                    ToastHelper.showToast("只支持输入1～4000")
                    return@setOnClickListener
                }
                // Runs only for an accepted value, before the popup is dismissed.
                callback.invoke(value)
                this@ToolHomeModifyDialog.dismiss()
            }
        }
    }

    //指定弹窗大小
    override fun onShow() {
        super.onShow()
        val vh = popupContentView.layoutParams
        vh.height = ScreenHelper.heightOf(AppSettings.screenSize) + 100
        popupContentView.layoutParams = vh
    }
}
