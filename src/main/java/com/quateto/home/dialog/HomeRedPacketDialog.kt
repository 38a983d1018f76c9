/*
 * Shows a center popup for the home red packet, loads its data from a HomeTaskViewModel shared by
 * every dialog instance, and claims the reward after an ad ends. The static show() dismisses any
 * visible instance, builds the popup and keeps it as the current one. onCreate binds the layout,
 * registers on EventBus, attaches the LiveData observers and requests data; each later showing
 * requests it again. A button click picks a rewarded video or a full-screen ad from ad_type; the
 * video path claims through onSeeVideoEvent and the full-screen path through its finish callback,
 * and both end in requestRedPackage, whose result goes to takeSuccessListener.
 */
package com.quateto.home.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import com.quateto.home.model.HomeTaskViewModel
import com.quateto.shenguanji.databinding.DialogHomeRedPacketBinding
import com.garrilix.ad.msdk.presenter.FullScreenPresenter
import com.garrilix.answerqy.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.AppSettings
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.bean.cytzj.HomeRedBean
import com.garrilix.common.event.EventType
import com.garrilix.common.event.HomeRedPacketEvent
import com.garrilix.common.network.PageState
import com.garrilix.common.network.Status
import com.lxj.xpopup.core.BasePopupView
import com.youliang.cytzj.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.FullScreenAdCallback
import unnamed.KeyValueStore
import unnamed.PopupBuilderFactory
import unnamed.ScreenHelper

/**
 * 首页红包弹窗
 */
@SuppressLint("ViewConstructor")
class HomeRedPacketDialog(
    private val activity: Activity,
    private val takeSuccessListener: (String) -> Unit,
) : BaseCenterPopup(activity), PageState {

    /**
     * Null until onCreate binds popupImplView, so every access goes through safe calls.
     */
    private var binding: DialogHomeRedPacketBinding? = null

    /**
     * Last successful payload from homeRedResult; every UI update and click decision reads it, and
     * it stays null until the first SUCCESS.
     */
    private var homeRedBean: HomeRedBean? = null

    companion object {
        /**
         * 当前弹窗实例
         */
        private var currentPopupView: BasePopupView? = null

        /**
         * 记录上一次红包的后续广告数量，用于检测红包是否刷新
         */
        private var lastAdHouXuNum: Int = 0

        /**
         * 观看广告计数，用于控制广告后续数量
         */
        private var adWatchCount: Int = 0

        /**
         * 首页红包页面 ViewModel
         * 使用 lazy 延迟创建，所有弹窗共享
         */
        private val viewModel by lazy { HomeTaskViewModel() }

        /**
         * 展示红包弹窗
         *
         * @param activity 当前 Activity
         * @param takeSuccessListener 红包领取成功后回调，参数为领取到的红包数值
         */
        @SuppressLint("UseRequireInsteadOfGet")
        fun show(activity: Activity, takeSuccessListener: (String) -> Unit) {
            // Only one instance is kept: a still-visible earlier dialog is dismissed before the
            // new one replaces it in currentPopupView.
            if (currentPopupView?.isShow == true) {
                currentPopupView?.dismiss()
            }
            val xpopup = PopupBuilderFactory.createBuilder(activity)
            xpopup.hasNavigationBar(ScreenHelper.isNavigationBarVisible(activity))
            val redPacketDialog = HomeRedPacketDialog(activity) { str ->
                takeSuccessListener.invoke(str)
            }
            xpopup.asCustom(redPacketDialog)
            redPacketDialog.show()
            currentPopupView = redPacketDialog
        }
    }

    /**
     * 观察 ViewModel 数据
     */
    private fun observeViewModel() {
        // The ViewModel outlives each dialog, so every dialog adds its own observers with itself
        // as lifecycle owner.
        viewModel.homeRedResult.observe(this) { resList ->
            if (activity.isDestroyed) return@observe
            resList ?: return@observe
            binding?.redPacketData = resList
            when (resList.status) {
                Status.SUCCESS -> {
                    // Non-SUCCESS states only update binding.redPacketData and keep the previous
                    // homeRedBean on screen.
                    homeRedBean = resList.data as HomeRedBean?
                    updateRedPacketView()
                }
                else -> {
                    // 错误或加载状态暂不处理
                }
            }
        }
        // Cleared after use because LiveData replays its last value to new observers; otherwise
        // the next dialog would call takeSuccessListener again for an old claim.
        viewModel.redPackageResult.observe(this) { taskResultBean ->
            if (activity.isDestroyed) return@observe
            taskResultBean ?: return@observe
            takeSuccessListener.invoke(taskResultBean.red.toString())
            //要去除 通知
            viewModel.redPackageResult.value = null
        }

    }

    /**
     * 更新红包界面显示
     *
     * 根据 homeRedBean 的数据更新标题、按钮文字、进度条等 UI
     */
    @SuppressLint("SetTextI18n")
    private fun updateRedPacketView() {
        // 判断广告类型，调整按钮和标题文字
        if (homeRedBean?.ad_type == 2) {
            // 从本地读取已观看广告计数
            adWatchCount = KeyValueStore.getInt("KEY_HOME_RED_FULL_SCREEN_AD_COUNT", 0)
            // lastAdHouXuNum lives in the companion object, so a change is also detected across
            // separate dialog instances.
            val currentAdHouXuNum = homeRedBean?.ad_hou_xu_num ?: 0

            // 如果红包刷新了（后续广告数量变化），重置计数
            if (lastAdHouXuNum > 0 && currentAdHouXuNum != lastAdHouXuNum) {
                // Only the in-memory count is reset here; the stored value changes on the next
                // click, which writes adWatchCount back.
                adWatchCount = 0
            }
            lastAdHouXuNum = currentAdHouXuNum

            // A count of zero means the next click plays a rewarded video, so the first title is
            // used; otherwise the second, which embeds ad_time.
            binding?.titleText?.text = if (adWatchCount == 0) {
                "\u89c2\u770b\u89c6\u9891\u5e7f\u544a\u5373\u53ef\u9886\u5956\u52b1"
            } else {
                "\u89c2\u770b${homeRedBean?.ad_time}\u79d2\u5e7f\u544a\u5373\u53ef\u9886\u53d6\u5956\u52b1"
            }
        } else {
            // ad_type 不为 2 时清除计数
            KeyValueStore.putInt("KEY_HOME_RED_FULL_SCREEN_AD_COUNT", 0)
            // 显示原标题
            binding?.titleText?.text = homeRedBean?.sp_tap_text_one
        }

        // 金额文本，符号部分加大字体
        val spannableString = SpannableString("${homeRedBean?.zui_gao.toString()}\u5143")
        // Sizes only the final character, the suffix appended after zui_gao: for zui_gao 8.8 the
        // text has length 4, so the span covers 3 to 4 at 24dp.
        val sizeEnd = spannableString.length
        val sizeStart = sizeEnd - 1
        val sizeSpan = AbsoluteSizeSpan(24, true)
        spannableString.setSpan(sizeSpan, sizeStart, sizeEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding?.apply {
            // 红包金额
            moneyText.text = spannableString

            // 提现条件提示文本
            withdrawTipText.text = Html.fromHtml(
                homeRedBean?.str,
                Html.FROM_HTML_MODE_COMPACT
            )

            // 底部进度条
            redBottomProgress.max = homeRedBean?.end ?: 0
            // start goes through Float to Int, so a fractional value such as 3.7 becomes 3; a null
            // start or end falls back to 0.
            redBottomProgress.progress = homeRedBean?.start?.toFloat()?.toInt() ?: 0

            // 进度数字文字
            pbNumText.text = "${homeRedBean?.start ?: 0}/${homeRedBean?.end ?: 0}"
        }
    }

    /**
     * 监听领取红包事件
     *
     * 当激励视频观看完成时触发，请求领取红包并关闭弹窗
     *
     * @param event 事件对象，位置为首页红包时才处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSeeVideoEvent(event: HomeRedPacketEvent?) {
        // EventBus delivers every HomeRedPacketEvent to every subscriber, so only events for the home
        // red packet position claim the reward.
        if (event?.position == EventType.HOME_RED_PACKET) {
            viewModel.requestRedPackage()
            dismiss()
        }
    }

    /**
     * Runs on each later showing, so data is reloaded even when the dialog is reused.
     */
    override fun refreshOnShow() {
        // 刷新红包数据
        viewModel.requestHomeRedData()
    }

    override fun onShow() {
        super.onShow()
        // onCreate may already have registered, and EventBus rejects a second register for the
        // same subscriber, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDismiss() {
        // Unregistering on dismiss stops a hidden dialog from claiming the reward for a later
        // event.
        EventBus.getDefault().unregister(this)
        super.onDismiss()
    }

    override fun onCreate() {
        super.onCreate()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        binding = DataBindingUtil.bind(popupImplView)
        binding?.adData = this
        binding?.listener = ClickHandler()
        binding?.defaultPage?.root?.setBackgroundColor(Color.GRAY)
        val animation = AnimationUtils.loadAnimation(activity, R.anim.btn_scale_anim)
        binding?.openButtonLayout?.setAnimation(animation)
        // Whether the open button is enabled follows AppSettings.isRestricted at creation time and
        // is not recomputed later.
        binding?.canOpen = !AppSettings.instance.isRestricted()
        observeViewModel()
        // First load; homeRedResult then fills homeRedBean and calls updateRedPacketView.
        viewModel.requestHomeRedData()

    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_home_red_packet
    }

    inner class ClickHandler {
        /**
         * 关闭按钮点击事件
         */
        fun onCloseClick() {
            dismiss()
        }

        /**
         * 广告/领取按钮点击事件
         *
         * 根据 ad_type 不同，执行不同的操作：
         * - ad_type = 2: 全屏广告，累计达到 ad_hou_xu_num 后重新计数
         * - ad_type = 1: 全屏广告
         * - ad_type = 0: 激励视频广告
         */
        fun onAdButtonClick() {
            // Before the first SUCCESS homeRedBean is null, so no branch matches and the click
            // does nothing; other ad_type values are ignored too.
            val adType = homeRedBean?.ad_type
            when (adType) {
                2 -> {
                    // ad_type = 2: 全屏广告逻辑
                    val localAdHouXuNum = homeRedBean?.ad_hou_xu_num ?: 0
                    // Clamps a stored count that exceeds the current ad_hou_xu_num, for example
                    // after it dropped from 5 to 2.
                    if (adWatchCount > localAdHouXuNum) adWatchCount = 0

                    // 情况1: 还没看过广告（计数为0），直接请求激励视频
                    if (adWatchCount == 0) {
                        requestRewardVideo()
                    }
                    // 情况2: 计数不超过当前后续数量，请求全屏广告
                    else if (adWatchCount <= localAdHouXuNum) {
                        showFullScreenAd()
                    }

                    // 计数管理：累计到 N 次后，归零重新计数
                    if (adWatchCount == localAdHouXuNum) {
                        // 达到 N 次，归零（下次点击会走激励视频）
                        adWatchCount = 0
                    } else {
                        // With ad_hou_xu_num 2 the counts go 0 to 1 (video), 1 to 2 (full-screen),
                        // then 2 to 0 (full-screen), so each video is followed by N full-screen
                        // ads.
                        adWatchCount++
                    }

                    // 持久化计数到本地
                    KeyValueStore.putInt("KEY_HOME_RED_FULL_SCREEN_AD_COUNT", adWatchCount)
                }
                1 -> {
                    // ad_type = 1: 全屏广告
                    showFullScreenAd()
                }
                0 -> {
                    // ad_type = 0: 激励视频广告
                    requestRewardVideo()
                }
            }
        }
    }

    /**
     * 触发激励视频广告
     *
     * 构造激励视频广告参数，并展示激励视频广告
     */
    private fun requestRewardVideo() {
        // position is set to EventType.HOME_RED_PACKET, the same value onSeeVideoEvent checks
        // before claiming.
        val rewardVideoParam = RewardVideoParam().apply {
            taskId = ""
            did = ""
            position = EventType.HOME_RED_PACKET
            type = 24000
        }
        showRewardVideo(rewardVideoParam)
    }


    /**
     * 触发全屏广告
     *
     * 记录广告时长后展示全屏广告，广告结束时领取红包并关闭弹窗
     */
    private fun showFullScreenAd() {
        // 触发全屏广告
        AppSettings.instance.fullScreenAdTime = homeRedBean?.ad_time ?: 0
        // Marked before the presenter is called, so other code reading AppSettings.adShowing sees
        // the ad as active.
        AppSettings.adShowing = true
        FullScreenPresenter.Companion.getInstance(activity)
            .showAd(activity, 10003, object : FullScreenAdCallback {
                // The claim and dismissal run for any finish code, not only a particular one.
                override fun onAdFinished(code: Int) {
                    viewModel.requestRedPackage()
                    dismiss()
                }
            })
    }

}
