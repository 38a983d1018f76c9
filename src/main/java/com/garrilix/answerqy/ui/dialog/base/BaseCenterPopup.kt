package com.garrilix.answerqy.ui.dialog.base

import android.app.Activity
import android.view.KeyEvent
import android.widget.FrameLayout
import com.garrilix.ad.msdk.presenter.FeedAdNativeSinglePresenter
import com.garrilix.ad.msdk.presenter.RewardSingleNewPresenter
import com.garrilix.common.bean.BottomADParam
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.event.AnswerHomeSignInEvent
import com.lxj.xpopup.core.CenterPopupView
import org.greenrobot.eventbus.EventBus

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

    private val hostActivity = activity

    /** Called when the user closes the popup with back (the popups that have a cancel action). */
    private var cancelCallback: (() -> Unit)? = null

    constructor(activity: Activity, cancelCallback: () -> Unit) : this(activity) {
        this.cancelCallback = cancelCallback
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && isShow) {
            cancelCallback?.invoke()
        }
        return super.dispatchKeyEvent(event)
    }

    /** The feed ad at the foot of the popup, when the param asks for one; else the container is hidden. */
    protected fun loadBottomAd(container: FrameLayout?, param: BottomADParam) {
        if (!param.isShowBottomAD) {
            container?.visibility = GONE
            return
        }
        FeedAdNativeSinglePresenter.getInstance(hostActivity).loadFeedAd(container, hostActivity)
    }

    protected fun showBottomAd(container: FrameLayout?, param: BottomADParam) = loadBottomAd(container, param)

    /** A reward video for the popup; once it pays, the popup hears AnswerHomeSignInEvent with the param's position. */
    protected fun startRewardVideo(param: RewardVideoParam) {
        RewardSingleNewPresenter.getInstance(hostActivity).showRewardVideo(hostActivity, param.type.toString(),
            object : RewardSingleNewPresenter.RewardCallback {
                override fun success() {
                    EventBus.getDefault().post(AnswerHomeSignInEvent(param.position))
                }
            })
    }

    /** The popups that subscribe to events stop hearing them once destroyed. */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}
