/*
 * Shows a centred popup that loads a red-packet offer, fills in its title, amount and progress,
 * and on the action button plays a reward video or a full-screen ad, chosen by the offer's
 * ad_type. onCreate registers with EventBus, binds the views, attaches the LiveData observers and
 * requests the offer, which reaches bindRedPacketInfo through onHomeRedResult. When an ad
 * finishes, through onAdClosed for full-screen ads or a HomeRedPacketEvent for reward videos, the
 * dialog asks the view model to pass the red packet and dismisses itself. The redeemed packet then
 * reaches takeSuccessListener through redPackLiveData. The view model, ad counter and current
 * popup live in the companion object, so every instance shares them.
 */
package com.quateto.shenguanji.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import com.quateto.shenguanji.R
import com.quateto.shenguanji.databinding.DialogAnswerRedPacketBinding
import com.quateto.shenguanji.model.AnswerRedPackViewModel
import com.garrilix.ad.msdk.presenter.FullScreenPresenter
import com.garrilix.answerqy.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.AppSettings
import com.garrilix.common.bean.RedPackageBean
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.bean.cytzj.HomeRedBean
import com.garrilix.common.event.EventType
import com.garrilix.common.event.HomeRedPacketEvent
import com.garrilix.common.network.ApiResponse
import com.garrilix.common.network.PageState
import com.garrilix.common.network.Status
import com.lxj.xpopup.core.BasePopupView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdShowListener
import unnamed.KeyValueStore
import unnamed.LoginChecker
import unnamed.PopupBuilderFactory
import unnamed.ScreenHelper
import unnamed.SoundEffectPlayer

@SuppressLint("ViewConstructor")
class AnswerRedPacketDialog(
    private val mActivity: Activity,
    private val question_num : String,
    private val takeSuccessListener: (RedPackageBean) -> Unit,
    private val closeCallback: () -> Unit
) : BaseCenterPopup(mActivity), PageState {

    var answerRedPacketDialog: DialogAnswerRedPacketBinding? = null
    private var homeRedBean: HomeRedBean? = null

    override fun onCreate() {
        super.onCreate()
        // The check is needed because onShow registers too, and EventBus rejects a second
        // registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        answerRedPacketDialog = DataBindingUtil.bind(popupImplView)
        answerRedPacketDialog?.let {
            it.pageState = this
            it.dialogState = AnswerDialogListener()
            answerRedPacketDialog?.defaultPage?.root?.setBackgroundColor(Color.GRAY)
            val anim: Animation =
                AnimationUtils.loadAnimation(mActivity, R.anim.btn_scale_anim)
            it.rootLayout.animation = anim
            // The loading state is on whenever the user is not logged in.
            it.loading = !LoginChecker.isLoggedIn()
        }
        // Observers are attached before the request, so the response is handled by
        // onHomeRedResult.
        observeLiveData()
        vm.requestDatiLingHongBaoTapData()
    }

    override fun onShow() {
        super.onShow()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // Unregistering on dismiss stops a closed dialog from reacting to later reward-video
        // events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun getImplLayoutId() = R.layout.dialog_answer_red_packet

    private fun bindRedPacketInfo() {
        // With ad_type 2 the title tells whether the next click plays a reward video (adCount 0)
        // or a timed full-screen ad.
        when (homeRedBean?.ad_type) {
            2 -> {
                adCount = KeyValueStore.getInt("KEY_ANSWER_RED_FULL_SCREEN_AD_COUNT", 0)
                val ad_hou_xu_num = homeRedBean?.ad_hou_xu_num ?: 0
                // A changed ad_hou_xu_num restarts the rotation: a last value of 3 and a new value
                // of 2 sets adCount to 0. No reset happens while lastHouXuNum is still 0.
                if (lastHouXuNum > 0 && ad_hou_xu_num != lastHouXuNum) {
                    adCount = 0
                }
                lastHouXuNum = ad_hou_xu_num
                answerRedPacketDialog?.titleTv?.text = if (adCount == 0) "观看视频广告即可领奖励" else "观看${homeRedBean?.ad_time}秒广告即可领取奖励"
            }
            else -> {
                // Other ad types clear the stored counter, so a later switch to type 2 starts with
                // a reward video.
                KeyValueStore.putInt(
                    "KEY_ANSWER_RED_FULL_SCREEN_AD_COUNT",
                    0
                )
                answerRedPacketDialog?.titleTv?.text = homeRedBean?.sp_tap_text_one
            }
        }
        val textStr =  "${homeRedBean?.zui_gao}元"
        val sp = SpannableString(textStr)
        val endIndex = textStr.length
        // Only the final character, the currency sign, is sized to 24dp. For "8.8元" (length 4) the
        // span covers index 3 to 4.
        val startIndex = endIndex - 1
        sp.setSpan(
            AbsoluteSizeSpan(24, true),
            startIndex,
            endIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        answerRedPacketDialog?.let {
            it.subtitleTv.text = sp
            it.actionTv.text = Html.fromHtml(homeRedBean?.str, Html.FROM_HTML_MODE_COMPACT)
            it.progressBar.max = homeRedBean?.end ?: 0
            // start is a string that may hold a decimal: "12.5" becomes progress 12. Non-numeric
            // text makes toFloat throw.
            it.progressBar.progress = (homeRedBean?.start ?: "0").toFloat().toInt()
            it.amountTv.text = "${homeRedBean?.start ?: 0}/${homeRedBean?.end ?: 0}"
        }
    }

    ///////////////////////////////// LISTENER /////////////////////////////////
    override fun onRetry() {
        vm.requestDatiLingHongBaoTapData()
    }

    /**
     * These handlers are bound to the layout as dialogState and called from its click bindings.
     */
    inner class AnswerDialogListener {
        fun onCloseClick() {
            KeyValueStore.putBoolean("click_dialog_close", true)
            dismiss()
            closeCallback.invoke()
        }

        fun onAdButtonClick() {
            when (homeRedBean?.ad_type) {
                0 -> {
                    showRewardVideo()
                }
                1 -> {
                    showFullScreenAd()
                }
                2 -> {
                    // Type 2 cycles the counter from 0 up to ad_hou_xu_num, then wraps. With n =
                    // 2, clicks show reward, full-screen, full-screen, reward, while adCount goes
                    // 0, 1, 2, 0. With n = 0 every click shows a reward video. The counter
                    // advances and is stored as soon as the ad starts, before it completes.
                    if (adCount > (homeRedBean?.ad_hou_xu_num ?: 0)) adCount = 0
                    if (adCount == 0) {
                        showRewardVideo()
                    }else if (adCount <= homeRedBean?.ad_hou_xu_num ?: 0){
                        showFullScreenAd()
                    }
                    if (adCount == homeRedBean?.ad_hou_xu_num ?: 0) {
                        adCount = 0
                    }else{
                        adCount = adCount +1
                    }
                    KeyValueStore.putInt("KEY_ANSWER_RED_FULL_SCREEN_AD_COUNT", adCount)
                }
            }
        }
    }

    ///////////////////////////////// AD /////////////////////////////////
    private fun showFullScreenAd() {
        // The ad duration from the offer is stored in the app settings before the ad is shown.
        AppSettings.instance.fullScreenAdTime = homeRedBean?.ad_time ?: 0
        AppSettings.adShowing = true
        FullScreenPresenter.instance.getPresenter(mActivity)
            .show(mActivity, 10011, object : AdShowListener {
                override fun onAdLoaded(type: Int) {
                    super.onAdLoaded(type)
                }

                override fun onAdFailed(type: Int) {
                    super.onAdFailed(type)
                }

                override fun onAdClicked(type: Int) {
                    super.onAdClicked(type)
                }

                // Closing the full-screen ad counts as finishing it. The red packet is requested
                // and the dialog dismissed, which also unregisters it from EventBus.
                override fun onAdClosed(type: Int) {
                    if (homeRedBean?.ad_type_nt == 2) {
                        vm.incAdHouXuNum(homeRedBean?.ad_type.toString())
                    }
                    vm.requestPassRed(question_num)
                    dismiss()
                }
            })
    }

    private fun showRewardVideo() {
        // Unlike showFullScreenAd, this sets adShowing to false.
        AppSettings.adShowing = false
        val p = RewardVideoParam()
        p.taskId = ""
        p.did = ""
        // onSeeVideoEvent accepts only events whose position is REWARD_VIDEO, the same value set
        // here.
        p.position = EventType.REWARD_VIDEO
        p.type = 24010
        startRewardVideo(p)
    }

    ///////////////////////////////// DATA /////////////////////////////////
    private fun onHomeRedResult(it: ApiResponse<*>?) {
        // Responses that arrive after the activity is destroyed, and null responses, are dropped.
        if (mActivity.isDestroyed) return
        it ?: return

        // Every status is passed to the binding, but only SUCCESS replaces homeRedBean and rebinds
        // the views.
        answerRedPacketDialog?.setRewardInfo(it)
        if (it.status == Status.SUCCESS) {
            homeRedBean = it.data as HomeRedBean?
            bindRedPacketInfo()
        }
    }

    private fun onRedPackResult(redPack: RedPackageBean?) {
        if (mActivity.isDestroyed) return
        redPack ?: return
        takeSuccessListener.invoke(redPack)
        // The value is cleared because the view model is shared. Without this, a later dialog's
        // observer would receive the same packet again. The null that follows returns early above.
        vm.redPackLiveData.value = null
    }

    private fun observeLiveData() {
        // The dialog is passed as the lifecycle owner, so the observers follow the popup's
        // lifecycle.
        vm.homeRedLiveData.observe(this, this::onHomeRedResult)
        vm.redPackLiveData.observe(this, this::onRedPackResult)
    }

    ///////////////////////////////// EVENT /////////////////////////////////
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSeeVideoEvent(event: HomeRedPacketEvent?) {
        event?.run {
            // Events from other reward-video positions are ignored.
            if (position != EventType.REWARD_VIDEO) return@run
            if (homeRedBean?.ad_type_nt == 2) {
                vm.incAdHouXuNum(homeRedBean?.ad_type.toString())
            }
            vm.requestPassRed(question_num)
            dismiss()
        }
    }

    companion object {
        /**
         * These fields are shared by every dialog instance. Because of this, adCount and
         * lastHouXuNum survive from one dialog to the next.
         */
        private var currentPopup: BasePopupView? = null
        private val vm by lazy {
            AnswerRedPackViewModel()
        }
        private var adCount = 0
        private var lastHouXuNum = 0

        @SuppressLint("UseRequireInsteadOfGet")
        fun show(
            mActivity: Activity,
            question_num: String,
            takeSuccessListener: (RedPackageBean) -> Unit,
            closeCallback: () -> Unit
        ) {
            // Only one dialog is shown at a time. Any popup still showing is dismissed before a
            // new one is built.
            if (currentPopup?.isShow == true) {
                currentPopup?.dismiss()
            }
            val builder =
                PopupBuilderFactory.create(mActivity).maxWidth(ScreenHelper.getMaxWidth(mActivity))
            currentPopup = AnswerRedPacketDialog(mActivity, question_num, takeSuccessListener, closeCallback)
            builder.asCustom(currentPopup)
            currentPopup?.show()
            SoundEffectPlayer.playRedLailaSound()
        }
    }


}
