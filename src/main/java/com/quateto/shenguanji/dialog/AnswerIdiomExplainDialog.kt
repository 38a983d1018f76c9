/*
 * Shows a full-width popup that fills four word fields and a content text from an
 * AllusionDetailBean. setupWindowAndButtons binds the views after the base setup, and both close
 * controls dismiss the popup, then call the callback with 0.
 */
package com.quateto.shenguanji.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.quateto.shenguanji.R
import com.quateto.shenguanji.databinding.DialogAnswerIdiomExplainBinding
import com.garrilix.answerqy.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.AppSettings
import com.garrilix.common.bean.cytzj.AllusionDetailBean
import unnamed.ScreenHelper

/**
 * resultInfo is read once, when the views are bound; callback gets 0 after either close control.
 */
@SuppressLint("ViewConstructor")
class AnswerIdiomExplainDialog(
    activity: Activity,
    private val resultInfo: AllusionDetailBean,
    private val callback: (Int?) -> Unit,
) : BaseCenterPopup(activity) {

    var binding: DialogAnswerIdiomExplainBinding? = null


    /**
     * Lets the popup span the full screen width.
     */
    override fun getMaxWidth(): Int {
        return ScreenHelper.getScreenWidth(AppSettings.app)
    }


    @SuppressLint("SetTextI18n")
    override fun setupWindowAndButtons() {
        // The base setup runs first; the binding is taken from contentView only afterwards.
        super.setupWindowAndButtons()
        if (dialog != null) {
            val params = dialog?.window?.attributes
            // Sets the dim behind the popup to 0.7, and FLAG_DIM_BEHIND is added so that this
            // amount takes effect.
            params!!.dimAmount = 0.7f
            dialog?.window?.attributes = params
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        setBackgroundColor(context.resources.getColor(R.color.color2190A0))


        binding = DataBindingUtil.bind<DialogAnswerIdiomExplainBinding>(contentView)
        binding?.apply {

            backTv.setOnClickListener {
                dismiss()
                callback.invoke(0)
            }
            closeIv.setOnClickListener {
                dismiss()
                callback.invoke(0)
            }

            word1Tv.text = resultInfo.word1
            word2Tv.text = resultInfo.word2
            word3Tv.text = resultInfo.word3
            word4Tv.text = resultInfo.word4
            contentTv.text = resultInfo.shiyi
        }
    }

    override fun adjustContentHeight() {
        super.adjustContentHeight()
        val params = popupContentView.layoutParams
        // Sets the content height to the screen height plus 100, taller than the screen itself.
        params.height = ScreenHelper.getScreenHeight(AppSettings.app) + 100
        popupContentView.layoutParams = params
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_answer_idiom_explain
    }


}
