/*
 * Offers the user energy in a popup whose text and tap action depend on bean.status: 1 requests
 * energy directly, 2 plays a reward video, and 3 dismisses and opens the lottery screen. The popup
 * is registered on EventBus from onCreate/onShow until onDismiss, and an ANSWER_HOME_GET_LIFE
 * event triggers the same energy request. The view model lives in the companion and is shared by
 * every instance. A non-null result closes the dialog, runs refreshListener and shows a toast.
 * show() dismisses any previously shown instance before creating a new one.
 */
package com.garrilix.answerqy.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import androidx.databinding.DataBindingUtil
import com.garrilix.answerqy.R
import com.garrilix.answerqy.databinding.DialogLifeOverBinding
import com.garrilix.answerqy.ui.dialog.base.BaseCenterPopup
import com.garrilix.answerqy.viewmodel.AnswerEnergyViewModel
import com.garrilix.common.app.AppSettings
import com.garrilix.common.bean.LiveBean
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.bean.TakeEnergyBean
import com.garrilix.common.event.ContentModel
import com.garrilix.common.event.EventType
import com.garrilix.common.helper.ToastHelper
import com.lxj.xpopup.core.BasePopupView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.LoginChecker
import unnamed.RouteNavigator
import unnamed.PopupBuilderFactory
import unnamed.ScreenHelper
import unnamed.Tracker

//体力值打开弹窗
@SuppressLint("ViewConstructor")
class LifeOverDialog(
    private val mActivity: Activity,
    private val bean: TakeEnergyBean?,
    private val refreshListener: () -> Unit
) : BaseCenterPopup(mActivity) {

    /**
     * Set in onCreate from the popup's inflated view; stays null before that.
     */
    private var binding: DialogLifeOverBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_life_over
    }

    /**
     * Runs on the main thread; any other event position is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onAnswerHomeGetLifeEvent(message: ContentModel?) {
        if (message?.position == EventType.ANSWER_HOME_GET_LIFE) {
            viewModel.requestAnswerLife()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        // Both onCreate and onShow register, and both check isRegistered first, because EventBus
        // throws when the same subscriber is registered twice.
        if (EventBus.getDefault().isRegistered(this).not()) {
            EventBus.getDefault().register(this)
        }
        binding = DataBindingUtil.bind(popupImplView)
        observeViewModel()
        binding?.apply {
            clickProxy = ClickHandler()
            val energyStatus = bean?.status
            this.energyStatus = energyStatus
            this.tvAddEnergyNum.text = "+${bean?.increas_nums}"
            when (energyStatus) {
                // A null status gets the same texts as 1, but onActionClick has no branch for
                // null, so tapping then does nothing.
                1, null -> {
                    stvTakeLife.text = context.getString(R.string.immediately_take)
                    tvTip.text = "送你一次免费领体力的机会"
                }

                2 -> {
                    stvTakeLife.text = context.getString(R.string.immediately_take)
                    tvTip.text = "看视频广告可免费领体力"
                }

                3 -> {
                    stvTakeLife.text = "去抽体力"
                    tvTip.text = "大转盘抽奖可以获得体力"
                }

                else -> {
                    stvTakeLife.text = context.getString(R.string.immediately_take)
                    tvTip.text = "送你一次免费领体力的机会"
                }
            }
        }
    }

    override fun onShow() {
        super.onShow()
        if (EventBus.getDefault().isRegistered(this).not()) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // Unregistering on dismiss stops the companion-held handler from reaching a closed dialog.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    private fun observeViewModel() {
        // The LiveData belongs to the shared view model, but this observer is scoped to this
        // popup's lifecycle.
        viewModel.getAnswerLifeResult().observe(this) {
            onLifeResultChanged(this, it)
        }
    }

    inner class ClickHandler {
        fun onDismissClick() {
            dismiss()
        }

        fun onActionClick() {
            //收体力
            if (!LoginChecker.isLogin()) return
            val energyStatus = bean?.status
            when (energyStatus) {
                1 -> {
                    //视频
                    Tracker.instance.track(
                        AppSettings.appContext,
                        "home_tilipop_video_click"
                    )
                    viewModel.requestAnswerLife();
                }

                2 -> {
                    Tracker.instance.track(
                        AppSettings.appContext,
                        "home_tilipop_video_click"
                    )
                    // The position matches the value onAnswerHomeGetLifeEvent filters on.
                    showRewardVideo(
                        RewardVideoParam().apply {
                            taskId = ""
                            did = ""
                            position = EventType.ANSWER_HOME_GET_LIFE
                            type = 21000
                        }
                    )
                }

                3 -> {
                    Tracker.instance.track(
                        AppSettings.appContext,
                        "home_tilipop_luckdraw_click"
                    )
                    // Dismissed before navigating so the popup is gone when the lottery screen
                    // opens.
                    dismiss()
                    RouteNavigator.navigate("/app/LotteryActivity", null)
                }
            }
        }
    }

    companion object {
        /**
         * Holds the most recently shown dialog so the next show() call can close it.
         */
        private var popupView: BasePopupView? = null

        /**
         * One lazily created instance for the process, shared by all dialogs, so its LiveData
         * outlives any single popup.
         */
        private val viewModel: AnswerEnergyViewModel by lazy {
            AnswerEnergyViewModel()
        }

        private fun onLifeResultChanged(dialog: LifeOverDialog, it: LiveBean?) {
            if (dialog.mActivity.isDestroyed) return
            if (it != null) {
                // Resets the shared LiveData; otherwise a dialog observing later would receive the
                // old result at once and close. The null this emits is ignored by the check above.
                viewModel.getAnswerLifeResult().value = null
                dialog.dismiss()
                dialog.refreshListener()
                ToastHelper.showToast("成功领取体力")
            }
        }

        fun show(mActivity: Activity, bean: TakeEnergyBean?, refreshListener: () -> Unit) {
            if (popupView?.isShow == true) {
                popupView?.dismiss()
            }
            val xPopupBuilder = PopupBuilderFactory.create(mActivity)
            xPopupBuilder.maxWidth(ScreenHelper.getMaxWidth(mActivity))
            // Wraps the caller's listener so the dialog calls it only after a successful claim.
            val dialog = LifeOverDialog(mActivity, bean) {
                refreshListener()
            }
            // Attaches the dialog to the builder's popup settings, including the max width, before
            // it is shown.
            xPopupBuilder.asCustom(dialog)
            dialog.show()
            popupView = dialog
        }
    }
}
