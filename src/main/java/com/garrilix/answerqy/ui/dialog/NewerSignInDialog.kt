/*
 * Shows a centered popup for a seven-day newcomer sign-in: a four-column grid of daily gold
 * entries, a withdraw or sign-in button, and a calendar reminder switch. The companion show()
 * closes any popup it opened before, then builds, shows and remembers a new one. onCreate binds
 * the layout, registers with EventBus and fills the ad area, title, switch and today's state from
 * signInData; onDismiss unregisters. Results from outside the dialog arrive as EventBus events: a
 * SIGN_IN event closes the dialog and hands today's entry to todaySignInCallback, and a calendar
 * event updates the switch.
 */
package com.garrilix.answerqy.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.example.library_mvvm.utils.decoration.GridSpacingItemDecoration
import com.garrilix.answerqy.R
import com.garrilix.answerqy.databinding.DialogNewerSignInBinding
import com.garrilix.answerqy.ui.adapter.NewerSignInAdapter
import com.garrilix.answerqy.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.AppSettings
import com.garrilix.common.bean.BottomADParam
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.bean.SignInDataHomeBean
import com.garrilix.common.event.AnswerHomeSignInEvent
import com.garrilix.common.event.EventType
import com.garrilix.common.event.SignCalendarRemindEvent
import com.garrilix.common.helper.ToastHelper
import com.lxj.xpopup.core.BasePopupView
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.CalendarReminder
import unnamed.DensityUtils
import unnamed.LoginChecker
import unnamed.PopupBuilderFactory
import unnamed.ScreenHelper
import unnamed.Tracker

/**
 * 新人七日签到弹窗
 */
@SuppressLint("ViewConstructor")
class NewerSignInDialog(
    private val activity: Activity,
    private val fragment: Fragment?,
    private val signInData: SignInDataHomeBean?,
    private val showAd: Boolean?,
    private val todaySignInCallback: (SignInDataHomeBean.DailyGold) -> Unit,
    private val cancelCallback: () -> Unit
) : BaseCenterPopup(activity, cancelCallback) {

    companion object {
        /**
         * Last popup returned by show(); it lives in the companion, so it is shared by every call
         * from any screen.
         */
        private var currentPopupView: BasePopupView? = null

        fun show(
            activity: Activity,
            fragment: Fragment?,
            signInData: SignInDataHomeBean?,
            showAd: Boolean?,
            todaySignInCallback: (SignInDataHomeBean.DailyGold) -> Unit,
            cancelCallback: () -> Unit
        ): BasePopupView? {
            // Dismisses only a popup still showing, so repeated show() calls do not stack dialogs.
            currentPopupView?.let { if (it.isShow) it.dismiss() }
            val popup = PopupBuilderFactory.create(activity)
                .maxWidth(ScreenHelper.screenWidth(activity))
            return NewerSignInDialog(
                activity = activity,
                fragment = fragment,
                signInData = signInData,
                showAd = showAd,
                todaySignInCallback = { todaySignInCallback(it) },
                cancelCallback = { cancelCallback() }
            ).also { d ->
                popup.asCustom(d)
                // The dialog is shown only after asCustom has attached it to the configured
                // builder.
                d.show()
            }.also { currentPopupView = it }
        }
    }

    private var binding: DialogNewerSignInBinding? = null
    /**
     * True while the switch listener should handle changes; onSignCalendarRemindEvent sets it
     * false just before flipping the switch in code, and the listener swallows that one change and
     * sets it back to true.
     */
    private var ignoreCheckChange = true
    /**
     * Set when the user confirms turning the reminder off, so the next unchecked change skips the
     * confirm dialog and goes straight to the permission request.
     */
    private var suppressSwitch = false
    /**
     * First daily entry with is_today true; stays null when there is no data or no entry for
     * today.
     */
    private var todayGold: SignInDataHomeBean.DailyGold? = null
    /**
     * True when today was already signed at opening; a later calendar result then closes the
     * dialog.
     */
    private var signedIn = false
    private val itemAdapterLazy = lazy { NewerSignInAdapter() }

    override fun getImplLayoutId(): Int = R.layout.dialog_newer_sign_in

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(getPopupImplView())

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // 广告区域
        if (showAd == true) {
            binding?.moneyWithdraw?.root?.visible()
        } else {
            binding?.moneyWithdraw?.root?.gone()
            // The bottom ad is loaded only in the branch where the withdraw block is hidden.
            loadBottomAd(binding?.adContainer, BottomADParam(true, "答题首页签到弹窗底部", ""))
        }
        binding?.setActionHandler(ActionHandler())
        // 标题
        val title = SpannableString("登录7日领32").apply {
            // Enlarges the last two characters, "32", to 43 dp.
            setSpan(AbsoluteSizeSpan(43, true), length - 2, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding?.titleView?.text = title

        // 提现进度模块（固定 100%）
        binding?.moneyWithdraw?.apply {
            hintText.text = context.getString(R.string.click_btn_above_to_withdraw)
            progressBar.progress = 100
            nfvPercentage.gone()
            percentageLabel.text = "100%"
        }

        // 日历提醒开关
        binding?.switchView?.apply {
            setShowText(false)
            // The switch starts from whether calendar permission is granted, not from whether a
            // reminder exists.
            isChecked = CalendarReminder.hasCalendarPermission(activity)
            binding?.switchLabel?.text = if (isChecked) "开" else "关"
            setOnCheckedChangeListener { _, isChecked ->
                if (!ignoreCheckChange) {
                    ignoreCheckChange = true
                    return@setOnCheckedChangeListener
                }
                // Turning the switch off while permission is held reverts it to on and asks for
                // confirmation first; on confirm, showCloseCalendarDialog unchecks it again with
                // suppressSwitch set, and that pass reaches the request below.
                if (!isChecked && CalendarReminder.hasCalendarPermission(activity) && !suppressSwitch) {
                    binding?.switchView?.isChecked = true
                    showCloseCalendarDialog()
                    return@setOnCheckedChangeListener
                }
                suppressSwitch = false
                // Passes the new switch state, so the request adds or removes the reminder to
                // match it.
                CalendarReminder().requestCalendarPermission(39321, activity, fragment, isChecked)
            }
        }

        setupRecyclerView()

        // 初始化签到数据
        if (signInData == null || signInData.daily_gold.isNullOrEmpty()) return

        // Only the first entry marked as today is used below.
        val todayGolds = signInData.daily_gold?.filter { it.is_today == true }
        if (!todayGolds.isNullOrEmpty()) {
            // 设置状态文案
            binding?.statusText?.text = when {
                todayGolds[0].is_signed == 1 -> {
                    when {
                        todayGolds[0].day == 7 -> "继续赚更多"
                        CalendarReminder.hasCalendarPermission(activity) -> "明天再来"
                        else -> "提醒明天再来"
                    }
                }
                else -> "提现到支付宝"
            }

            // 签到动画
            if (todayGolds[0].is_signed == 1) {
                binding?.apply {
                    goldAnimView.animation = null
                    clickGetGoldShouZhiTv.gone()
                }
                signedIn = true
            } else {
                binding?.apply {
                    goldAnimView.animation = AnimationUtils.loadAnimation(activity, R.anim.btn_scale_anim)
                    clickGetGoldShouZhiTv.visible()
                }
            }

            todayGold = todayGolds[0]
            // Enabled only when today needs a video (jlsp_num 1), is unsigned and the whole run is
            // not finished; jlsp_num 0 or is_signed 1 disables it.
            binding?.setWithdrawEnabled(
                todayGolds[0].jlsp_num == 1 && todayGold?.is_signed == 0 && signInData.signed_finish == false
            )
        }

        // The grid is filled even when no entry is marked as today.
        itemAdapterLazy.value.submit(signInData.daily_gold)
    }

    override fun onDismiss() {
        super.onDismiss()
        // Pairs with the registration in onCreate; the check keeps repeat calls from failing.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    private fun setupRecyclerView() {
        binding?.recyclerView?.apply {
            // Four columns with 4 dp spacing.
            addItemDecoration(GridSpacingItemDecoration(4, DensityUtils.dpToPx(4), false))
            adapter = itemAdapterLazy.value
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAnswerHomeSignInEvent(event: AnswerHomeSignInEvent?) {
        if (event?.eventType == EventType.SIGN_IN) {
            // Dismisses before the callback; the non-null assertion throws if there was no entry
            // for today.
            dismiss()
            todaySignInCallback(todayGold!!)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignCalendarRemindEvent(event: SignCalendarRemindEvent?) {
        // Ignores results that arrive after the activity is destroyed or the dialog is closed.
        if (activity.isDestroyed || isDismiss || event == null) return
        binding?.apply {
            // Arms the skip only when the value really changes, since setting the same value fires
            // no listener, and a stale flag would swallow the user's next toggle.
            if (switchView.isChecked != event.eventType) ignoreCheckChange = false
            switchView.isChecked = event.eventType
            switchLabel.text = if (event.eventType) "开" else "关"
        }
        // When today was already signed, a reminder change ends the flow and closes the dialog.
        if (signedIn) dismiss()
        ToastHelper.showToast(
            if (event.eventType) "已成功添加至日历" else "已从日历中删除"
        )
    }

    private fun showCloseCalendarDialog() {
        val popup = PopupBuilderFactory.create(activity)
            .maxWidth(ScreenHelper.screenWidth(activity) - DensityUtils.dpToPx(80))
        CloseCalendarConfirmDialog(activity) {
            // Sets the flag before unchecking so the listener skips the confirm step for this
            // change.
            suppressSwitch = true
            binding?.switchView?.isChecked = false
        }.let { popup.asCustom(it); it.show() }
    }

    private fun showRewardVideo() {
        startRewardVideo(RewardVideoParam().also { p ->
            p.taskId = ""
            p.did = ""
            // Tags the video with SIGN_IN, the event type that onAnswerHomeSignInEvent acts on.
            p.position = EventType.SIGN_IN
            p.type = 20000
        })
    }

    inner class ActionHandler {
        fun onCloseClick() {
            dismiss()
            // The cancel callback runs only after the dialog is dismissed.
            cancelCallback()
        }

        /**
         * Order of checks: a failed login check does nothing; an already signed day asks for
         * calendar permission or closes the dialog; a day not marked as today does nothing;
         * otherwise jlsp_num 1 plays a video and any other value signs in at once.
         */
        fun onWithdrawClick() {
            if (!LoginChecker.check()) return
            // 埋点
            if (showAd == true) {
                // Tracked only in the variant that shows the withdraw block.
                Tracker.getInstance().trackEvent(AppSettings.instance, "home_ydqd_tixianbtn_click")
            }
            if (todayGold?.is_signed == 1) {
                if (!CalendarReminder.hasCalendarPermission(activity)) {
                    CalendarReminder().requestCalendarPermission(39321, activity, fragment, true)
                }
                // 已有日历权限，直接关闭弹窗
                else {
                    dismiss()
                }
                return
            }
            if (todayGold?.is_today == false) return
            // 检查是否需要看视频
            val needWatchVideo = todayGold?.jlsp_num == 1
            if (needWatchVideo) {
                showRewardVideo()
            } else {
                // 不需要看视频，直接签到
                todaySignInCallback(todayGold!!)
            }
        }
    }
}
