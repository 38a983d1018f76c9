package com.garrilix.answerqy.ui.dialog.base

import android.app.Activity
import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import com.garrilix.ad.msdk.presenter.FeedAdNativeSinglePresenter
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.ad.msdk.presenter.RewardSingleNewPresenter
import com.garrilix.common.bean.BottomADParam
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.event.AnswerHomeSignInEvent
import com.lxj.xpopup.core.CenterPopupView
import org.greenrobot.eventbus.EventBus

/**
 * The base of the app's centred popups: after the popup's content is made, the window and buttons
 * are set up, then the content's height is adjusted; a feed ad at the bottom where the dialog has one.
 */
open class BaseCenterPopup(context: Context) : CenterPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        onCreateContent()
        setupWindowAndButtons()
        adjustContentHeight()
    }

    protected open fun setupWindowAndButtons() {}

    protected open fun adjustContentHeight() {}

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

    /** Shows the feed ad that param describes in container; without one (or no ad asked for) the container is hidden. */
    fun loadBottomAd(container: View?, param: BottomADParam) {
        val activity = context as? Activity ?: return
        val frame = container as? FrameLayout ?: return
        if (!param.isShowBottomAD) {
            frame.visibility = GONE
            return
        }
        FeedAdNativeSinglePresenter.getInstance(activity).loadFeedAd(frame, activity)
    }

    fun showBottomAd(container: View?, param: BottomADParam) = loadBottomAd(container, param)

    /** A reward video for the popup; once it pays, the popup hears AnswerHomeSignInEvent with the param's position. */
    protected fun startRewardVideo(param: RewardVideoParam) {
        val activity = context as? Activity ?: return
        RewardSingleNewPresenter.getInstance(activity).showRewardVideo(activity, param.type.toString(),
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

    /** The popup's content is made: the subclass binds its views and buttons. */
    protected open fun onCreateContent() {}

    /** Shown: the subclass sizes the content. */
    protected open fun setPopupHeight() {}

    override fun onShow() {
        super.onShow()
        setPopupHeight()
        refreshOnShow()
    }

    /** Shown: the subclass reloads what the popup shows. */
    protected open fun refreshOnShow() {}

    /**
     * Shows the reward video that param describes, as BaseDialogFragment does; its result comes back
     * over EventBus with param's position.
     */
    fun showRewardVideo(param: RewardVideoParam) {
        val activity = context as? Activity ?: return
        val adPresenter = AdPresenter.getInstance(activity)
        adPresenter.setPositionAndTask(param.position, param.taskId ?: "", param.did ?: "")
        adPresenter.setForceShow(param.isForceShow)
        if (param.showType != 0) {
            adPresenter.showRewardVideoDirect(param.type, param.showType, activity)
        } else {
            adPresenter.showRewardVideo(param.type, activity)
        }
    }
}
