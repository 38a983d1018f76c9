/*
 * Shows a full-width centred popup with an HTML message, a progress count with a bar, and an ad
 * label. All of these come from one RedFallInfoBean. Closing reports 0 to the callback and tapping
 * the bottom animation reports 1, each after the popup is dismissed. The content height is
 * stretched past the screen height.
 */
package com.quateto.shenguanji.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Html
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.quateto.shenguanji.R
import com.quateto.shenguanji.databinding.DialogRedFallResultAdBinding
import com.garrilix.answerqy.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.AppSettings
import com.garrilix.common.bean.RedFallInfoBean
import unnamed.Callback1
import unnamed.ScreenHelper

@SuppressLint("ViewConstructor")
class RedFallResultAdDialog(
    activity: Activity,
    private val redFallInfo: RedFallInfoBean,
    private val callback: Callback1<in Int, Unit>
) : BaseCenterPopup(activity) {
    override fun getMaxWidth(): Int {
        return ScreenHelper.getScreenWidth(AppSettings.appContext)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_red_fall_result_ad
    }


    @SuppressLint("SetTextI18n")
    override fun onCreateContent() {
        super.onCreateContent()
        // Sets a 0.6 dim behind the popup when a backing dialog exists; it throws if the window's
        // attributes are null.
        if (dialog != null) {
            val window = dialog?.window
            val params = window?.attributes
            params!!.dimAmount = 0.6f
            window?.attributes = params
            window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }

        DataBindingUtil.bind<DialogRedFallResultAdBinding>(popupImplView)?.apply {
            // str is rendered as HTML markup rather than plain text.
            bottomDifferText.text = Html.fromHtml(redFallInfo.str)
            progressText.text = "${redFallInfo.start}/${redFallInfo.end}"
            // end must be non-null or this throws. The bar is set only when end is positive, which
            // avoids a division by zero; start 3 and end 4 give 75.
            if( redFallInfo.end !!>0) {
                val p = redFallInfo.start!! * 100f / redFallInfo.end!!

                progressBar.progress = p.toInt()
            }
            adTypeText.text = redFallInfo.ad_str
            // The popup is dismissed before the choice is reported, so the callback runs with the
            // popup already closing.
            closeImage.setOnClickListener {
                dismiss()
                callback.invoke(0)
            }
            bottomAnimation.setOnClickListener {
                dismiss()
                callback.invoke(1)
            }
        }
    }

    /**
     * Sets the height to the screen height plus 100 px; a 1920 px screen gives 2020.
     */
    override fun adjustContentHeight() {
        super.adjustContentHeight()
        val layoutParams = getPopupContentView().layoutParams
        val screenHeight = ScreenHelper.getScreenHeight(AppSettings.appContext)

        layoutParams.height = screenHeight+100
        getPopupContentView().layoutParams = layoutParams
    }
}
