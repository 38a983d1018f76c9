package com.garrilix.answerqy.ui.dialog.base

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView

/** The base of the centred popups that are made from a Context rather than an Activity. */
open class BaseCenterPopupView(context: Context?) : CenterPopupView(context)
