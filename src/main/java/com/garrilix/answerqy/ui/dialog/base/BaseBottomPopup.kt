/*
 * Gives bottom popups an empty retry hook and a helper that starts a reward video through
 * AdPresenter.
 */
package com.garrilix.answerqy.ui.dialog.base

import android.app.Activity
import com.garrilix.common.bean.RewardVideoParam
import com.lxj.xpopup.core.BottomPopupView
import com.garrilix.ad.msdk.presenter.AdPresenter

/** The base of the popups that rise from the bottom of an activity. */
open class BaseBottomPopup(activity: Activity) : BottomPopupView(activity) {

    /** The popup's default page asks for its data again (retry). */
    open fun refreshData() {}

    /** Shows the reward video that param describes; its result comes back over EventBus with param's position. */
    protected fun requestRewardVideo(param: RewardVideoParam) {
        // Nothing happens unless the popup was built on an Activity.
        val activity = context as? Activity ?: return
        val adPresenter = AdPresenter.getInstance(activity)
        // Set before the video is shown, so the result event carries these values.
        adPresenter.setPositionAndTask(param.position, param.taskId, param.did)
        adPresenter.showRewardVideo(param.type, activity)
    }
}
