/*
 * Asks the user to confirm closing the calendar. The layout's data binding receives a ClickHandler
 * whose confirm dismisses and then calls confirmListener, while cancel only dismisses.
 */
package com.garrilix.answerqy.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import androidx.databinding.DataBindingUtil
import com.garrilix.answerqy.R
import com.garrilix.answerqy.databinding.DialogCloseCalendarConfirmBinding
import com.garrilix.answerqy.ui.dialog.base.BaseCenterPopupView

/**
 * 关闭日历确认弹窗
 */
@SuppressLint("ViewConstructor")
class CloseCalendarConfirmDialog(
    mContext: Context,
    private val confirmListener: () -> Unit
) : BaseCenterPopupView(mContext) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_close_calendar_confirm
    }

    inner class ClickHandler {
        fun onConfirm() {
            // The dialog is dismissed before confirmListener runs, and cancel never calls it.
            dismiss()
            confirmListener()
        }

        fun onCancel() {
            dismiss()
        }
    }

    private var binding : DialogCloseCalendarConfirmBinding? = null

    override fun onCreate() {
        super.onCreate()
        // Binds the already inflated popupImplView instead of inflating a new layout.
        binding = DataBindingUtil.bind(popupImplView)
        binding?.setClick(ClickHandler())
    }

}
