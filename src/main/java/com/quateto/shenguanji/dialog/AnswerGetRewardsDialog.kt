/*
 * Shows a centred popup that dims the screen behind it at 0.7 and displays the reward as "+"
 * followed by num. The back text and the close icon both dismiss the popup and invoke the callback
 * with 0. The width is capped at the screen width. When shown, the content height is set to the
 * screen height plus 100.
 */
package com.quateto.shenguanji.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.quateto.shenguanji.R
import com.quateto.shenguanji.databinding.DialogAnswerGetRewardsBinding
import com.garrilix.answerqy.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.AppSettings
import unnamed.Callback1
import unnamed.ScreenHelper

@SuppressLint("ViewConstructor")
class AnswerGetRewardsDialog(
    activity: Activity,
    resultInfo: String,
    private val num: String,
    private val callback: Callback1<in Int, Unit>
) : BaseCenterPopup(activity) {

    var binding: DialogAnswerGetRewardsBinding? = null

    @SuppressLint("SetTextI18n")
    override fun setupWindowAndButtons() {
        super.setupWindowAndButtons()
        this.dialog?.let { popup ->
            popup.window!!.attributes.apply {
                this.dimAmount = 0.7f
            }.also {
                dialog?.window?.attributes = it
            }
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        setBackgroundColor(context.resources.getColor(R.color.color2190A0))
        binding = DataBindingUtil.bind<DialogAnswerGetRewardsBinding>(contentView)
        // If binding returns null, no click handlers are set and the reward text stays as laid
        // out.
        binding ?: return
        binding?.apply {
            // Dismisses before invoking the callback, and both buttons pass 0, so callers cannot
            // tell them apart.
            backTv.setOnClickListener {
                dismiss()
                callback.invoke(0)
            }
            closeIv.setOnClickListener {
                dismiss()
                callback.invoke(0)
            }
            rewardsTv.text = "+" + num
        }
    }

    override fun getMaxWidth(): Int = ScreenHelper.widthOf(AppSettings.screenSize)


    override fun onShow() {
        super.onShow()
        popupContentView.layoutParams.also {
            // For example, a screen height of 1920 gives a content height of 2020, which is 100
            // more than the screen.
            it.height = ScreenHelper.heightOf(AppSettings.screenSize) + 100
        }.also {
            popupContentView.layoutParams = it
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_answer_get_rewards

}
