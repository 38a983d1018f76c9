package com.garrilix.answerqy.ui.dialog.base

import android.app.Activity
import com.lxj.xpopup.core.CenterPopupView

/**
 * The base of the app's centred popups: after the popup's content is made, the window and buttons
 * are set up, then the content's height is adjusted.
 */
open class BaseCenterPopup(activity: Activity) : CenterPopupView(activity) {

    override fun onCreate() {
        super.onCreate()
        setupWindowAndButtons()
        adjustContentHeight()
    }

    protected open fun setupWindowAndButtons() {}

    protected open fun adjustContentHeight() {}
}
