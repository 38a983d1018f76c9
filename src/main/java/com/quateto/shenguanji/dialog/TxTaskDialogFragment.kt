/*
 * Shows a dialog pinned to the top of the screen that loads the user's wallet, lists tiered
 * withdrawal tasks with progress, and takes a chosen withdrawal through account binding, captcha
 * or phone checks and server submission. The wallet result goes to showWalletInfo, which fills the
 * task list and the bottom direct-withdraw bar. Tapping a task or that bar stores selectedRule and
 * calls bindAccountIfNeeded or onWithdrawAction. onWithdrawAction runs checkWithdrawConditions,
 * which submits, opens a verification step or shows a status dialog; the success callbacks update
 * the matching flag and call onWithdrawAction again. Because wallet, selectedRule, bindType and
 * firstAttempt are shared across these asynchronous callbacks, each step reads whatever rule the
 * user picked last.
 */
package com.quateto.shenguanji.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.binioter.guideview.GuideBuilder
import com.quateto.base.AppNavigator
import com.quateto.base.adapter.CommonRecyclerAdapter
import com.quateto.base.adapter.ItemViewHolder
import com.quateto.shenguanji.R
import com.quateto.shenguanji.model.WalletRepository
import com.quateto.shenguanji.model.WithdrawRepository
import com.garrilix.common.widget.TextProgressBar
import com.quateto.utils.MoneyFormatter
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.ad.msdk.presenter.RewardSingleNewPresenter
import com.garrilix.common.app.AppSettings
import com.garrilix.common.bean.RuleBean
import com.garrilix.common.bean.UserWalletBean
import com.garrilix.common.bean.UserWalletItemBean
import com.garrilix.common.bean.UserWalletRuleListBean
import com.garrilix.common.bean.UserWithdrawResultBean
import com.garrilix.common.bean.WechatBean
import com.garrilix.common.bean.YiDunVerifyBean
import com.garrilix.common.bean.YiDunVerifyErrorBean
import com.garrilix.common.dialog.CommonDialog
import com.garrilix.common.event.EventType
import com.garrilix.common.event.UserVerifyEvent
import com.garrilix.common.event.WithdrawEvent
import com.garrilix.common.event.WxAuthEvent
import com.garrilix.common.helper.txauth.MessageAuthActivity
import com.garrilix.common.helper.txauth.PhoneAuthVerifier
import com.garrilix.common.helper.txauth.WithdrawAuthHelper
import com.garrilix.common.helper.txauth.YiDunAuthUtil
import com.garrilix.common.widget.StrokeTextView
import com.garrilix.common.widget.XLinearLayoutManager
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaConfiguration
import com.netease.nis.captcha.CaptchaListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.Function2 as BooleanPairCallback
import unnamed.DismissListener
import unnamed.GuidePage as GuideListener
import unnamed.KeyValueStore
import unnamed.LoadingDialog
import unnamed.Logger
import unnamed.LoginChecker
import unnamed.PageListener
import unnamed.ResultCallback2
import com.garrilix.common.helper.ToastHelper as ToastUtil
import unnamed.UserManager
import unnamed.TxAuthListener as WechatCallback
import unnamed.WechatAuthHelper as WechatPresenter
import java.lang.reflect.Field

/**
 * Implements ResultCallback2<Any> so it can be handed to WithdrawAuthHelper; its own onSuccess and
 * onError handle YiDunVerifyBean and YiDunVerifyErrorBean results, alongside the click handling
 * for the close icon and the bottom withdraw button.
 */
class TxTaskDialogFragment : DialogFragment(), View.OnClickListener, ResultCallback2<Any> {
    private var userId: String? = null
    private var withdrawPresenter: WithdrawRepository? = null
    private var wechatPresenter: WechatPresenter? = null
    private var alipayPresenter: LoadingDialog? = null
    private var authHelper: WithdrawAuthHelper? = null
    private var rootView: FrameLayout? = null
    private var bottomLayout: View? = null
    private var goldTv: TextView? = null
    private var taskRecycler: RecyclerView? = null
    private var targetTextTv: TextView? = null
    private var targetProgress: TextProgressBar? = null
    private var targetTv: StrokeTextView? = null
    /**
     * Same list object as wallet.level_withdraw.rule_list, and it is handed to the adapter, so
     * changing a rule bean (such as setWithdraw_status) and then calling notifyDataSetChanged
     * redraws that row.
     */
    private var ruleList: MutableList<UserWalletRuleListBean>? = null
    private var taskAdapter: CommonRecyclerAdapter<UserWalletRuleListBean>? = null
    /**
     * The rule currently being withdrawn; set from a row tag in onTaskClick or from the bottom
     * button tag in handleClick, and read by every later step of the chain.
     */
    private var selectedRule: UserWalletRuleListBean? = null
    /**
     * Set to true on each onWithdrawAction(1) that passes the checks; the withdraw success handler
     * then uses it so that a prepay reply triggers exactly one follow-up onWithdrawAction(2).
     */
    private var firstAttempt = true
    private var wallet: UserWalletBean? = null
    /**
     * 1 selects the WeChat path and 2 the Alipay path, as seen in bindAccountIfNeeded and the
     * success dialog; it stays 0 until bindAccountIfNeeded first runs, and it is sent as the last
     * argument of every withdraw submit.
     */
    private var bindType = 0
    /**
     * Becomes true only after showWalletInfo has filled ruleList, and checkGuideForCurrentTask
     * does nothing before that.
     */
    private var loaded = false
    /**
     * Index of the last rule whose withdraw_status is 2, or -1 when there is none; it is
     * recomputed on each guide check.
     */
    private var currentTaskIndex = 0
    private var guideShowing = false
    private var guideRule: UserWalletRuleListBean? = null
    private var dialog: Dialog? = null
    private var activity: FragmentActivity? = null
    private var atmAdFragment: AtmWithDrawADDialogFragment? = null
    private var dismissListener: DismissListener? = null
    private var txFailDialogFragment: TxFailDialogFragment? = null
    private var walletPresenter: WalletRepository? = null
    private var captchaListener: CaptchaListener? = null
    /**
     * True from initViews until the dialog is dismissed, and returned by isShowing.
     */
    private var active = false
    private val logTag = "TxTaskDialogFragment"

    /**
     * Checked before nearly every UI action in the asynchronous callbacks, because those can
     * arrive after the host activity has finished or the fragment has been removed.
     */
    protected val isActivityInvalid: Boolean
        get() = activity == null || activity!!.isDestroyed || activity!!.isFinishing || !isAdded || isDetached

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The isRegistered guard keeps a second onCreate from registering twice, because EventBus
        // rejects a duplicate registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog = getDialog()
        activity = getActivity()
        // Window styling is applied only when both the dialog and the activity exist;
        // ColorDrawable(0) is fully transparent, so only the inflated layout shows over a 70% dim.
        if (dialog != null && activity != null) {
            dialog!!.setCanceledOnTouchOutside(true)
            dialog!!.setCancelable(true)
            val window = dialog!!.window
            val params = window!!.attributes
            // 48 is Gravity.TOP, so the dialog window is anchored to the top of the screen instead
            // of the centre.
            params.gravity = 48
            window.setAttributes(params)
            window.setDimAmount(0.7f)
            window.setBackgroundDrawable(ColorDrawable(0))
        }
        rootView = inflater.inflate(R.layout.dialog_tx_task, container, false) as FrameLayout
        initViews(rootView!!)
        // keyCode 4 is KEYCODE_BACK; it is consumed and routed through dismissFragment so the
        // loading flag, listener and EventBus cleanup run the same way as for the close icon.
        getDialog()!!.setOnKeyListener(object : DialogInterface.OnKeyListener {
            override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
                if (keyCode == 4) {
                    dismissFragment()
                    return true
                }
                return false
            }
        })
        return rootView!!
    }

    /**
     * Marks the dialog active, preloads ads, binds the views and starts the wallet request; userId
     * must be read before loadWalletInfo because the request uses it.
     */
    private fun initViews(view: View) {
        active = true
        AdPresenter.getInstance(activity!!).preload()
        val closeIv = view.findViewById<ImageView>(R.id.closeIv)
        goldTv = view.findViewById<TextView>(R.id.userGoldTv)
        taskRecycler = view.findViewById<RecyclerView>(R.id.taskRecyclerView)
        targetTextTv = view.findViewById<TextView>(R.id.txTargetTextTv)
        targetProgress = view.findViewById<TextProgressBar>(R.id.txTargetPb)
        targetTv = view.findViewById(R.id.txTargetTv) as StrokeTextView
        bottomLayout = view.findViewById<View>(R.id.bottomLay)
        closeIv.setOnClickListener(this)
        targetTv!!.setOnClickListener(this)
        taskRecycler!!.setLayoutManager(XLinearLayoutManager(activity))
        // With change animations off, the notifyDataSetChanged calls after a status change redraw
        // rows in place without the default cross-fade.
        if (taskRecycler!!.getItemAnimator() != null && taskRecycler!!.getItemAnimator() is DefaultItemAnimator) {
            (taskRecycler!!.getItemAnimator() as DefaultItemAnimator).setSupportsChangeAnimations(false)
        }
        userId = UserManager.getInstance().getUserId()
        loadWalletInfo()
        YiDunAuthUtil.getInstance().init(activity!!)
        initPresenters()
    }

    /**
     * Reuses one WalletRepository across calls, so later reloads (after binding or phone
     * verification) go through the same callbacks. A failed load shows the message only while the
     * activity is valid, but it always closes the dialog.
     */
    private fun loadWalletInfo() {
        if (walletPresenter == null) {
            walletPresenter = WalletRepository(object : ResultCallback2<UserWalletBean> {
                override fun onSuccess(response: UserWalletBean, requestCode: Int) {
                    wallet = response
                    showWalletInfo()
                }

                override fun onError(errMsg: String, errCode: Int) {
                    if (!isActivityInvalid) {
                        ToastUtil.showMessage(errMsg)
                    }
                    dismissFragment()
                }
            })
        }
        walletPresenter!!.load(userId)
    }

    /**
     * Both binding helpers forward success to this fragment's onWechatBound and onAlipayBound,
     * which resume the withdrawal; on failure each only shows a "binding failed" toast.
     */
    private fun initPresenters() {
        wechatPresenter = WechatPresenter(activity!!, object : WechatCallback {
            override fun onWechatBound(wechatBean: WechatBean?) {
                this@TxTaskDialogFragment.onWechatBound(wechatBean)
            }

            override fun onWechatBindFailed(errMsg: String?) {
                ToastUtil.showError("绑定失败！")
            }
        })
        alipayPresenter = LoadingDialog(activity!!, object : PageListener {
            override fun onAlipayBound() {
                this@TxTaskDialogFragment.onAlipayBound()
            }

            override fun onAlipayBindFailed(errMsg: String?) {
                ToastUtil.showError("绑定失败！")
            }
        })
    }

    /**
     * Shows the balance, keeps the task rules and marks the data loaded before building the list,
     * because the delayed guide check posted by setupTaskList reads loaded and ruleList.
     */
    private fun showWalletInfo() {
        if (isActivityInvalid) {
            return
        }
        goldTv!!.text = getString(R.string.money, MoneyFormatter.format(wallet!!.money))
        ruleList = wallet!!.level_withdraw.rule_list
        loaded = true
        setupTaskList()
        updateNormalWithdraw()
    }

    /**
     * Returns without an adapter when the rule list is null or empty, so the list stays blank and
     * no guide check is scheduled.
     */
    private fun setupTaskList() {
        if (ruleList == null || ruleList!!.isEmpty()) {
            return
        }
        taskAdapter = object : CommonRecyclerAdapter<UserWalletRuleListBean>(activity, R.layout.item_tx_task, ruleList) {
            override fun convert(vh: ItemViewHolder?, item: UserWalletRuleListBean?, position: Int) {
                val titleTv = vh!!.getView(R.id.taskTargetTextTv) as TextView
                val progressBar = vh.getView(R.id.taskTargetPb) as ProgressBar
                val targetTipsTv = vh.getView(R.id.taskTargetTipsTv) as TextView
                val txTargetIv = vh.getView(R.id.txTargetIv) as ImageView
                // The red dot shows only for rules with withdraw_status 2, the same status that
                // onTaskClick sends into bindAccountIfNeeded.
                vh.setVisible(R.id.dotIv, item!!.withdraw_status == 2)
                progressBar.visibility = View.VISIBLE
                progressBar.max = item.level
                // Progress is capped at the target: with level 5 and user_level 7 the bar shows 5
                // of 5.
                progressBar.progress = Math.min(item.user_level, item.level)
                if (!TextUtils.isEmpty(item.describe_text)) {
                    // 63 is Html.FROM_HTML_MODE_COMPACT; the HTML describe_text wins, and plain
                    // describe is used only when it is empty.
                    titleTv.text = Html.fromHtml(item.describe_text, 63)
                } else {
                    titleTv.text = item.describe
                }
                // The withdraw icon is disabled for statuses 3 and 5, and onWithdrawSuccess sets
                // status 5 so a finished rule cannot be tapped again.
                txTargetIv.isEnabled = (item.withdraw_status != 3) && (item.withdraw_status != 5)
                if (item.withdraw_status == 4) {
                    // Status 4 always shows the failure label, ahead of money_text, and the same
                    // status makes onTaskClick open the transfer-failed dialog.
                    targetTipsTv.text = "提现失败"
                } else if (item.money_text != null && !item.money_text.isEmpty()) {
                    targetTipsTv.text = item.money_text
                } else {
                    targetTipsTv.text = "???元"
                }
                // The icon's drawable level is the raw withdraw_status, so its look per status
                // comes from the level-list resource.
                txTargetIv.setImageLevel(item.withdraw_status)
                // The bound rule bean travels on the view tag so the shared click handler knows
                // which row was tapped.
                txTargetIv.setTag(R.id.tagId, item)
                txTargetIv.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        onTaskClick(v)
                    }
                })
            }
        }
        taskRecycler!!.setAdapter(taskAdapter)
        // Waits 500 ms after setting the adapter so rows have been laid out before the guide looks
        // for a child view.
        taskRecycler!!.postDelayed(object : Runnable {
            override fun run() {
                checkGuideForCurrentTask()
            }
        }, 500)
    }

    /**
     * Picks the rule to highlight with the spotlight guide, and shows the guide only when that
     * rule has reached its level and its id has not been recorded yet.
     */
    private fun checkGuideForCurrentTask() {
        if (!loaded) return

        val size = ruleList!!.size
        currentTaskIndex = -1

        // Later matches overwrite earlier ones, so with statuses [3, 2, 2, 1] the index ends at 2
        // and guideRule is the third rule.
        for (i in 0 until size) {
            val rule = ruleList!!.get(i)
            if (rule.withdraw_status == 2) {
                currentTaskIndex = i
                guideRule = rule
            }
        }

        // Skips the guide while user_level is below level, for example 3 of 5.
        if (guideRule == null || guideRule!!.user_level < guideRule!!.level) {
            return
        }

        // The stored value is a run of withdraw ids, each followed by an underscore, and it is
        // appended in the guide's onDismiss.
        val record = KeyValueStore.instance.getString("KEY_ANSWER_GUIDE_5", "")
        if (record!!.contains("" + guideRule!!.withdraw_id)) {
            return
        }
        scrollToCurrentTask()
    }

    private fun scrollToCurrentTask() {
        if (isActivityInvalid) {
            return
        }

        // Targets a child view only when the recycler currently holds more children than the
        // index; posting to that child waits for the layout pass after scrollToPosition, so the
        // view has real bounds.
        if (currentTaskIndex >= 0 && ruleList!!.size > currentTaskIndex) {
            taskRecycler?.scrollToPosition(currentTaskIndex)

            if ((taskRecycler?.childCount ?: 0) > currentTaskIndex) {
                val taskItem = taskRecycler!!.getChildAt(currentTaskIndex)
                taskItem.post {
                    showGuideAfterLayout(taskItem)
                }
            }
        }
    }

    private fun showGuideAfterLayout(targetView: View) {
        showGuideView(targetView)
    }

    @SuppressLint("ResourceType")
    private fun showGuideView(targetView: View?) {
        Logger.d(logTag, "showGuideView")
        // Three guards: a missing target, an invalid activity, or a guide already on screen each
        // stop it, so repeated checks cannot stack overlays.
        if (targetView == null) {
            return
        }
        if (isActivityInvalid) {
            return
        }
        if (guideShowing) {
            return
        }
        val builder = GuideBuilder()
        builder.setTargetView(targetView)
        builder.setHighTargetCorner(20)
        builder.setHighTargetPadding(10)
        builder.setExitAnimationId(R.anim.anim_fade_out)
        // Alpha 0 makes the mask fully transparent, so only the highlight around the target and
        // the added component are visible.
        builder.setAlpha(0)
        builder.setAutoDismiss(true)
        builder.setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
            // Dismissing the guide records the rule's id so it is not shown again: after ids 7 and
            // 12 the stored value reads "7_12_".
            override fun onDismiss() {
                guideShowing = false

                val key = "KEY_ANSWER_GUIDE_5"
                val store = KeyValueStore.instance
                val value = "${store.getString(key, "")}${guideRule!!.withdraw_id}_"
                store.putString(key, value)
            }

            override fun onShown() {
                guideShowing = true
            }

            override fun onSkip() {

            }

            override fun onHide() {

            }
        })

        builder.addComponent(GuideListener())
        val mask = builder.createGuide()
        // Mounts the guide inside rootView, so it lives within this dialog and not over the
        // activity's own content.
        mask.show(activity, rootView)
    }

    /**
     * Status 2 starts the binding and withdraw flow, status 4 shows the stored error message, and
     * status 1 shows the type-3 "finish the task first" dialog; other statuses do nothing.
     */
    private fun onTaskClick(v: View?) {
        selectedRule = v!!.getTag(R.id.tagId) as UserWalletRuleListBean
        if (selectedRule!!.withdraw_status == 2) {
            bindAccountIfNeeded()
        } else if (selectedRule!!.withdraw_status == 4) {
            showTransferFailed(selectedRule!!.withdraw_error_msg)
        } else if (selectedRule!!.withdraw_status == 1) {
            // 未达成
            showWithdrawStatusDialog(3)
        }
    }

    fun startAlipayBind() {
        if (alipayPresenter != null) {
            alipayPresenter!!.show()
        }
    }

    /**
     * The position string passed here is the one onBindWxEvent compares against, so only auth
     * results started from this dialog are submitted.
     */
    fun bindWechat() {
        if (wechatPresenter != null) {
            wechatPresenter!!.authWechat("" + EventType.TX_TASK)
        }
    }

    /**
     * Picks the payout account by amount: below 0.3 uses Alipay, 0.3 or more prefers WeChat. For
     * example, 0.5 with WeChat unbound but installed starts WeChat auth and returns; if WeChat is
     * not installed and Alipay is bound, bindType becomes 2 and the withdrawal goes ahead. Each
     * early return resumes through onWechatBound or onAlipayBound.
     */
    fun bindAccountIfNeeded() {
        if (wallet == null || selectedRule == null) return
        if (isActivityInvalid) {
            return
        }
        if (selectedRule!!.money < 0.3 && wallet!!.isBind_zfb) {
            bindType = 2
        } else if (selectedRule!!.money >= 0.3 && wallet!!.isBind_wx) {
            bindType = 1
        } else if (selectedRule!!.money < 0.3 && !wallet!!.isBind_zfb) {
            bindType = 2
            startAlipayBind()
            return
        } else if (wechatPresenter != null && wechatPresenter!!.isWechatInstalled() && !wallet!!.isBind_wx) {
            bindType = 1
            bindWechat()
            return
        } else if (wechatPresenter != null && wechatPresenter!!.isWechatInstalled() && wallet!!.isBind_wx) {
            bindType = 1
        } else if (!wallet!!.isBind_zfb) {
            bindType = 2
            startAlipayBind()
            return
        } else {
            bindType = 2
        }
        onWithdrawAction(1)
    }

    /**
     * The checks run before firstAttempt is reset, so in the captcha branch a type-2 call still
     * sees the false value set by the prepay reply.
     */
    private fun onWithdrawAction(withdrawType: Int) {
        if (checkWithdrawConditions() && selectedRule != null) {
            if (withdrawType == 1) {
                firstAttempt = true
            }
            submitWithdraw("" + selectedRule!!.getWithdraw_id(), "" + withdrawType)
        }
    }

    /**
     * Gates the submit in a fixed order: missing data, empty normal rules, balance below
     * selectedRule.money, captcha, phone verification, and account status 2. Only when all pass
     * does it return true; every other branch starts its own step or dialog and returns false.
     */
    private fun checkWithdrawConditions(): Boolean {
        if (wallet == null || selectedRule == null || wallet!!.normal_withdraw == null) {
            showWithdrawStatusDialog(2)
            return false
        }

        val normalWithdraw = wallet!!.normal_withdraw.rule_list
        val minWithdraw: Double = selectedRule!!.money

        if (normalWithdraw == null || normalWithdraw.isEmpty()) {
            showWithdrawStatusDialog(2)
            return false
        } else if (minWithdraw > wallet!!.money) {
            showWithdrawStatusDialog(1)
            return false
        } else if (selectedRule!!.isIs_verify_captcha) {
            if (firstAttempt) {
                submitWithdraw("" + selectedRule!!.getWithdraw_id(), "1")
            } else if (!wallet!!.isCaptcha_verify_out) {
                if (selectedRule!!.isIs_big) {
                    showNewVerifyDialog()
                } else {
                    startCaptchaVerify()
                }
            } else {
                ToastUtil.showTips(wallet!!.captcha_verify_out_text)
            }
            return false
        } else if (selectedRule!!.getIs_verify_phone() != 0) {
            startYiDunAuth()
            return false
        } else if (wallet!!.status == 2) {
            showWithdrawStatusDialog(5)
            return false
        }
        return true
    }

    /**
     * Builds the notice for big withdrawals: it shows wallet.zysm as HTML when present, and its
     * button closes the notice and starts the captcha.
     */
    private fun showNewVerifyDialog() {
        val customerDialog = CommonDialog(activity!!, true)
        customerDialog.setCanceledOnTouchOutside(true)
        val view = View.inflate(activity, R.layout.dialog_new_withdraw_verify, null)
        val msgTv = view.findViewById<TextView>(R.id.tv_msg)
        val verifyBtn = view.findViewById<Button>(R.id.verify_btn)
        val closeIv = view.findViewById<ImageView>(R.id.closeIv)
        if (wallet != null && !TextUtils.isEmpty(wallet!!.zysm)) {
            msgTv.text = Html.fromHtml(wallet!!.getZysm())
        }
        verifyBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (customerDialog != null) {
                    customerDialog.dismiss()
                }
                startCaptchaVerify()
            }
        })
        closeIv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (customerDialog != null) {
                    customerDialog.dismiss()
                }
            }
        })
        customerDialog.setView(view)
        if (!customerDialog.isShowing()) {
            customerDialog.show()
        }
    }

    /**
     * Needs a valid activity and a logged-in user. The one-tap result gives two strings: if both
     * are non-empty they are checked with the server, otherwise onAuthError opens the SMS code
     * screen.
     */
    private fun startYiDunAuth() {
        if (isActivityInvalid) {
            return
        }
        if (!LoginChecker.isLoggedIn()) {
            return
        }
        YiDunAuthUtil.getInstance().setCallback(object : BooleanPairCallback<String, String, kotlin.Unit> {
            override fun invoke(a: String, b: String): kotlin.Unit {
                if (!TextUtils.isEmpty(a) && !TextUtils.isEmpty(b)) {
                    onYiDunSuccess(a, b)
                } else {
                    onAuthError("", "")
                }
                return kotlin.Unit
            }
        })
        YiDunAuthUtil.getInstance().start()
    }

    /**
     * The listener is created once and reused for later captchas; a successful validate string
     * goes to the server with the rule's captcha_id, and an empty one goes to retryAuth.
     */
    fun startCaptchaVerify() {
        AppSettings.instance.loading = true
        if (captchaListener == null) {
            captchaListener = object : CaptchaListener {
                override fun onReady() {
                    Logger.d(logTag, "YiDunVerify onReady")
                }

                override fun onValidate(result: String?, validate: String?, message: String?) {
                    Logger.d(logTag, "YiDunVerify result = $result validate = $validate msg = $message")
                    if (!TextUtils.isEmpty(validate)) {
                        Logger.d(logTag, "YiDunVerify 验证成功 ")
                        if (selectedRule != null) {
                            submitCaptchaResult(validate, selectedRule!!.getCaptcha_id())
                        }
                    } else {
                        Logger.d(logTag, "YiDunVerify 验证失败 ")
                        retryAuth()
                    }
                }

                override fun onError(code: Int, message: String?) {
                    Logger.d(logTag, "YiDunVerify code = $code msg = $message")
                }

                override fun onClose(closeType: Captcha.CloseType?) {
                    if (closeType === Captcha.CloseType.USER_CLOSE) {
                        Logger.d(logTag, "YiDunVerify onClose 用户关闭验证码 ")
                    } else if (closeType === Captcha.CloseType.VERIFY_SUCCESS_CLOSE) {
                        Logger.d(logTag, "YiDunVerify onClose 校验通过，流程自动关闭 ")
                    } else if (closeType === Captcha.CloseType.TIP_CLOSE) {
                        Logger.d(logTag, "YiDunVerify onClose loading关闭")
                    }
                }
            }
        }
        // Without a selected rule or a captcha_id the captcha is not started, though the loading
        // flag set above stays true until the dialog is dismissed.
        if (selectedRule == null || TextUtils.isEmpty(selectedRule!!.getCaptcha_id())) {
            return
        }
        val captchaId = selectedRule!!.getCaptcha_id()
        // Uses MODE_CAPTCHA only when verify_mode equals that enum's string form; any other value,
        // including null, uses MODE_INTELLIGENT_NO_SENSE.
        var mode: CaptchaConfiguration.ModeType = CaptchaConfiguration.ModeType.MODE_CAPTCHA
        val isModeCaptcha = mode.toString() == selectedRule!!.verify_mode
        if (!isModeCaptcha) {
            mode = CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE
        }
        Logger.d(logTag, "YiDunVerify captchaId = $captchaId isModeCaptcha = $isModeCaptcha")
        // The small captcha with a 10000 ms timeout reports back to captchaListener; init and
        // validate run on the shared Captcha instance each time.
        val config = CaptchaConfiguration.Builder().captchaId(captchaId).size("small").mode(mode).listener(captchaListener).timeout(10000).build(activity)
        val captcha = Captcha.getInstance().init(config)
        captcha.validate()
    }

    // Reports a failed captcha validation to the server
    private fun retryAuth() {
        // Created lazily and shared with submitCaptchaResult; it is built with this fragment,
        // whose onSuccess and onError handle the verification results.
        if (authHelper == null) {
            authHelper = WithdrawAuthHelper(this)
        }
        authHelper!!.cancelVerify()
    }

    private fun submitCaptchaResult(validate: String?, captchaId: String?) {
        if (authHelper == null) {
            authHelper = WithdrawAuthHelper(this)
        }
        authHelper!!.verify(validate, captchaId)
    }

    /**
     * Only request code 211 counts as phone verification success and continues the withdrawal. On
     * failure it runs the YiDunAuthUtil init with the activity again, as initViews did, and shows
     * the server message.
     */
    fun verifyMessageCode(phone: String?, code: String?) {
        PhoneAuthVerifier(object : ResultCallback2<Any?> {
            override fun onSuccess(response: Any?, requestCode: Int) {
                if (isActivityInvalid) {
                    return
                }
                if (requestCode == 211) {
                    onPhoneVerified()
                }
            }

            override fun onError(errMsg: String, errCode: Int) {
                if (isActivityInvalid) {
                    return
                }
                YiDunAuthUtil.getInstance().init(activity!!)
                ToastUtil.showMessage(errMsg)
            }
        }).verifyServer(userId, phone, code)
    }

    /**
     * Wraps the server's error message in a RuleBean titled "transfer failed"; closing that dialog
     * retries the withdrawal through showFailDialog's listener.
     */
    private fun showTransferFailed(msg: String?) {
        val bean = RuleBean()
        bean.setTitle("转账失败")
        bean.setContent(msg)
        showFailDialog(bean)
    }

    /**
     * Uses only the first normal_withdraw rule. A 10.0 target with a 3.6 balance sets max 10 and
     * progress 3, because both values are truncated to Int. The rule is stored as the button's tag
     * for handleClick.
     */
    private fun updateNormalWithdraw() {
        val normalWithdraw: UserWalletItemBean? = wallet!!.getNormal_withdraw()
        if (normalWithdraw != null && normalWithdraw.rule_list != null && !normalWithdraw.rule_list.isEmpty()) {
            bottomLayout!!.visibility = View.VISIBLE
            val rule = normalWithdraw.rule_list[0]
            targetTextTv!!.text = "余额满" + MoneyFormatter.format(rule.money) + "元可直接提现"
            targetProgress!!.max = rule.money.toInt()
            targetProgress!!.progress = Math.min(wallet!!.money, rule.money).toInt()
            targetTv!!.setTag(R.id.tagId, rule)
            targetTv!!.text = "提" + MoneyFormatter.format(rule.money) + "元"
        } else {
            bottomLayout!!.visibility = View.GONE
        }
    }

    /**
     * Any failed one-tap result falls back to the SMS screen, and the later UserVerifyEvent
     * carrying the same position leads back to onPhoneVerified.
     */
    fun onAuthError(msg: String?, responseBody: String?) {
        if (isActivityInvalid) {
            return
        }
        openMessageAuth()
    }

    private fun openMessageAuth() {
        val intent = Intent(activity, MessageAuthActivity::class.java)
        intent.putExtra("position", EventType.TX_TASK)
        activity!!.startActivity(intent)
    }

    fun onYiDunSuccess(phone: String?, code: String?) {
        if (isActivityInvalid) {
            return
        }
        verifyMessageCode(phone, code)
    }

    /**
     * Clears the phone flag only on this local rule bean so checkWithdrawConditions passes on the
     * retry; without a selected rule it reloads the wallet and asks the user to withdraw again.
     */
    fun onPhoneVerified() {
        if (isActivityInvalid) {
            return
        }
        if (selectedRule != null) {
            selectedRule!!.setIs_verify_phone(0)
            onWithdrawAction(1)
        } else {
            loadWalletInfo()
            ToastUtil.showTips("恭喜认证成功，请继续提现！")
        }
    }

    /**
     * Clearing is_verify_captcha makes the next check skip the captcha branch and submit.
     */
    fun onCaptchaVerified() {
        Logger.d(logTag, "YiDunVerify Success 服务端校验通过 ")
        if (isActivityInvalid) {
            return
        }
        if (selectedRule != null) {
            selectedRule!!.setIs_verify_captcha(false)
        }
        onWithdrawAction(1)
    }

    /**
     * Marks WeChat as bound locally and retries; without a wallet it reloads instead and only
     * reports the binding.
     */
    fun onWechatBound(wechatBean: WechatBean?) {
        if (isActivityInvalid) {
            return
        }
        if (wallet != null) {
            wallet!!.setBind_wx(true)
            onWithdrawAction(1)
        } else {
            loadWalletInfo()
            ToastUtil.showSuccess("绑定成功！")
        }
    }

    fun onAlipayBound() {
        if (wallet != null) {
            wallet!!.setBind_zfb(true)
            onWithdrawAction(1)
        } else {
            loadWalletInfo()
            ToastUtil.showSuccess("绑定成功！")
        }
    }

    /**
     * The two result types are checked independently. A verify bean whose result is false goes to
     * onError, which shows the retry message while the activity is valid.
     */
    override fun onSuccess(result: Any, requestCode: Int) {
        if (result is YiDunVerifyBean) {
            val bean = result
            Logger.i("YiDunVerify Model", " success ")
            if (bean.isResult()) {
                onCaptchaVerified()
            } else {
                onError("验证失败，请重新验证!", 101)
            }
        }
        if (result is YiDunVerifyErrorBean) {
            Logger.i("YiDunVerify Model", "reportYiDunVerifyErrorSuccess ")
            onVerifyErrorReported(result)
        }
    }

    override fun onError(errMsg: String, errCode: Int) {
        if (isActivityInvalid) {
            return
        }
        ToastUtil.showMessage(errMsg)
    }

    /**
     * Stores the lockout flag and text on the wallet, so the next captcha branch shows the text
     * instead of opening a captcha; when locked out the Captcha instance is destroyed and any
     * exception from that is only printed.
     */
    fun onVerifyErrorReported(bean: YiDunVerifyErrorBean?) {
        Logger.d(logTag, "YiDunVerify reportYiDunVerifyErrorSuccess")
        if (isActivityInvalid) {
            return
        }
        if (bean == null || wallet == null) {
            return
        }
        val isCaptchaVerifyOut: Boolean = bean.isCaptchaVerifyOut
        wallet!!.setCaptcha_verify_out(isCaptchaVerifyOut)
        if (isCaptchaVerifyOut) {
            try {
                Captcha.getInstance().destroy()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (!TextUtils.isEmpty(bean.getCaptchaVerifyOutText())) {
            val tips: String = bean.getCaptchaVerifyOutText()
            wallet!!.setCaptcha_verify_out_text(tips)
            ToastUtil.showTips(tips)
        }
        Logger.d(logTag, "YiDunVerify isCaptchaVerifyOut = $isCaptchaVerifyOut tips = ${bean.getCaptchaVerifyOutText()}")
    }

    /**
     * The repository and its callbacks are created once, so every submit reads the current
     * selectedRule and firstAttempt when its reply arrives.
     */
    fun submitWithdraw(withdrawId: String?, withdrawType: String?) {
        if (withdrawPresenter == null) {
            withdrawPresenter = WithdrawRepository(object : ResultCallback2<UserWithdrawResultBean> {
                override fun onSuccess(response: UserWithdrawResultBean, requestCode: Int) {
                    if (isActivityInvalid) return
                    // A prepay reply with jlsp_num above 0 first clears jlsp_num, so the ad dialog
                    // appears once per rule, and the ad path resumes with type 2; otherwise only
                    // the first attempt goes on to type 2.
                    if ("1" == response.prepay) {
                        if (selectedRule!!.jlsp_num > 0) {
                            selectedRule!!.setJlsp_num(0)
                            showAtmAdDialog("" + selectedRule!!.getMoney())
                            return
                        }
                        if (firstAttempt) {
                            firstAttempt = false
                            onWithdrawAction(2)
                        }
                    } else if (response.risk == 2) {
                        showWithdrawDialog(4, response.risk_tips)
                    } else {
                        onWithdrawSuccess(response)
                    }
                }

                override fun onError(errMsg: String, errCode: Int) {
                    // Error 11007 shows the blocking type-4 dialog even when the activity is
                    // invalid, because the validity check applies only to the plain toast branch.
                    if (errCode == 11007) {
                        showWithdrawDialog(4, errMsg)
                    } else {
                        if (isActivityInvalid) return
                        ToastUtil.showMessage(errMsg)
                    }
                }
            })
        }
        withdrawPresenter!!.submit(withdrawId, withdrawType, "", "" + bindType)
    }

    /**
     * Setting status 5 disables the row's icon on redraw; the WithdrawEvent is posted for other
     * screens whether or not a row was updated.
     */
    fun onWithdrawSuccess(result: UserWithdrawResultBean?) {
        if (selectedRule != null) {
            if (taskAdapter != null) {
                selectedRule!!.setWithdraw_status(5)
                taskAdapter!!.notifyDataSetChanged()
            }
        }
        EventBus.getDefault().post(WithdrawEvent("TxTaskDialog", EventType.TX_TASK))
        Logger.d("Answer-", "---post WithDrawSuccessEvent---")
        // contact_tips 1 shows the detailed success dialog; any other value shows the type-2
        // status dialog.
        if (result!!.contact_tips == 1) {
            showWithdrawSuccessDialog(result)
        } else {
            showWithdrawStatusDialog(2)
        }
    }

    private fun showWithdrawSuccessDialog(result: UserWithdrawResultBean?) {
        val customerDialog = CommonDialog(activity!!, true)
        customerDialog.setCanceledOnTouchOutside(true)
        val view = View.inflate(activity, R.layout.dialog_withdraw_cash, null)
        val rewordTv = view.findViewById<TextView>(R.id.titleTv)
        val moneyTv = view.findViewById<TextView>(R.id.moneyTv)
        val closeBtn = view.findViewById<ImageView>(R.id.close_btn)
        val nextTaskBtn = view.findViewById<ImageView>(R.id.submitIv)
        val taskMsgTv = view.findViewById<TextView>(R.id.targetTv)
        val taskTipsTv = view.findViewById<TextView>(R.id.tipsTv)
        val desTv = view.findViewById<TextView>(R.id.desTv)
        val topIv = view.findViewById<ImageView>(R.id.topIv)
        rewordTv.setText("提现已到账")
        // The icon and the wording follow bindType: 1 shows WeChat, and anything else shows
        // Alipay.
        topIv.setImageResource(if (bindType == 1) R.mipmap.dialog_icon_wechat_top else R.mipmap.icon_zhifubao_156)
        desTv.setText("请至" + (if (bindType == 1) "微信" else "支付宝") + "余额查看，1小时到账")
        moneyTv.setText("+" + result!!.money)
        if (!TextUtils.isEmpty(result.withdraw_tips)) {
            taskTipsTv.setText("收到一个新的提现任务")
            taskMsgTv.setText(Html.fromHtml(result.withdraw_tips, Html.FROM_HTML_MODE_COMPACT))
        } else {
            taskTipsTv.setText("提现任务")
            taskMsgTv.setText("已全部完成")
        }
        closeBtn.setOnClickListener(View.OnClickListener { customerDialog.dismiss() })
        nextTaskBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                customerDialog.dismiss()
                dismissFragment()
            }
        })
        // The views and listeners are prepared first, and the dialog is shown only if the activity
        // is still valid.
        if (isActivityInvalid) {
            return
        }
        customerDialog.setView(view)
        customerDialog.show()
    }

    /**
     * Reuses one ad fragment, whose withdraw button leads to the rewarded video; it is not shown
     * again while already showing.
     */
    private fun showAtmAdDialog(money: String?) {
        if (activity == null) {
            return
        }
        if (atmAdFragment == null) {
            atmAdFragment = AtmWithDrawADDialogFragment.newInstance()
            atmAdFragment!!.setOnWithdrawClick { showAtmAdVerify() }
        }
        if (!atmAdFragment!!.isShowing()) {
            atmAdFragment!!.show(getChildFragmentManager(), logTag, money)
        }
    }

    private fun showAtmAdVerify() {
        if (isActivityInvalid) {
            return
        }
        // Only a completed reward continues with a type-2 withdrawal; a failed video does nothing.
        RewardSingleNewPresenter.getInstance(activity!!).showRewardVideo(activity!!, "提现弹窗极速提现btn", object : RewardSingleNewPresenter.RewardCallback {
            override fun onFail() {
            }

            override fun success() {
                onWithdrawAction(2)
            }
        })
    }

    /**
     * Type 4 cannot be cancelled and its button closes all activities; type 0 starts WeChat
     * binding, type 8 closes this fragment, and unknown types fall back to the generic failure
     * text. Every button press also dismisses the dialog.
     */
    fun showWithdrawDialog(type: Int, msg: String?) {
        val myDialog = CommonDialog(activity!!, true)
        if (type == 4) {
            myDialog.setCancelable(false)
            myDialog.setCanceledOnTouchOutside(false)
        } else {
            myDialog.setCancelable(true)
            myDialog.setCanceledOnTouchOutside(true)
        }
        val view = View.inflate(activity, R.layout.dialog_withdraw, null)
        val titleTv = view.findViewById<TextView>(R.id.titleTv)
        val contentTv = view.findViewById<TextView>(R.id.contentTv)
        val closeButton = view.findViewById<ImageView>(R.id.close_btn)
        val submitButton = view.findViewById<TextView>(R.id.submitBtnTv)
        if (type == 0) {
            submitButton.text = "立即绑定"
            contentTv.text = "红包直接提现至微信账户\n请先绑定微信"
        } else if (type == 1) {
            submitButton.text = "做任务"
            contentTv.text = "账户余额不足"
        } else if (type == 3) {
            submitButton.text = "做任务"
            contentTv.text = "请先完成任务"
        } else if (type == 2) {
            submitButton.text = "知道了"
            contentTv.text = "提交失败，请稍后再试\n如有疑问，可联系客服"
        } else if (type == 4) {
            titleTv.visibility = View.VISIBLE
            titleTv.text = "温馨提示"
            submitButton.text = "退出App"
            contentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            if (TextUtils.isEmpty(msg)) {
                contentTv.text = "系统检测账号状态异常"
            } else {
                contentTv.text = msg
            }
        } else if (type == 5) {
            submitButton.text = "知道了"
            contentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            contentTv.text = "系统检测账号状态异常，提现失败！\n如有疑问请联系软件下方客服QQ反馈。"
        } else if (type == 6) {
            submitButton.text = "好的"
            contentTv.text = "今日提现次数超过限制！请明日再来"
        } else if (type == 8) {
            submitButton.text = "知道了"
            contentTv.text = "提款申请提交成功\n请稍后查看你的微信余额"
        } else {
            submitButton.text = "知道了"
            contentTv.text = "提交失败，请稍后再试\n如有疑问，可联系客服"
        }
        submitButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (type == 0) {
                    bindWechat()
                } else if (type == 4) {
                    AppNavigator.getInstance().finishAllActivities()
                } else if (type == 8) {
                    dismissFragment()
                }
                myDialog.dismiss()
            }
        })
        closeButton.setOnClickListener(View.OnClickListener { myDialog.dismiss() })
        myDialog.setView(view)
        myDialog.show()
    }

    fun showWithdrawStatusDialog(type: Int) {
        showWithdrawDialog(type, "")
    }

    /**
     * Mirrors the cleanup in dismissFragment, so the loading flag is cleared and EventBus is
     * unregistered even when the dialog is cancelled by touching outside.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        active = false
        AppSettings.instance.loading = false
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onClick(view: View?) {
        handleClick(view!!)
    }

    private fun handleClick(view: View) {
        when (view.id) {
            R.id.closeIv ->                 //移除dialog
                dismissFragment()
            R.id.txTargetTv -> {
                // The tag comes from updateNormalWithdraw; this path skips bindAccountIfNeeded, so
                // the submit uses whatever bindType the last binding choice left (0 before any).
                selectedRule = view.getTag(R.id.tagId) as UserWalletRuleListBean?
                if (selectedRule != null) {
                    onWithdrawAction(1)
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): TxTaskDialogFragment {
            // The arguments bundle is empty; nothing reads it in this fragment.
            val args = Bundle()
            val fragment = TxTaskDialogFragment()
            fragment.setArguments(args)
            return fragment
        }
    }

    /**
     * Resets the guide flag and removes any earlier instance before showing; if the normal show
     * throws, for example after state has been saved, it falls back to the state-loss-tolerant
     * path.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        guideShowing = false
        try {
            val transaction: FragmentTransaction = manager.beginTransaction()
            transaction.remove(this).commit()
            super.show(manager, tag)
        } catch (e: Exception) {
            showAllowingStateLoss(manager, tag)
        }
    }

    /**
     * Sets DialogFragment's private mDismissed to false and mShownByMe to true through reflection,
     * the same state a normal show sets, and then adds the fragment with commitAllowingStateLoss.
     * Reflection failures are only printed.
     */
    fun showAllowingStateLoss(manager: FragmentManager, tag: String?) {
        try {
            val dismissed: Field = DialogFragment::class.java.getDeclaredField("mDismissed")
            dismissed.setAccessible(true)
            dismissed.set(this, false)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        try {
            val shown: Field = DialogFragment::class.java.getDeclaredField("mShownByMe")
            shown.setAccessible(true)
            shown.set(this, true)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        val ft: FragmentTransaction = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

    /**
     * The shared close path: it clears the flags, notifies any dismiss listener, unregisters from
     * EventBus and dismisses with state loss allowed, printing any exception.
     */
    fun dismissFragment() {
        AppSettings.instance.loading = false
        active = false
        if (dismissListener != null) {
            dismissListener!!.onDismiss()
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        try {
            dismissAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shown only to logged-in users as a child fragment; the listener is attached on every call
     * and retries the withdrawal when that dialog closes.
     */
    fun showFailDialog(ruleBean: RuleBean?) {
        if (!LoginChecker.isLoggedIn()) {
            return
        }
        if (txFailDialogFragment == null) {
            txFailDialogFragment = TxFailDialogFragment.newInstance()
        }
        if (!txFailDialogFragment!!.isShowing()) {
            txFailDialogFragment!!.show(getChildFragmentManager(), "TxTaskDialogFragment", ruleBean)
        }
        txFailDialogFragment!!.setDismissListener(object : DismissListener {
            override fun onDismiss() {
                onWithdrawAction(1)
            }
        })
    }

    fun isShowing(): Boolean {
        return active
    }

    /**
     * Only WeChat auth codes tagged with the TX_TASK position that bindWechat passed are
     * submitted, so codes from other screens are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWxEvent(event: WxAuthEvent?) {
        if (isActivityInvalid) {
            return
        }
        if (wechatPresenter != null && event != null && !TextUtils.isEmpty(event.getCode()) && TextUtils.equals(event.getPosition(), "" + EventType.TX_TASK)) {
            wechatPresenter!!.submitCode(event.getCode())
        }
    }

    /**
     * Reached after the SMS screen that openMessageAuth started with the same position, and
     * continues the withdrawal through onPhoneVerified.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserVerityEvent(event: UserVerifyEvent?) {
        if (isActivityInvalid) {
            return
        }
        if (event != null && event.getPosition() == EventType.TX_TASK) {
            onPhoneVerified()
        }
    }
}
