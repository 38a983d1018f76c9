/*
 * Builds a centered popup offering to double a task reward, showing the amount with a currency
 * suffix and an ad slot at the bottom. The static show remembers the last popup, dismisses it if
 * it is still visible, and builds a new one through PopupBuilderFactory. onCreate binds the layout
 * to a ResultHandler. Its onResult reports the choice through takeListener, while onCancel only
 * closes the popup.
 */
package com.quateto.shenguanji.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import androidx.databinding.DataBindingUtil
import com.quateto.shenguanji.R
import com.quateto.shenguanji.databinding.DialogTaskVideoDoubleBinding
import com.garrilix.answerqy.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.bean.BottomADParam
import com.lxj.xpopup.core.BasePopupView
import unnamed.Callback1
import unnamed.LoginChecker
import unnamed.PopupBuilderFactory
import unnamed.ScreenHelper

/**
 * 任务翻倍
 */
@SuppressLint("ViewConstructor")
class TaskVideoDoubleDialog(
    mActivity: Activity,
    private val message: String?,
    private val takeListener: Callback1<Boolean, Unit>
) : BaseCenterPopup(mActivity) {

    private var binding: DialogTaskVideoDoubleBinding? = null

    companion object {
        private var currentPopup: BasePopupView? = null
        /**
         * 显示
         */
        @JvmStatic
        fun show(
            mActivity: Activity,
            message: String?,
            takeListener: Callback1<Boolean, Unit>
        ): BasePopupView? {
            // Only the last popup is tracked; if it is still visible, it is dismissed before the
            // replacement is built.
            if (currentPopup != null && currentPopup!!.isShow()) {
                currentPopup!!.dismiss()
            }
            currentPopup = PopupBuilderFactory.createBuilder(mActivity).apply {
                // The width cap is the screen height that ScreenHelper returns, not the screen
                // width.
                maxWidth(ScreenHelper.getScreenHeight(mActivity))
            }.asCustom(TaskVideoDoubleDialog(mActivity, message) { isDouble ->
                takeListener.invoke(
                    isDouble
                )
            }).apply {
                show()
            }

            return currentPopup
        }
    }

    /**
     * 设置金额
     */
    private fun setAmountText() {
        // A null message renders as "null元". For "0.5" the string is "0.5元" and len is 4, so the
        // span covers index 3 to 4 and enlarges only the currency sign to 20dp.
        val value = "${this.message}元"
        val span = SpannableString(value)
        val len = value.length
        span.setSpan(AbsoluteSizeSpan(20, true), len - 1, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding?.descText?.text = span
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        // binding must be set before setAmountText runs, because that method writes through it and
        // does nothing while binding is null.
        this.binding = DataBindingUtil.bind(popupImplView)
        this.binding?.data = ResultHandler()
        showBottomAd(
            binding?.rootFrame, BottomADParam(
                isShowBottomAD = true,
                positionBottomAD = "任务翻倍弹窗底部",
                ""
            )
        )
        setAmountText()
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_task_video_double

    inner class ResultHandler {

        /**
         * 观看回调
         */
        fun onResult(isDouble: Boolean) {
            // When the user is not logged in, nothing happens: the popup stays open and
            // takeListener is not called.
            if (!LoginChecker.isLoggedIn()) {
                return
            }

            // dismiss() runs only when not doubling. For a logged-in user, takeListener always receives
            // the flag.
            if (!isDouble) {
                dismiss()
            }
            takeListener.invoke(isDouble)
        }

        /**
         * 关闭
         */
        fun onCancel() {
            // Closes the popup without calling takeListener.
            dismiss()
        }
    }
}
