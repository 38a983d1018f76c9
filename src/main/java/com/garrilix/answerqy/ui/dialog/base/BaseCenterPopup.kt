package com.garrilix.answerqy.ui.dialog.base

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.garrilix.ad.msdk.presenter.FeedAdNativeSinglePresenter
import com.garrilix.common.bean.BottomADParam
import com.lxj.xpopup.core.CenterPopupView

/** The app's centred popups: the layout of getImplLayoutId, with a feed ad at the bottom where the dialog has one. */
open class BaseCenterPopup(context: Context) : CenterPopupView(context) {

    /** Shows the feed ad that param describes in container (nothing without a container or an activity). */
    fun loadBottomAd(container: View?, param: BottomADParam) {
        val activity = context as? Activity ?: return
        val frame = container as? FrameLayout ?: return
        val presenter = FeedAdNativeSinglePresenter.getInstance(activity)
        presenter.setRenderInfo(param.isSelfRender, param.moduleType, param.rewardDouble)
        presenter.showFeedAd(frame, activity)
    }
}
