/*
 * Shows a centered popup whose title text is set from content once onCreate binds the layout. The
 * constructor is protected and passes a null context to CenterPopupView.
 */
package com.garrilix.answerqy.ui.dialog

import android.annotation.SuppressLint
import androidx.databinding.DataBindingUtil
import com.garrilix.answerqy.R
import com.garrilix.answerqy.databinding.DialogTakeNewerRedPocketBinding
import com.lxj.xpopup.core.CenterPopupView

@SuppressLint("ViewConstructor")
class TakeNewerRedPocketDialog protected constructor() : CenterPopupView(null) {

    private var binding: DialogTakeNewerRedPocketBinding? = null
    private var content: String? = null

    override fun getImplLayoutId() = R.layout.dialog_take_newer_red_pocket

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        binding?.titleText?.text = content
    }

}
