/*
 * Shows a full-screen withdrawal dialog that loads the user's wallet, lists its level withdrawal
 * rules with per-status buttons, and carries a withdrawal through account binding, an optional
 * reward video, captcha or phone verification, and a server submit. Data flows initViews →
 * loadUserWallet → refreshUi, which fills the list and the bottom goal bar and runs the ready-rule
 * check. A withdrawal starts at onWithdrawItemClick or the bottom button, passes startWithdraw and
 * reaches submitWithdraw. There, the checkWithdrawable gate may hand off to a verifier whose
 * callback later re-enters submitWithdraw(1). selectedRule, userWallet, payType and skipVerify are
 * shared across these callbacks. The EventBus registration made in onCreate is removed by
 * dismissSafely or onDismiss.
 */
package com.quateto.shenguanji.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.binioter.guideview.GuideBuilder
import com.quateto.base.AppNavigator
import com.quateto.base.adapter.CommonRecyclerAdapter
import com.quateto.base.adapter.ItemViewHolder
import com.quateto.shenguanji.R
import com.quateto.shenguanji.model.WalletRepository
import com.quateto.shenguanji.model.WinRedModel
import com.quateto.shenguanji.model.WithdrawRepository
import com.garrilix.common.widget.TextProgressBar
import com.quateto.utils.MoneyFormatter
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter
import com.garrilix.ad.msdk.presenter.RewardSingleNewPresenter
import com.garrilix.answerqy.ui.dialog.ADTransitionDialog
import com.garrilix.answerqy.ui.dialog.AliPayBindDialog
import com.garrilix.answerqy.ui.dialog.ChangeSuccessDialog
import com.garrilix.answerqy.ui.dialog.WxBindDialog
import com.garrilix.common.app.AppSettings
import com.garrilix.common.bean.RuleBean
import com.garrilix.common.bean.UserWalletBean
import com.garrilix.common.bean.UserWalletRuleListBean
import com.garrilix.common.bean.UserWithdrawResultBean
import com.garrilix.common.bean.WechatBean
import com.garrilix.common.bean.YiDunVerifyBean
import com.garrilix.common.bean.YiDunVerifyErrorBean
import com.garrilix.common.dialog.CommonDialog
import com.garrilix.common.event.EventType
import com.garrilix.common.event.WithdrawEvent
import com.garrilix.common.event.UserVerifyEvent
import com.garrilix.common.event.WxAuthEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.helper.txauth.MessageAuthActivity
import com.garrilix.common.helper.txauth.PhoneAuthVerifier
import com.garrilix.common.helper.txauth.YiDunAuthUtil
import com.garrilix.common.helper.txauth.WithdrawAuthHelper
import com.garrilix.common.widget.StrokeTextView
import com.garrilix.common.widget.XLinearLayoutManager
import com.lxj.xpopup.XPopup
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaConfiguration
import com.netease.nis.captcha.CaptchaListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.DismissListener
import unnamed.GuidePage
import unnamed.KeyValueStore
import unnamed.LoginChecker
import unnamed.LoadingDialog
import unnamed.Logger
import unnamed.PageListener
import unnamed.ResultCallback2
import unnamed.SoundEffectPlayer
import com.garrilix.common.helper.ToastHelper as ToastUtils
import unnamed.UserManager
import unnamed.TxAuthListener
import unnamed.WechatAuthHelper

/**
 * 提现任务
 */
class TxTaskDialogNewFragment : DialogFragment(), View.OnClickListener, ResultCallback2<Any?> {
    private lateinit var bottomLayout: View
    private lateinit var maxMoneyText: TextView
    private lateinit var txTargetText: TextView
    private lateinit var goldText: TextView
    private lateinit var targetProgressBar: TextProgressBar
    private lateinit var targetTv: StrokeTextView
    private lateinit var taskRecyclerView: RecyclerView
    private lateinit var emptyLayout: ConstraintLayout
    private lateinit var emptyDescText: TextView
    /**
     * Rebuilt on every refreshUi that finds level rules; stays null when there are none, which
     * onWithdrawSuccess checks before redrawing.
     */
    private var taskAdapter: CommonRecyclerAdapter<UserWalletRuleListBean>? = null
    /**
     * Read from UserManager in initViews and sent with wallet loads and with server phone
     * verification.
     */
    private var userId: String? = null
    /**
     * Root of the inflated layout; also the container the guide overlay is shown in.
     */
    private var rootLayout: FrameLayout? = null
    private lateinit var bottomContentLayout: ConstraintLayout
    /**
     * Latest wallet from loadUserWallet. Several callbacks change its flags (isBind_wx,
     * isBind_zfb, isCaptcha_verify_out) on this cached object, so a resubmit passes the checks
     * without a reload.
     */
    private var userWallet: UserWalletBean? = null
    /**
     * Created on the first loadUserWallet and reused, so every reload reports to the same
     * callback.
     */
    private var userWalletPresenter: WalletRepository? = null
    /**
     * Created in initAuthHelpers, as is zfbAuthPresenter; every caller null-checks them, so calls
     * made before initViews do nothing.
     */
    private var bindWxPresenter: WechatAuthHelper? = null
    private var zfbAuthPresenter: LoadingDialog? = null


    /**
     * Adapter position of the rule to highlight; locateReadyRule sets it to -1 before searching.
     */
    private var guideIndex = 0

    private var winRedModel: WinRedModel? = null


    /**
     * Log tag. Declared here, it shadows Fragment's own tag inside this class, so every log call
     * uses this string.
     */
    private var tag = "TxTaskDialogFragment"

    /**
     * Built once in showCaptcha and reused for every captcha configuration.
     */
    private var captchaListener: CaptchaListener? = null
    /**
     * Level rules that back the list; assigned from the wallet in refreshUi and read by
     * locateReadyRule and scrollToGuideItem.
     */
    private var ruleList: List<UserWalletRuleListBean>? = null
    /**
     * True from initViews until dismissSafely or onDismiss; only this class can change it.
     */
    var isDialogShown = false
        private set
    /**
     * Starts true, so the first submit of a captcha rule goes straight to the server with prepay
     * "1". The server's prepay reply sets it false, so the next pass demands a captcha. A
     * submitWithdraw(1) that passes checkWithdrawable sets it back to true.
     */
    private var skipVerify = true
    /**
     * Rule the current withdrawal is for; every verifier and binding callback resumes by
     * resubmitting this rule.
     */
    private var selectedRule: UserWalletRuleListBean? = null
    /**
     * Created on the first captcha result or failure, with this fragment as its callback.
     */
    private var txAuthHelper: WithdrawAuthHelper? = null
    private var withdrawPresenter: WithdrawRepository? = null
    private var dismissListener: DismissListener? = null
    /**
     * Whether any level or normal rule has status 2; recomputed by checkReadyRules.
     */
    private var hasReadyRule = false
    /**
     * Set in initViews, so the ready sound plays at most once per opening.
     */
    private var needGuide = false

    // 仅在为 true 时定位可提现条目并展示引导
    private var forceShow = false

    /**
     * Called from dismissSafely, or from onDismiss when dismissSafely has not already done the
     * cleanup.
     */
    fun setDismissListener(dismissListener: DismissListener?) {
        this.dismissListener = dismissListener
    }


    /**
     * forceShow must be set before show, because locateReadyRule reads it after the wallet loads
     * and the list is built.
     */
    fun showWithFlag(manager: FragmentManager, tag: String, isPriviteFlag: Boolean) {
        forceShow = isPriviteFlag
        show(manager, tag)
    }


    /**
     * Clears guideShowing, so a reopened dialog can show its guide again. Removing the fragment
     * first keeps the same fragment from being added twice. If show throws, for example after the
     * host has saved its state, showAllowingStateLoss adds it instead.
     */
    override fun show(manager: FragmentManager, dialogTag: String?) {

        guideShowing = false
        try {
            manager.beginTransaction().remove(this).commit()
            super.show(manager, dialogTag)
        } catch (e: Exception) {
            showAllowingStateLoss(manager, dialogTag)
        }
    }

    /**
     * Rule picked by locateReadyRule; its withdraw_id is recorded when the guide is dismissed.
     */
    private var guideRule: UserWalletRuleListBean? = null
    /**
     * Keeps a second guide from being stacked while one is visible.
     */
    private var guideShowing = false

    /**
     * Highlights guideView with a rounded, padded cut-out on the root layout. Nothing happens for
     * a null view, an invalid fragment or a guide that is already showing. On dismiss, the rule's
     * withdraw_id plus "_" is appended to KEY_ANSWER_GUIDE_5. After ids 12 and 35 the stored value
     * is "12_35_", and locateReadyRule skips those rules next time. guideRule is non-null here
     * because the only path to this call runs through locateReadyRule after it has found a rule.
     */
    @SuppressLint("ResourceType")
    private fun showGuideView(guideView: View?) {
        Logger.d(tag, "showGuideView")
        if (guideView != null && !isFragmentInvalid && !guideShowing) {
            val mGuideBuilder = GuideBuilder()
            mGuideBuilder.setTargetView(guideView)
            mGuideBuilder.setHighTargetCorner(20)
            mGuideBuilder.setHighTargetPadding(10)
            mGuideBuilder.setExitAnimationId(R.anim.anim_fade_out)
            mGuideBuilder.setAlpha(0)
            mGuideBuilder.setAutoDismiss(true)
            mGuideBuilder.setOnVisibilityChangedListener(object :
                GuideBuilder.OnVisibilityChangedListener {
                override fun onShown() {
                    guideShowing = true
                }

                override fun onDismiss() {
                    guideShowing = false
                    KeyValueStore.put(
                        "KEY_ANSWER_GUIDE_5",
                        KeyValueStore.get(
                            "KEY_ANSWER_GUIDE_5",
                            ""
                        ) + guideRule!!.withdraw_id + "_"
                    )
                }

                override fun onHide() {}
                override fun onSkip() {}
            })
            val guidePage = GuidePage()
            mGuideBuilder.addComponent(guidePage)
            val mGuide = mGuideBuilder.createGuide()
            mGuide.show(activity, rootLayout)
        }
    }

    /**
     * Used by the success dialog's confirm button: closes that dialog, then this whole fragment.
     */
    private fun dismissAndExit(u: CommonDialog, v: View?) {
        u.dismiss()
        dismissSafely()
    }


    /**
     * 是否有可提现的规则
     */
    private fun checkReadyRules() {
        // Scans level rules, then normal rules, stopping each scan at the first status-2 rule.
        // level_withdraw and normal_withdraw must be non-null; only their lists may be null, and a
        // null list counts as size 0. The sound plays only when a ready rule exists and needGuide
        // is still true, and needGuide is then cleared.
        val bean = userWallet
        if (bean == null || isFragmentInvalid) {
            return
        }
        var i = 0
        val size = bean.level_withdraw.rule_list?.size ?: 0
        hasReadyRule = false
        while (i < size) {
            val rule = bean.level_withdraw.rule_list[i]
            if (rule.withdraw_status == 2) {
                hasReadyRule = true
                break
            }
            i++
        }
        val size2 = bean.normal_withdraw.rule_list?.size ?: 0
        var j = 0
        while (j < size2) {
            val rule = bean.normal_withdraw.rule_list[j]
            if (rule.withdraw_status == 2) {
                hasReadyRule = true
                break
            }
            j++
        }
        if (hasReadyRule && needGuide) {
            SoundEffectPlayer.playRedPacketWithdrawSound()
            needGuide = false
        }
    }

    /**
     * 提现微信绑定弹窗
     */
    private fun showWxBindPopup(money: Float) {
        // Back presses and outside touches are disabled, so the user must choose in the popup.
        // Position 1 starts WeChat authorization; any other position does nothing here.
        val builder = XPopup.Builder(activity)
        builder.dismissOnBackPressed(false)
        builder.dismissOnTouchOutside(false)
        val dialog = WxBindDialog(
            activity!!, money
        ) { position: Int ->
            if (position == 1) {
                requestWxBind()
            }
        }
        builder.asCustom(dialog)
        dialog.show()
    }

    private fun showChangeSuccessDialog() {
        // Shown after Alipay binding succeeds; its callback shows the interstitial ad with id
        // 10021.
        val builder = XPopup.Builder(activity)
        builder.dismissOnBackPressed(false)
        builder.dismissOnTouchOutside(false)
        val dialog = ChangeSuccessDialog(activity!!) {
            InterFullSinglePresenter.getOrCreate(activity!!)
                .showAd(10021, activity!!)
        }
        builder.asCustom(dialog)
        dialog.show()
    }

    /**
     * Runs only when forceShow is set. The loop keeps the last status-2 rule, so with ready rules
     * at positions 1 and 4, guideIndex becomes 4. The guide is skipped in three cases: no rule is
     * ready, user_level is below level, or the stored id string already contains this withdraw_id.
     */
    private fun locateReadyRule() {
        if (!forceShow) {
            return
        }
        val size = ruleList!!.size
        guideIndex = -1
        for (i in 0 until size) {
            val rule = ruleList!![i]
            if (rule.withdraw_status == 2) {
                guideIndex = i
                guideRule = rule
            }
        }
        if (guideRule == null || guideRule!!.user_level < guideRule!!.level) {
            return
        }
        val ids = KeyValueStore.get(
            "KEY_ANSWER_GUIDE_5", ""
        )
        if (ids.contains(guideRule!!.withdraw_id.toString() + "")) {
            return
        }

        scrollToGuideItem()
    }

    /**
     * Captured in onCreateView. Together with dialog, this field shadows Fragment's activity and
     * dialog inside this class, so isFragmentInvalid reports true until onCreateView has run.
     */
    private var activity: FragmentActivity? = null
    private var dialog: Dialog? = null

    /**
     * Plays the click sound, then routes the view. Any exception from either step is caught and
     * dropped, so a click handler never propagates it.
     */
    override fun onClick(v: View) {
        try {
            SoundEffectPlayer.playButtonClickSound()
            handleViewClick(v)
        } catch (e: Exception) {
        }
    }

    /**
     * Marks the dialog shown and arms needGuide, so the first wallet result may play the ready
     * sound.
     */
    private fun initViews(root: View) {
        isDialogShown = true
        needGuide = true
        // Ads are preloaded here, before any reward video or interstitial is requested.
        AdPresenter.getInstance(activity!!).preload()
        val closeIv = root.findViewById<ImageView>(R.id.closeIv)
        goldText = root.findViewById(R.id.userGoldTv)
        taskRecyclerView = root.findViewById(R.id.taskRecyclerView)
        txTargetText = root.findViewById(R.id.txTargetTextTv)
        targetProgressBar = root.findViewById(R.id.txTargetPb)
        targetTv = root.findViewById(R.id.txTargetTv)
        bottomLayout = root.findViewById(R.id.bottomLay)
        maxMoneyText = root.findViewById(R.id.maxMoneyTv)
        bottomContentLayout = root.findViewById(R.id.bottom_content_layout)
        emptyLayout = root.findViewById(R.id.task_empty_layout)
        emptyDescText = emptyLayout.findViewById(R.id.empty_desc_tv)
        closeIv.setOnClickListener(this)
        targetTv.setOnClickListener(this)
        taskRecyclerView.setLayoutManager(XLinearLayoutManager(activity))
        // Disables change animations, so the notifyDataSetChanged in onWithdrawSuccess rebinds
        // rows without a cross-fade.
        if (taskRecyclerView.getItemAnimator() != null && taskRecyclerView.getItemAnimator() is DefaultItemAnimator) {
            (taskRecyclerView.getItemAnimator() as DefaultItemAnimator).supportsChangeAnimations = false
        }

        userId = UserManager.getInstance().userId

        // The wallet result fills the list and the bottom bar; until it arrives, they keep their
        // layout defaults.
        loadUserWallet()


        // YiDun is initialised here, and again after a failed server verification, before
        // startYiDunAuth uses it.
        YiDunAuthUtil.getInstance().init(activity!!)
        initAuthHelpers()
    }

    /**
     * The bottom button carries the rule set by showBottomView and goes straight to
     * submitWithdraw(1), skipping startWithdraw's binding check and payType choice.
     */
    private fun handleViewClick(view: View) {
        when (view.id) {
            R.id.closeIv -> dismissSafely()

            R.id.txTargetTv -> {
                selectedRule = view.getTag(R.id.tagId) as UserWalletRuleListBean?
                if (selectedRule != null) {
                    submitWithdraw(1)
                }
            }

            else -> {}
        }
    }

    /**
     * Success dialog: payType 1 selects the WeChat icon and text, any other value selects Alipay.
     * A non-empty withdraw_tips is shown as HTML announcing the next task; otherwise the text says
     * all tasks are done. data must be non-null.
     */
    private fun showWithdrawSuccessDialog(data: UserWithdrawResultBean?) {
        val v = CommonDialog(activity!!, true)
        v.setCanceledOnTouchOutside(true)
        @SuppressLint("InflateParams") val dialogView = View.inflate(activity, R.layout.dialog_withdraw_cash, null)
        val titleTv = dialogView.findViewById<TextView>(R.id.titleTv)
        val moneyTv = dialogView.findViewById<TextView>(R.id.moneyTv)
        val closeBtn = dialogView.findViewById<ImageView>(R.id.close_btn)
        val submitIv = dialogView.findViewById<ImageView>(R.id.submitIv)
        val targetTv = dialogView.findViewById<TextView>(R.id.targetTv)
        val tipsTv = dialogView.findViewById<TextView>(R.id.tipsTv)
        val desTv = dialogView.findViewById<TextView>(R.id.desTv)
        val topIv = dialogView.findViewById<ImageView>(R.id.topIv)
        titleTv.text = "提现已到账"
        topIv.setImageResource(if (payType == 1) R.mipmap.dialog_icon_wechat_top else R.mipmap.icon_zhifubao_156)
        desTv.text = "请至" + (if (payType == 1) "微信" else "支付宝") + "余额查看，1小时到账"

        moneyTv.text = "+" + data!!.money
        if (!TextUtils.isEmpty(data.withdraw_tips)) {
            tipsTv.text = "收到一个新的提现任务"
            targetTv.text = Html.fromHtml(data.withdraw_tips, Html.FROM_HTML_MODE_COMPACT)
        } else {
            tipsTv.text = "提现任务"
            targetTv.text = "已全部完成"
        }
        closeBtn.setOnClickListener { v.dismiss() }
        submitIv.setOnClickListener { view: View -> dismissAndExit(v, view) }
        // Checked after the view is built, so nothing is shown on a finishing or detached host.
        if (isFragmentInvalid) {
            return
        }
        v.setView(dialogView)
        v.show()
    }


    /**
     * Both helpers report back to this fragment: a bound WeChat account reaches onWxBound and a
     * bound Alipay account reaches onZfbBound, while failures only show a toast.
     */
    private fun initAuthHelpers() {
        bindWxPresenter = WechatAuthHelper(activity!!, object : TxAuthListener {
            override fun onWechatBound(wechatBean: WechatBean?) {
                onWxBound(wechatBean)
            }

            override fun onWechatBindFailed(msg: String?) {
                ToastUtils.showWarning("绑定失败！")
            }
        })


        zfbAuthPresenter = LoadingDialog(
            activity!!, object : PageListener {
                override fun onAlipayBound() {
                    onZfbBound()
                }

                override fun onAlipayBindFailed(err: String?) {
                    ToastUtils.showWarning("绑定失败！")
                }
            })
    }

    /**
     * Does nothing for a null or empty list. Because the adapter is rebuilt on every wallet
     * refresh, all rows are rebound from the new rule objects.
     */
    private fun initTaskList() {
        if (ruleList != null && !ruleList!!.isEmpty()) {
            taskAdapter = object : CommonRecyclerAdapter<UserWalletRuleListBean>(
                activity,
                R.layout.item_tx_task_new,
                ruleList
            ) {
                // The button and the icon share one handler; both views carry their rule under
                // R.id.tagId.
                private fun onButtonClick(view: View?) {
                    onWithdrawItemClick(view)
                }

                private fun onIconClick(view: View?) {
                    onWithdrawItemClick(view)
                }

                override fun convert(holder: ItemViewHolder, rule: UserWalletRuleListBean, position: Int) {
                    val textView = holder.getView(R.id.taskTargetTextTv) as TextView
                    val progressBar = holder.getView(R.id.taskTargetPb) as ProgressBar
                    val taskTargetTipsTv = holder.getView(R.id.taskTargetTipsTv) as TextView
                    val taskIcon = holder.getView(R.id.txTargetIv) as ImageView
                    val maxMoneyText = holder.getView(R.id.maxMoneyTv) as TextView
                    val mTxTargetTv = holder.getView(R.id.txTargetTv) as TextView


                    // The dot marks rules that are ready to withdraw.
                    holder.setVisible(R.id.dotIv, rule.withdraw_status == 2)

                    progressBar.visibility = View.VISIBLE
                    // Progress is capped at level, so level 10 with user_level 12 draws a full bar
                    // of 10.
                    progressBar.max = rule.level
                    progressBar.progress = rule.user_level.coerceAtMost(rule.level)

                    // describe_text is HTML and takes precedence over the plain describe.
                    if (!TextUtils.isEmpty(rule.describe_text)) {
                        textView.text = Html.fromHtml(rule.describe_text, Html.FROM_HTML_MODE_COMPACT)
                    } else {
                        textView.text = rule.describe
                    }
                    // The icon is disabled for withdrawn (3) and transferring (5) rules, so taps
                    // on it are ignored for those statuses.
                    taskIcon.isEnabled = rule.withdraw_status != 3 && rule.withdraw_status != 5
                    // Failed rules (4) always show the failure text. Other rules show money_text,
                    // or a placeholder when it is null or empty.
                    if(rule.withdraw_status == 4){
                        taskTargetTipsTv.text = "提现失败"
                    }else if (rule.money_text != null && !rule.money_text.isEmpty()) {
                        taskTargetTipsTv.text = rule.money_text
                    } else {
                        taskTargetTipsTv.text = "???元"
                    }

                    // The drawable level follows withdraw_status, so a level-aware drawable can
                    // draw one state per status.
                    taskIcon.setImageLevel(rule.withdraw_status)
                    taskIcon.setTag(R.id.tagId, rule)
                    taskIcon.setOnClickListener { v -> onIconClick(v) }
                    // Button style and label by status: 1 to do, 2 withdraw now, 3 withdrawn, 4
                    // see reason, 5 transferring. Any other value keeps whatever style and label
                    // the recycled view already had.
                    when (rule.withdraw_status) {
                        1 -> {
                            mTxTargetTv.setBackgroundResource(R.mipmap.btn_cg_green)
                            mTxTargetTv.setTextColor(Color.parseColor("#ffffffff"))
                            mTxTargetTv.text = "待完成"
                        }

                        2 -> {
                            mTxTargetTv.setBackgroundResource(R.mipmap.icon_mine_item_withdraw)
                            mTxTargetTv.setTextColor(Color.parseColor("#ffffffff"))
                            mTxTargetTv.text = "立即提现"
                        }

                        3 -> {
                            mTxTargetTv.setBackgroundResource(R.drawable.shape_corners_18_bg_ffe2e2e2)
                            mTxTargetTv.setTextColor(Color.parseColor("#ff838383"))
                            mTxTargetTv.text = "已提现"
                        }

                        4 -> {
                            mTxTargetTv.setBackgroundResource(R.mipmap.icon_mine_item_withdraw)
                            mTxTargetTv.setTextColor(Color.parseColor("#ffffffff"))
                            mTxTargetTv.text = "查看原因"
                        }
                        5 -> {
                            mTxTargetTv.setBackgroundResource(R.drawable.shape_corners_18_bg_ffe2e2e2)
                            mTxTargetTv.setTextColor(Color.parseColor("#ff838383"))
                            mTxTargetTv.text = "正在转账"
                        }

                        else -> {}
                    }
                    mTxTargetTv.setTag(R.id.tagId, rule)
                    mTxTargetTv.setOnClickListener { v -> onButtonClick(v) }
                }
            }
            taskRecyclerView.setAdapter(taskAdapter)

            // The 500 ms delay lets the list lay out its children before locateReadyRule looks for
            // the guide target.
            taskRecyclerView.postDelayed({
                locateReadyRule()
            }, 500)
        }
    }

    /**
     * Scrolls to the ready rule, then takes the child at the same index; the childCount check
     * keeps getChildAt in range. Showing the guide is posted to the view, so it runs after the
     * current layout pass.
     */
    private fun scrollToGuideItem() {
        if (isFragmentInvalid) {
            return
        }
        if (guideIndex >= 0 && ruleList!!.size > guideIndex) {
            taskRecyclerView.scrollToPosition(guideIndex)
            if (taskRecyclerView.childCount > guideIndex) {
                val view = taskRecyclerView.getChildAt(guideIndex)
                view.post {
                    showGuideForView(view)
                }
            }
        }
    }

    private fun showGuideForView(view: View) {
        showGuideView(view)
    }

    /**
     * Uses the first normal rule, or the second if the first has type duihuanquan. When a
     * duihuanquan rule is the only one, the bar is made visible but its texts keep their previous
     * values. Progress is in whole units: rule money 20.0 and wallet money 12.5 give max 20 and
     * progress 12.
     */
    private fun showBottomView() {
        val normalWithdraw = userWallet!!.normal_withdraw
        if (normalWithdraw == null || normalWithdraw.rule_list == null || normalWithdraw.rule_list.isEmpty()) {
            bottomLayout.visibility = View.GONE
            return
        }
        bottomLayout.visibility = View.VISIBLE
        var rule = normalWithdraw.rule_list[0]
        if ("duihuanquan" == rule.type) {
            if (normalWithdraw.rule_list.size <= 1) {
                return
            }
            rule = normalWithdraw.rule_list[1]
        }
        Logger.i("Answer", "---->showBottomView userWalletBean.getWith_draw_str()=" + userWallet!!.with_draw_str)
        if (!TextUtils.isEmpty(userWallet!!.with_draw_str)) {
            txTargetText.text = Html.fromHtml(userWallet!!.with_draw_str, Html.FROM_HTML_MODE_COMPACT)
        } else {
            txTargetText.text = ""
        }
        targetProgressBar.max = rule.money.toInt()
        val progress = userWallet!!.money.coerceAtMost(rule.money).toInt()
        targetProgressBar.progress = progress

        // handleViewClick reads this tag back when the button is pressed.
        targetTv.setTag(R.id.tagId, rule)
        targetTv.text = "提" + MoneyFormatter.format(rule.money) + "元"
        maxMoneyText.text = "" + MoneyFormatter.format(rule.money)
    }

    /**
     * Type 1 starts Alipay authorization through zfbAuthPresenter. Type 2 calls bindAliPay
     * directly with the amount and the selected rule's id.
     */
    private fun showAliPayBindPopup(money: Float) {
        val builder = XPopup.Builder(activity)
        builder.dismissOnBackPressed(false)
        builder.dismissOnTouchOutside(false)
        val dialog = AliPayBindDialog(
            activity!!, money, false
        ) { type ->
            Log.e("zhangsan", "type:$type")
            if (type == 1) {
                startAliPayAuth()
            } else if (type == 2) {
                bindAliPay(money.toString())
            }
        }
        builder.asCustom(dialog)
        dialog.show()
    }

    /**
     * Hands the captcha token to WithdrawAuthHelper. This fragment is its ResultCallback2, and
     * onSuccess handles the YiDunVerifyBean and YiDunVerifyErrorBean results.
     */
    private fun submitCaptchaResult(captchaValidate: String?, captchaId: String?) {
        if (txAuthHelper == null) {
            txAuthHelper = WithdrawAuthHelper(this)
        }
        txAuthHelper!!.verify(captchaValidate, captchaId)
    }


    /**
     * Mode 1 is the normal pass; mode 2 is the pass after a prepay reply. checkWithdrawable runs
     * first and may itself submit or start a verifier, returning false. The request is sent here
     * only when it returns true, and in that case mode 1 resets skipVerify. Example: a captcha
     * rule with skipVerify true is sent from inside checkWithdrawable with prepay "1".
     */
    private fun submitWithdraw(mode: Int) {
        if (checkWithdrawable() && selectedRule != null) {
            if (mode == 1) {
                skipVerify = true
            }
            withdraw("" + selectedRule!!.withdraw_id, "" + mode)
        }
    }


    /**
     * Receives the YiDun token pair and passes it on for server verification.
     */
    fun onPhoneVerified(token: String?, accessToken: String?) {
        if (isFragmentInvalid) {
            return
        }
        verifyCaptchaOnServer(token, accessToken)
    }

    /**
     * Ignores its arguments and opens MessageAuthActivity for the WITHDRAW position.
     */
    fun onAuthFailed(token: String?, accessToken: String?) {
        if (isFragmentInvalid) {
            return
        }
        startMessageAuth()
    }

    /**
     * Needs a logged-in user. An empty token or access token counts as failure and opens message
     * verification; otherwise both go to the server.
     */
    private fun startYiDunAuth() {
        if (isFragmentInvalid) {
            return
        }
        if (!LoginChecker.isLoggedIn()) {
            return
        }
        val instance = YiDunAuthUtil.getInstance()
        instance.setCallback { token: String?, accessToken: String? ->
            if (TextUtils.isEmpty(token) || TextUtils.isEmpty(accessToken)) {
                onAuthFailed("", "")
            } else {
                onPhoneVerified(token, accessToken)
            }
        }
        instance.start()
    }

    /**
     * Shown for large captcha rules. The wallet's zysm, when present, is rendered as HTML. The
     * verify button closes this dialog and opens the captcha.
     */
    private fun showVerifyDialog() {
        val v = CommonDialog(activity!!, true)
        v.setCanceledOnTouchOutside(true)
        @SuppressLint("InflateParams") val dialogView = View.inflate(activity, R.layout.dialog_withdraw_verify, null)
        val msgTv = dialogView.findViewById<TextView>(R.id.tv_msg)
        val verifyBtn = dialogView.findViewById<Button>(R.id.verify_btn)
        val closeIv = dialogView.findViewById<ImageView>(R.id.closeIv)
        if (userWallet != null && !TextUtils.isEmpty(userWallet!!.zysm)) {
            msgTv.text = Html.fromHtml(userWallet!!.zysm)
        }
        verifyBtn.setOnClickListener {
            try {
                SoundEffectPlayer.playButtonClickSound()
                v.dismiss()
                showCaptcha()
            } catch (e: Exception) {
            }
        }
        closeIv.setOnClickListener { v.dismiss() }
        v.setView(dialogView)
        if (!v.isShowing()) {
            v.show()
        }
    }

    /**
     * Wraps the rule's stored error message in a RuleBean for TxFailDialogFragment.
     */
    private fun showWithdrawFailed(error: String?) {
        val bean = RuleBean()
        bean.setTitle("转账失败")
        bean.setContent(error)
        showFailDialog(bean)
    }

    /**
     * Entry point for list taps. Ready rules (2) with jlsp_num above 0 first go through the ad
     * transition and reward video. Failed rules (4) show their error. Pending rules (1) call
     * showResultDialog(3), which returns before showing a dialog. Other statuses do nothing, but
     * the rule is still stored as selectedRule.
     */
    private fun onWithdrawItemClick(view: View?) {
        val rule = view!!.getTag(R.id.tagId) as UserWalletRuleListBean

        selectedRule = rule
        if (rule.withdraw_status == 2) {
            if (rule.jlsp_num > 0) {
                showAdTransition()
            } else {
                startWithdraw()
            }
        } else if (rule.withdraw_status == 4) {
            showWithdrawFailed(rule.withdraw_error_msg)
        }else if (rule.withdraw_status == 1) {
            showResultDialog(3)
        }
    }

    /**
     * The list always shows level rules and the bottom bar shows normal rules. With both lists
     * empty, the empty state replaces everything and the method stops. With only the level list
     * empty, the empty state replaces the list while the bottom bar and ready check still run.
     */
    private fun refreshUi() {
        if (isFragmentInvalid) {
            return
        }
        // Set before any list checks, so the balance updates even when there are no tasks.
        goldText.text = getString(R.string.money, "" + userWallet!!.money)
        val normalWithdraw = userWallet!!.normal_withdraw
        val levelWithdraw = userWallet!!.level_withdraw
        ruleList = levelWithdraw.rule_list
        if ((normalWithdraw.rule_list == null || normalWithdraw.rule_list.size == 0) &&
            (levelWithdraw.rule_list == null || levelWithdraw.rule_list.size == 0)
        ) {
            bottomContentLayout.visibility = View.GONE
            taskRecyclerView.visibility = View.GONE
            emptyLayout.visibility = View.VISIBLE
            emptyDescText.text = "暂无提现任务"
            return
        }
        if (levelWithdraw.rule_list != null && levelWithdraw.rule_list.size != 0) {
            initTaskList()
        } else {
            taskRecyclerView.visibility = View.GONE
            emptyLayout.visibility = View.VISIBLE
            emptyDescText.text = "暂无极速提现任务"
        }
        showBottomView()
        checkReadyRules()
    }

    /**
     * Returns true only when the rule can be submitted with no extra step. Every other branch
     * shows a message, submits by itself or starts a verifier, then returns false. Checks run in
     * this order: missing wallet, rule or normal_withdraw; empty normal list; insufficient
     * balance; captcha; phone verification; account status 2. Example: rule money 1.0 against
     * wallet money 0.5 gives code 1, which is only a toast.
     */
    private fun checkWithdrawable(): Boolean {
        if (userWallet == null || selectedRule == null || userWallet!!.normal_withdraw == null) {
            showResultDialog(2)
            return false
        }
        val normalList = userWallet!!.normal_withdraw.rule_list
        val ruleMoney = selectedRule!!.getMoney()

        if (normalList != null && !normalList.isEmpty()) {
            if (ruleMoney > userWallet!!.getMoney()) {
                showResultDialog(1)
            } else if (selectedRule!!.isIs_verify_captcha) {
                if (skipVerify) {
                    withdraw("" + selectedRule!!.withdraw_id, "1")
                } else if (!userWallet!!.isCaptcha_verify_out) {
                    if (selectedRule!!.isIs_big) {
                        showVerifyDialog()
                    } else {
                        // 小额单独弹出验证码
                        showCaptcha()
                    }
                } else {
                    ToastUtils.showTips(userWallet!!.captcha_verify_out_text)
                }
            } else if (selectedRule!!.is_verify_phone != 0) {
                startYiDunAuth()
            } else {
                if (userWallet!!.status == 2) {
                    showResultDialog(5)
                } else {
                    return true
                }
            }
        } else {
            showResultDialog(2)
        }
        return false
    }

    /**
     * Sets the global loading flag, which dismissSafely and onDismiss clear. Without a captcha_id
     * the method returns early, after the listener has been built.
     */
    fun showCaptcha() {
        AppSettings.instance.loading = true

        if (captchaListener == null) {
            captchaListener = object : CaptchaListener {
                override fun onReady() {
                    Logger.d(this@TxTaskDialogNewFragment.tag, "YiDunVerify onReady")
                }

                override fun onValidate(result: String?, validate: String?, message: String?) {
                    Logger.d(
                        this@TxTaskDialogNewFragment.tag,
                        "YiDunVerify result = $result validate = $validate msg = $message"
                    )
                    // A non-empty validate token is sent for server checking with the rule's
                    // captcha_id; an empty one cancels the pending verification.
                    if (!TextUtils.isEmpty(validate)) {
                        Logger.d(this@TxTaskDialogNewFragment.tag, "YiDunVerify 验证成功 ")
                        if (selectedRule != null) {
                            submitCaptchaResult(validate, selectedRule!!.captcha_id)
                        }
                    } else {
                        Logger.d(this@TxTaskDialogNewFragment.tag, "YiDunVerify 验证失败 ")
                        onCaptchaFailed()
                    }
                }

                override fun onError(code: Int, msg: String?) {
                    Logger.d(this@TxTaskDialogNewFragment.tag, "YiDunVerify code = $code msg = $msg")
                }

                override fun onClose(closeType: Captcha.CloseType?) {
                    if (closeType == Captcha.CloseType.USER_CLOSE) {
                        Logger.d(this@TxTaskDialogNewFragment.tag, "YiDunVerify onClose 用户关闭验证码 ")
                    } else if (closeType == Captcha.CloseType.VERIFY_SUCCESS_CLOSE) {
                        Logger.d(this@TxTaskDialogNewFragment.tag, "YiDunVerify onClose 校验通过，流程自动关闭 ")
                    } else if (closeType == Captcha.CloseType.TIP_CLOSE) {
                        Logger.d(this@TxTaskDialogNewFragment.tag, "YiDunVerify onClose loading关闭")
                    }
                }
            }
        }
        if (selectedRule == null || TextUtils.isEmpty(selectedRule!!.captcha_id)) {
            return
        }
        val captchaId = selectedRule!!.captcha_id
        val expectedModeType = CaptchaConfiguration.ModeType.MODE_CAPTCHA
        // A verify_mode equal to the string form of MODE_CAPTCHA selects the visible captcha. Any
        // other value, including null, selects MODE_INTELLIGENT_NO_SENSE.
        val isModeCaptcha = expectedModeType.toString() == selectedRule!!.verify_mode
        Logger.d(tag, "YiDunVerify captchaId = $captchaId isModeCaptcha = $isModeCaptcha")
        val modeType = if (isModeCaptcha) expectedModeType else CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE
        val captchaConfig =
            CaptchaConfiguration.Builder()
                .captchaId(captchaId)
                .size("small")
                .mode(modeType)
                .listener(captchaListener)
                .timeout(10000L)
                .build(activity)
        // The shared Captcha instance is configured with this rule's settings each time, including
        // a 10000 ms timeout, and validate then starts the check.
        Captcha.getInstance().init(captchaConfig).validate()
    }


    /**
     * The position extra is EventType.WITHDRAW, the same value onUserVerityEvent filters on.
     */
    private fun startMessageAuth() {
        val intent = Intent(activity, MessageAuthActivity::class.java)
        intent.putExtra("position", EventType.WITHDRAW)
        activity!!.startActivity(intent)
    }

    /**
     * Cancels through the same lazily created helper that submitCaptchaResult uses.
     */
    private fun onCaptchaFailed() {
        if (txAuthHelper == null) {
            txAuthHelper = WithdrawAuthHelper(this)
        }
        txAuthHelper!!.cancelVerify()
    }

    /**
     * The flow continues to startWithdraw only when the reward video reports success; a failure
     * leaves it stopped.
     */
    private fun showAdTransition() {
        ADTransitionDialog.showADTransitionDialog(activity) {
            RewardSingleNewPresenter.getInstance(activity!!)
                .showRewardVideo(activity!!, "提现弹窗极速提现btn", object : RewardSingleNewPresenter.RewardCallback {
                    override fun success() {
                        startWithdraw()
                    }

                    override fun onFail() {}
                })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The check avoids registering twice if onCreate runs again. Unregistering happens in
        // dismissSafely or onDismiss.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Shows the dialog, then stretches its window to fill the screen from the top, with a 0.7 dim
     * and a transparent background, so the layout draws its own panel. The back key is consumed
     * and closes through dismissSafely, so the cleanup runs.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog = getDialog()
        dialog!!.show()
        activity = getActivity()
        if (this.dialog != null && activity != null) {
            this.dialog!!.setCanceledOnTouchOutside(true)
            this.dialog!!.setCancelable(true)
            val window = this.dialog!!.window!!
            val params = window.attributes
            activity!!.windowManager.defaultDisplay
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            params.gravity = Gravity.TOP
            window.attributes = params
            window.setDimAmount(0.7f)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        rootLayout = inflater.inflate(R.layout.dialog_tx_task_new, container, false) as FrameLayout
        initViews(rootLayout!!)
        getDialog()!!.setOnKeyListener(object : DialogInterface.OnKeyListener {
            override fun onKey(
                dialog: DialogInterface,
                keyCode: Int,
                event: KeyEvent
            ): Boolean {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismissSafely()
                    return true
                }
                return false
            }
        })
        return rootLayout
    }

    /**
     * isDialogShown is cleared every time. The loading flag, the listener and the unregister step
     * depend on the registration check.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        isDialogShown = false
        if (EventBus.getDefault().isRegistered(this)) {
            AppSettings.instance.loading = false
            dismissListener?.onDismiss()
            EventBus.getDefault().unregister(this)
        }
    }


    /**
     * Delivered on the main thread; only events whose position is WITHDRAW resume the withdrawal.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserVerityEvent(e: UserVerifyEvent?) {
        if (isFragmentInvalid) {
            return
        }
        if (e != null && e.position == EventType.WITHDRAW) {
            onPhoneVerifySuccess()
        }
    }

    /**
     * The position must equal the string form of EventType.WITHDRAW, which is what requestWxBind
     * passes. The code must also be non-empty before it is submitted to finish binding.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWxEvent(e: WxAuthEvent?) {
        if (isFragmentInvalid) {
            return
        }
        if (bindWxPresenter != null && e != null && !TextUtils.isEmpty(e.code) && TextUtils.equals(
                e.position,
                "" + EventType.WITHDRAW
            )
        ) {
            bindWxPresenter!!.submitCode(e.code)
        }
    }

    /**
     * A load error shows a toast when the host is valid and always closes the dialog, since
     * nothing can be shown without a wallet.
     */
    private fun loadUserWallet() {
        if (userWalletPresenter == null) {
            userWalletPresenter = WalletRepository(object : ResultCallback2<UserWalletBean> {
                override fun onSuccess(data: UserWalletBean, status: Int) {
                    userWallet = data
                    refreshUi()
                }
                override fun onError(error: String, code: Int) {
                    if (!isFragmentInvalid) {
                        ToastUtils.showError(error)
                    }
                    dismissSafely()
                }
            })
        }
        userWalletPresenter!!.load(userId)
    }

    /**
     * The server accepted the captcha. The rule's captcha flag is cleared locally, so the next
     * checkWithdrawable skips the captcha branch.
     */
    fun onCaptchaVerified() {
        Logger.d(tag, "YiDunVerify Success 服务端校验通过 ")
        if (isFragmentInvalid) {
            return
        }
        if (selectedRule != null) {
            selectedRule!!.isIs_verify_captcha = false
        }
        submitWithdraw(1)
    }

    /**
     * Marks the rule transferring (5) locally, so its row shows the new state without a reload.
     * contact_tips 1 opens the success dialog; any other value opens the code 2 status dialog. A
     * WithdrawEvent is posted in both cases.
     */
    fun onWithdrawSuccess(bean: UserWithdrawResultBean) {
        val rule = selectedRule
        if (rule != null && taskAdapter != null) {
            rule.withdraw_status = 5
            taskAdapter!!.notifyDataSetChanged()
        }
        if (bean.contact_tips == 1) {
            showWithdrawSuccessDialog(bean)
        } else {
            showResultDialog(2)
        }
        EventBus.getDefault().post(WithdrawEvent("TxTaskDialog", EventType.WITHDRAW))
    }

    /**
     * With a selected rule, is_verify_phone is zeroed so the resubmit passes the phone gate.
     * Without one, the wallet is reloaded and the user is told to continue.
     */
    fun onPhoneVerifySuccess() {
        if (isFragmentInvalid) {
            return
        }
        val rule = selectedRule
        if (rule != null) {
            rule.is_verify_phone = 0
            submitWithdraw(1)
        } else {
            loadUserWallet()
            ToastUtils.showTips("恭喜认证成功，请继续提现！")
        }
    }

    /**
     * Requires selectedRule. On success it shows the change-success dialog, reloads the wallet and
     * posts a WithdrawEvent; errors only show a toast.
     */
    fun bindAliPay(money: String) {
        if (winRedModel == null) {
            winRedModel = WinRedModel(object : ResultCallback2<Any> {
                override fun onSuccess(data: Any, status: Int) {
                    showChangeSuccessDialog()
                    loadUserWallet()
                    EventBus.getDefault().post(WithdrawEvent("TxTaskDialog", EventType.WITHDRAW))
                }

                override fun onError(error: String, code: Int) {
                    ToastUtils.showError(error)
                }
            })
        }
        winRedModel!!.load(money, selectedRule!!.withdraw_id.toString())
    }

    /**
     * Marks WeChat as bound on the cached wallet and resubmits without reloading; without a
     * wallet, it reloads and shows a success toast.
     */
    fun onWxBound(wechatBean: WechatBean?) {
        if (isFragmentInvalid) {
            return
        }
        if (userWallet != null) {
            userWallet!!.isBind_wx = true
            submitWithdraw(1)
        } else {
            loadUserWallet()
            ToastUtils.showSuccess("绑定成功！")
        }
    }

    /**
     * Errors reported through ResultCallback2, including the failed-captcha case from onSuccess
     * with code 101, become a toast; action is not used.
     */
    override fun onError(error: String, action: Int) {
        if (isFragmentInvalid) {
            return
        }
        ToastUtils.showError(error)
    }

    /**
     * Runs in this order: clear the verifying flag, notify the listener, unregister from EventBus,
     * then dismiss allowing state loss. onDismiss runs the same cleanup only if it has not run
     * here already.
     */
    fun dismissSafely() {
        AppSettings.instance.loading = false
        isDialogShown = false
        if (dismissListener != null) {
            dismissListener!!.onDismiss()
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // Allowing state loss lets this run from asynchronous callbacks after the host has saved
        // its state; any exception is printed.
        try {
            dismissAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Alipay counterpart of onWxBound: the cached wallet is marked bound and the rule is
     * resubmitted, or the wallet is reloaded when there is none.
     */
    fun onZfbBound() {
        if (userWallet != null) {
            userWallet!!.isBind_zfb = true
            submitWithdraw(1)
        } else {
            loadUserWallet()
            ToastUtils.showSuccess("绑定成功！")
        }
    }

    /**
     * Opens the Alipay authorization; onZfbBound receives a successful result.
     */
    fun startAliPayAuth() {
        if (zfbAuthPresenter != null) {
            zfbAuthPresenter!!.show()
        }
    }

    /**
     * Amounts below 0.3 are paid to Alipay (payType 2) and all others to WeChat (payType 1). An
     * unbound account opens the matching bind popup and stops. Example: 0.2 needs Alipay and 0.5
     * needs WeChat. payType is set only here.
     */
    fun startWithdraw() {
        if (userWallet == null || selectedRule == null || isFragmentInvalid) {
            return
        }
        if (selectedRule!!.money < 0.3) {
            payType = 2
            if (!userWallet!!.isBind_zfb) {
                showAliPayBindPopup((selectedRule!!.money * 1.0).toFloat())
                return
            }
        } else {
            payType = 1
            if (!userWallet!!.isBind_wx) {
                showWxBindPopup((selectedRule!!.money * 1.0).toFloat())
                return
            }
        }
        submitWithdraw(1)
    }

    /**
     * Receives the YiDun token and access token from onPhoneVerified and sends them with userId.
     * Only status 211 counts as verified; other success statuses are ignored. On error, YiDun is
     * reinitialised with the activity before the error is toasted.
     */
    fun verifyCaptchaOnServer(captchaValidate: String?, accessToken: String?) {
        PhoneAuthVerifier(object : ResultCallback2<Any?> {
            override fun onSuccess(data: Any?, status: Int) {
                if (isFragmentInvalid) {
                    return
                }
                if (status == 211) {
                    onPhoneVerifySuccess()
                }
            }

            override fun onError(error: String, status: Int) {
                if (isFragmentInvalid) {
                    return
                }
                YiDunAuthUtil.getInstance().init(activity!!)
                ToastUtils.showError(error)
            }
        }).verifyServer(userId, captchaValidate, accessToken)
    }

    /**
     * Set by startWithdraw to 1 for WeChat or 2 for Alipay; it is 0 until then. Sent with every
     * withdraw request and read by the success dialog.
     */
    private var payType = 0
    /**
     * The presenter is created once and reused. A reply with prepay "1" turns skipVerify off and
     * reruns the checks in mode 2, so the verifier steps can run. A reply with risk 2 opens the
     * status 4 dialog. Any other reply counts as success.
     */
    fun withdraw(ruleId: String, prepay: String) {
        if (withdrawPresenter == null) {
            withdrawPresenter = WithdrawRepository(object : ResultCallback2<UserWithdrawResultBean> {
                override fun onSuccess(bean: UserWithdrawResultBean, code: Int) {
                    if (isFragmentInvalid) {
                        return
                    }
                    if("1" == bean.prepay){
                        skipVerify = false
                        submitWithdraw(2)
                    }else if(bean.risk == 2){
                        showStatusDialog(4,bean.risk_tips)
                    } else {
                        onWithdrawSuccess(bean)
                    }
                }

                override fun onError(error: String, code: Int) {
                    // Error code 11007 opens the non-cancelable status 4 dialog before the
                    // validity check that other errors go through; other errors are toasted.
                    if (code == 11007) {
                        showStatusDialog(4, error)
                    } else {
                        if (isFragmentInvalid) {
                            return
                        }
                        ToastUtils.showError(error)
                    }
                }
            })
        }
        withdrawPresenter!!.submit(
            ruleId,
            prepay,
            "",
            "" + payType
        )
    }

    /**
     * Stores the server's out-of-attempts flag on the cached wallet, so checkWithdrawable stops
     * offering the captcha. When the limit is reached, the Captcha instance is destroyed.
     * Non-empty tip text is saved and toasted.
     */
    fun reportVerifyError(data: YiDunVerifyErrorBean?) {
        Logger.d(tag, "YiDunVerify reportYiDunVerifyErrorSuccess")
        if (isFragmentInvalid) {
            return
        }
        val wallet = userWallet
        if (data == null || wallet == null) {
            return
        }
        val isOut = data.isCaptchaVerifyOut
        wallet.isCaptcha_verify_out = isOut
        if (isOut) {
            try {
                Captcha.getInstance().destroy()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (!TextUtils.isEmpty(data.captchaVerifyOutText)) {
            val tips = data.captchaVerifyOutText
            wallet.captcha_verify_out_text = tips
            ToastUtils.showTips(tips)
        }
        Logger.d(
            tag,
            "YiDunVerify isCaptchaVerifyOut = " + isOut + " tips = " + data.captchaVerifyOutText
        )
    }

    /**
     * Receives results as this fragment's ResultCallback2 and dispatches by type. A positive
     * YiDunVerifyBean continues the withdrawal, a negative one becomes an error toast, and a
     * YiDunVerifyErrorBean updates the attempt limit. Other types are ignored.
     */
    override fun onSuccess(data: Any?, status: Int) {
        if (data is YiDunVerifyBean) {
            Logger.i("YiDunVerify Model", " success ")
            val verifyBean = data
            if (verifyBean.isResult) {
                onCaptchaVerified()
            } else {
                onError("验证失败，请重新验证!", 101)
            }
        }
        if (data is YiDunVerifyErrorBean) {
            Logger.i("YiDunVerify Model", "reportYiDunVerifyErrorSuccess ")
            reportVerifyError(data)
        }
    }

    /**
     * True while the host is missing, destroyed or finishing, or while the fragment is not added
     * or is detached. Callbacks check it before touching views or dialogs.
     */
    protected val isFragmentInvalid: Boolean
        get() = activity == null || activity!!.isDestroyed || activity!!.isFinishing || !isAdded || isDetached

    /**
     * Created once and reused for every failure message.
     */
    private var failDialog: TxFailDialogFragment? = null

    /**
     * Requires login. The dismiss listener is set on every call, so closing the failure dialog
     * resubmits the selected rule in mode 1.
     */
    fun showFailDialog(message: RuleBean) {
        if (!LoginChecker.isLoggedIn()) {
            return
        }
        if (failDialog == null) {
            failDialog = TxFailDialogFragment.newInstance()
        }
        if (!failDialog!!.isShowing) {
            failDialog!!.showWith(childFragmentManager, "TxTaskDialogFragment", message)
        }
        failDialog!!.setDismissListener(object : DismissListener {
            override fun onDismiss() {
                submitWithdraw(1)
            }
        })
    }

    /**
     * The code picks the text and the button action: 0 bind WeChat; 2 and unknown codes a submit
     * failure; 4 a non-cancelable warning whose button exits the app; 5 an account problem; 6 the
     * daily limit; 8 request submitted, whose button also closes this fragment. Codes 1 and 3 set
     * text and return before showing, and 1 shows a toast instead. Only code 4 uses message, with
     * default text when it is empty.
     */
    fun showStatusDialog(code: Int, message: String?) {
        val v = CommonDialog(activity!!, true)

        if (code == 4) {
            v.setCancelable(false)
            v.setCanceledOnTouchOutside(false)
        } else {
            v.setCancelable(true)
            v.setCanceledOnTouchOutside(true)
        }

        @SuppressLint("InflateParams") val dialogView = View.inflate(activity, R.layout.dialog_withdraw, null)
        val dialogTitleTv = dialogView.findViewById<TextView>(R.id.titleTv)
        val dialogContentTv = dialogView.findViewById<TextView>(R.id.contentTv)
        val dialogClose = dialogView.findViewById<ImageView>(R.id.close_btn)
        val dialogSubmitBtn = dialogView.findViewById<TextView>(R.id.submitBtnTv)
        if (code == 0) {
            dialogSubmitBtn.text = "立即绑定"
            dialogContentTv.text = "红包直接提现至微信账户\n请先绑定微信"
        } else if (code == 1) {
            dialogSubmitBtn.text = "做任务"
            dialogContentTv.text = "账户余额不足"
            ToastHelper.show("账户余额不足", true)
            return
        } else if (code == 3) {
            dialogSubmitBtn.text = "做任务"
            dialogContentTv.text = "请先完成任务"
            return
        } else if (code == 2) {
            dialogSubmitBtn.text = "知道了"
            dialogContentTv.text = "提交失败，请稍后再试\n如有疑问，可联系客服"
        } else if (code == 4) {
            dialogTitleTv.visibility = View.VISIBLE
            dialogTitleTv.text = "温馨提示"
            dialogSubmitBtn.text = "退出App"
            dialogContentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            if (TextUtils.isEmpty(message)) {
                dialogContentTv.text = "系统检测账号状态异常"
            } else {
                dialogContentTv.text = message
            }
        } else if (code == 5) {
            dialogSubmitBtn.text = "知道了"
            dialogContentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            dialogContentTv.text = "系统检测账号状态异常，提现失败！\n如有疑问请联系软件下方客服QQ反馈。"
        } else if (code == 6) {
            dialogSubmitBtn.text = "好的"
            dialogContentTv.text = "今日提现次数超过限制！请明日再来"
        } else if (code == 8) {
            dialogSubmitBtn.text = "知道了"
            dialogContentTv.text = "提款申请提交成功\n请稍后查看你的微信余额"
        } else {
            dialogSubmitBtn.text = "知道了"
            dialogContentTv.text = "提交失败，请稍后再试\n如有疑问，可联系客服"
        }
        dialogSubmitBtn.setOnClickListener {
            try {
                SoundEffectPlayer.playButtonClickSound()
                // Every submit press closes the status dialog after its code-specific action.
                if (code == 0) {
                    requestWxBind()
                } else if (code == 4) {
                    AppNavigator.getInstance().finishAllActivities()
                } else if (code == 8) {
                    dismissSafely()
                }
                v.dismiss()
            } catch (e: Exception) {
            }
        }
        dialogClose.setOnClickListener {
            try {
                SoundEffectPlayer.playButtonClickSound()
                v.dismiss()
            } catch (e: Exception) {
            }
        }
        v.setView(dialogView)
        v.show()
    }

    /**
     * Passes an empty message, so code 4 falls back to its default text.
     */
    fun showResultDialog(code: Int) {
        showStatusDialog(code, "")
    }

    /**
     * Fallback when show fails. It sets DialogFragment's private mDismissed and mShownByMe as show
     * itself would, then adds the fragment with commitAllowingStateLoss. If a field cannot be
     * found or set, the stack trace is printed and the add still happens.
     */
    fun showAllowingStateLoss(manager: FragmentManager, tag: String?) {
        try {
            val dismissed = DialogFragment::class.java.getDeclaredField("mDismissed")
            dismissed.isAccessible = true
            dismissed[this] = false
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        try {
            val shownByMe = DialogFragment::class.java.getDeclaredField("mShownByMe")
            shownByMe.isAccessible = true
            shownByMe[this] = true
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

    /**
     * Passes the WITHDRAW position as text, so a WxAuthEvent carrying that same position is
     * accepted by onBindWxEvent.
     */
    fun requestWxBind() {
        if (bindWxPresenter != null) {
            bindWxPresenter!!.bindWechat("" + EventType.WITHDRAW)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): TxTaskDialogNewFragment {
            val fm = TxTaskDialogNewFragment()
            fm.arguments = Bundle()
            return fm
        }
    }
}
