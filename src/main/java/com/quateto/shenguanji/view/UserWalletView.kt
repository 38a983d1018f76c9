/*
 * Builds and runs a withdrawal screen. It inflates a layout and fills an amount grid, a
 * level-reward list, a channel list and a scrolling tip strip from a UserWalletBean that the
 * presenter delivers. It then walks the user through account binding, captcha and phone checks
 * before asking the presenter to withdraw. Control leaves through WithdrawPresenter calls such as
 * loadWallet, withdraw, bindWx/bindZfb, validateCaptcha and verifySuccess. It returns through the
 * public on… methods, which update wallet or selectedRule and usually re-enter submitWithdraw. The
 * fields wallet, selectedRule, withdrawType, captchaFirst and pendingAction are shared and changed
 * by adapters, listeners and callbacks alike. initView must run before anything else, and onDetach
 * must run to undo its EventBus registration.
 */
package com.quateto.shenguanji.view

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.quateto.base.AppNavigator
import com.quateto.base.adapter.CommonRecyclerAdapter
import com.quateto.base.adapter.ItemViewHolder
import com.quateto.shenguanji.R
import com.quateto.shenguanji.activity.AnswerActivity
import com.quateto.shenguanji.fragment.TxHistoryFragment
import com.quateto.utils.MoneyFormatter
import com.example.library_mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.common.app.AppSettings
import com.garrilix.common.bean.PayItemBean
import com.garrilix.common.bean.RuleBean
import com.garrilix.common.bean.UserWalletBean
import com.garrilix.common.bean.UserWalletRuleListBean
import com.garrilix.common.bean.UserWithdrawResultBean
import com.garrilix.common.bean.WechatBean
import com.garrilix.common.bean.YiDunVerifyErrorBean
import com.garrilix.common.dialog.CommonDialog
import com.garrilix.common.event.AdSkipEvent
import com.garrilix.common.event.EventType
import com.garrilix.common.event.WithdrawEvent
import com.garrilix.common.helper.txauth.MessageAuthActivity
import com.garrilix.common.helper.txauth.YiDunAuthUtil
import com.garrilix.common.widget.GridSpacingItemDecoration
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaConfiguration
import com.netease.nis.captcha.CaptchaListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdManager
import unnamed.KeyValueStore
import unnamed.LoginChecker
import unnamed.Logger
import unnamed.RewardDialogHelper
import unnamed.RuleCallback
import unnamed.ScreenHelper
import unnamed.SoundEffectPlayer
import unnamed.Tracker
import unnamed.WithdrawPresenter

//提现界面
class UserWalletView(
    private var activity: FragmentActivity,
    private var presenter: WithdrawPresenter?,
    private var callback: RuleCallback?
) : View.OnClickListener {

    /**
     * Tag used for every Logger.d line in this class, all of which trace the captcha flow.
     */
    private val logTag = "UserWalletView"

    /**
     * The view references below are assigned only by bindViews after inflation and are null until
     * initView has run.
     */
    private var subtitleText: TextView? = null
    private var goldText: TextView? = null
    /**
     * The button under the channel list; the channel adapter keeps its R.id.tagId tag set to the
     * checked PayItemBean, which dispatchClick reads back.
     */
    private var bindButton: TextView? = null
    private var gridList: RecyclerView? = null
    private var speedList: RecyclerView? = null
    private var des2Text: TextView? = null
    private var des3Text: TextView? = null
    private var des4Text: TextView? = null
    private var speedLayout: View? = null
    private var bindTypeText: TextView? = null
    private var channelList: RecyclerView? = null
    private var flipLayout: FrameLayout? = null
    private var tipFlipper: ViewFlipper? = null
    /**
     * Created lazily on the first showCaptcha call and reused for every later captcha
     * configuration.
     */
    private var captchaListener: CaptchaListener? = null

    /**
     * Latest wallet from onWalletLoaded; bind, captcha and balance-related flags on it are also
     * changed locally by callbacks until the next reload replaces it.
     */
    private var wallet: UserWalletBean? = null
    private var normalRules: List<UserWalletRuleListBean>? = null
    private var levelRules: List<UserWalletRuleListBean>? = null
    /**
     * Built once by refreshPayItems with two entries; later wallet loads update these same objects
     * in place.
     */
    private var payItems: MutableList<PayItemBean>? = null

    /**
     * Each adapter is created on the first wallet load and later loads feed it new data through
     * replaceAll.
     */
    private var normalAdapter: CommonRecyclerAdapter<UserWalletRuleListBean>? = null
    private var levelAdapter: CommonRecyclerAdapter<UserWalletRuleListBean>? = null
    private var payAdapter: CommonRecyclerAdapter<PayItemBean>? = null

    // 当前选中的提现项
    private var selectedRule: UserWalletRuleListBean? = null
    /**
     * Position of the selected cell in normalRules; reset to 0 on each wallet load and used by
     * dispatchClick to pick the rule to withdraw.
     */
    private var selectedIndex = 0
    /**
     * Set back to true by submitWithdraw(1) and cleared by onWithdrawResult just before it
     * resubmits with status 2, which sends the captcha check into its second branch.
     */
    private var captchaFirst = true // 是否首次请求验证码
    private var withdrawType = 0    // 提现类型：1=微信，2=支付宝
    /**
     * Set by onRuleItemClick; the bind-success callbacks read it to decide whether to continue
     * straight into submitWithdraw, and results, errors and captcha closes clear it.
     */
    internal var pendingAction = false       // 是否有待执行的操作
    private var rootView: FrameLayout? = null
    /**
     * Mirrors the payType of the checked channel item, written by the channel adapter's convert
     * and copied into withdrawType on the bind button tap.
     */
    private var payType = 0

    /**
     * Registration comes before loadWallet so events are received from the start, and bindViews
     * comes before it because onWalletLoaded writes into the bound views. The root is inflated
     * without a parent; the host attaches it through getRootView.
     */
    fun initView(savedInstanceState: Bundle?) {
        if (activity == null) return

        // EventBus throws if the same subscriber registers twice, so repeated initView calls are
        // guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        rootView = LayoutInflater.from(activity).inflate(R.layout.view_user_wallet, null) as FrameLayout
        bindViews(rootView!!)
        loadWallet()
        Tracker.instance.track(AppSettings.pageId, "tixian_view")
    }

    /**
     * Entry point for the presenter's wallet response; ignored once the activity is finishing or
     * destroyed.
     */
    fun onWalletLoaded(wallet: UserWalletBean?) {
        if (isActivityGone()) return
        this.wallet = wallet
        updateWalletInfo()
    }

    /**
     * Called after the server accepts the captcha. Clearing the rule's captcha flag lets
     * checkWithdrawConditions skip the captcha branch on the resubmission that follows.
     */
    fun onCaptchaPassed() {
        Logger.d(logTag, "YiDunVerify Success 服务端校验通过 ")
        if (isActivityGone()) return
        selectedRule?.let { it.isIs_verify_captcha = false }
        submitWithdraw(1)
    }

    /**
     * Looks up all views once, sets up list spacing and click routing, and prepares phone
     * authentication.
     */
    private fun bindViews(rootView: View) {
        val backIv = rootView.findViewById<ImageView>(R.id.backIv)
        subtitleText = rootView.findViewById(R.id.subtitleTv)
        goldText = rootView.findViewById(R.id.goldTv)
        bindButton = rootView.findViewById(R.id.normalTxTv)
        gridList = rootView.findViewById(R.id.gridView)
        speedList = rootView.findViewById(R.id.recyclerView)
        des2Text = rootView.findViewById(R.id.des2Tv)
        des3Text = rootView.findViewById(R.id.des3Tv)
        des4Text = rootView.findViewById(R.id.des4Tv)
        speedLayout = rootView.findViewById(R.id.speedTxLay)
        val txRuleTv = rootView.findViewById<TextView>(R.id.txRuleTv)
        bindTypeText = rootView.findViewById(R.id.txTypeBindTv)
        channelList = rootView.findViewById(R.id.txChannelRv)
        flipLayout = rootView.findViewById(R.id.vfLay)
        tipFlipper = rootView.findViewById(R.id.viewFlipper)

        // The amount grid uses 3 columns with 9dp spacing and the channel list 2 columns with
        // 15dp, both converted to pixels.
        gridList?.addItemDecoration(GridSpacingItemDecoration(3, ScreenHelper.dp2px(activity, 9f), 0, false))
        channelList?.addItemDecoration(GridSpacingItemDecoration(2, ScreenHelper.dp2px(activity, 15f), 0, false))

        // Turning off change animations avoids the cross-fade on rows when levelAdapter is rebound
        // after a status change.
        val animator = speedList?.itemAnimator
        if (animator is DefaultItemAnimator) {
            animator.supportsChangeAnimations = false
        }

        // All four clickable views route to this class's onClick, which then dispatches by view
        // id.
        txRuleTv.setOnClickListener(this)
        backIv.setOnClickListener(this)
        subtitleText?.setOnClickListener(this)
        bindButton?.setOnClickListener(this)

        // Initialised here so that startYiDunAuth can start directly; onYiDunFailed initialises it
        // again after a failure.
        YiDunAuthUtil.getInstance().init(activity)
    }

    /**
     * Needs wallet, normal_withdraw and level_withdraw to be non-null. Binding the normal grid
     * also builds the channel list, because the grid adapter calls refreshPayItems for the
     * selected cell.
     */
    private fun updateWalletInfo() {
        goldText?.text = MoneyFormatter.format(wallet!!.money)
        val normal = wallet?.normal_withdraw!!
        val level = wallet?.level_withdraw!!

        // The normal title overwrites the layout text only when non-empty, unlike the level texts
        // below, which are always assigned.
        if (!TextUtils.isEmpty(normal.title)) {
            des2Text?.text = normal.title
        }
        des3Text?.text = level.title
        des4Text?.text = level.desc

        normalRules = normal.rule_list
        setupNormalList()

        levelRules = level.rule_list
        // An empty level list hides the whole speed-withdraw section instead of binding an empty
        // adapter.
        if (levelRules.isNullOrEmpty()) {
            speedLayout?.visibility = View.GONE
        } else {
            setupLevelList()
        }

        setupTixianList()
    }

    /**
     * Marks the first rule as selected. The adapter's convert then turns that flag into
     * selectedRule and refreshes the channel list.
     */
    private fun setupNormalList() {
        normalRules?.let {
            selectedIndex = 0
            if (it.isNotEmpty()) it[0].isSelect = true
        }
        if (normalAdapter == null) {
            // convert runs on every bind, so selectedRule follows whichever bound cell has
            // isSelect set, and the channel list is refreshed each time.
            normalAdapter = object : CommonRecyclerAdapter<UserWalletRuleListBean>(activity, R.layout.item_wallet_normal, normalRules) {
                override fun convert(helper: ItemViewHolder, model: UserWalletRuleListBean, pos: Int) {
                    val textView = helper.getView(R.id.goldTv) as TextView
                    textView.isSelected = model.isSelect
                    textView.text = MoneyFormatter.format(model.money) + "元"
                    if (model.isSelect) {
                        selectedRule = model
                        refreshPayItems()
                    }
                    textView.setOnClickListener { onSelect(pos, it) }
                }

                // Exclusive selection. Tapping index 2 of 4 leaves flags false, false, true,
                // false; the full rebind then moves selectedRule to that cell through convert.
                private fun onSelect(index: Int, view: View) {
                    val size = data.size
                    selectedIndex = index
                    for (i in 0 until size) {
                        val item = data[i] as UserWalletRuleListBean
                        item.isSelect = index == i
                    }
                    notifyDataSetChanged()
                }
            }
            gridList?.adapter = normalAdapter
        } else {
            // Reuses the existing adapter on later wallet loads.
            normalAdapter!!.replaceAll(normalRules)
        }
    }

    //等级提现
    private fun setupLevelList() {
        // Binds one row per level rule with a progress bar toward the required level and a
        // clickable reward icon whose look and action depend on withdraw_status.
        if (levelAdapter == null) {
            levelAdapter = object : CommonRecyclerAdapter<UserWalletRuleListBean>(activity, R.layout.item_wallet_speed, levelRules) {
                override fun convert(helper: ItemViewHolder, model: UserWalletRuleListBean, position: Int) {
                    val progressText = helper.getView(R.id.taskTargetTextTv) as TextView
                    val progressBar = helper.getView(R.id.taskTargetPb) as ProgressBar
                    val progressTips = helper.getView(R.id.taskTargetTipsTv) as TextView
                    val itemIcon = helper.getView(R.id.txTargetIv) as ImageView

                    // The dot appears for status 2, the same status that onRuleItemClick sends to
                    // onWithdrawClick.
                    helper.setVisible(R.id.dotIv, model.withdraw_status == 2)
                    progressBar.visibility = View.VISIBLE
                    progressBar.max = model.level
                    // Progress is capped at the target. For example, level 10 with user_level 14
                    // shows 10/10.
                    progressBar.progress = minOf(model.user_level, model.level)

                    // HTML describe_text is preferred; plain describe is the fallback when it is
                    // empty.
                    if (!TextUtils.isEmpty(model.describe_text)) {
                        progressText.text = Html.fromHtml(model.describe_text, Html.FROM_HTML_MODE_COMPACT)
                    } else {
                        progressText.text = model.describe
                    }

                    // Statuses 3 and 5 disable the icon; onWithdrawResult sets status 5 after a
                    // successful request.
                    itemIcon.isEnabled = model.withdraw_status !in intArrayOf(3, 5)

                    // Status 4 shows a failure label; every other status shows money_text, or a
                    // placeholder when that is null or empty.
                    when (model.withdraw_status) {
                        4 -> progressTips.text = "提现失败"
                        else -> if (!model.money_text.isNullOrEmpty()) {
                            progressTips.text = model.money_text
                        } else {
                            progressTips.text = "???元"
                        }
                    }

                    // The status doubles as the drawable level, so the icon image follows
                    // withdraw_status.
                    itemIcon.setImageLevel(model.withdraw_status)
                    // The tag carries the rule so onRuleItemClick can recover it from the clicked
                    // view.
                    itemIcon.setTag(R.id.tagId, model)
                    itemIcon.setOnClickListener { onRuleItemClick(it) }
                }
            }
            speedList?.adapter = levelAdapter
        } else {
            levelAdapter!!.replaceAll(levelRules)
        }
    }

    //兑换列表
    private fun setupTixianList() {
        // Fills the ViewFlipper with one line per non-empty tip string; a null or empty list hides
        // the strip but keeps its space.
        val tipList = wallet?.tixian_list
        if (tipList.isNullOrEmpty()) {
            flipLayout?.visibility = View.INVISIBLE
            return
        }

        flipLayout?.visibility = View.VISIBLE
        // Clearing and stopping before refilling keeps repeated wallet loads from stacking
        // duplicate tip lines.
        tipFlipper?.removeAllViews()

        if (tipFlipper!!.isFlipping) {
            tipFlipper!!.stopFlipping()
        }

        for (text in tipList) {
            // Empty entries are skipped; if all entries are empty, the flipper starts with no
            // children.
            if (text.isEmpty()) continue

            // Each tip is a single ellipsized TextView, vertically centred, with its text parsed
            // as HTML.
            val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL)
            val textView = TextView(activity)
            textView.text = Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT)
            textView.setTextColor(Color.parseColor("#6E3C28"))
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            textView.maxLines = 1
            textView.ellipsize = TextUtils.TruncateAt.END
            textView.layoutParams = params
            tipFlipper?.addView(textView)
        }

        tipFlipper?.startFlipping()
    }

    /**
     * Plays the click sound and dispatches by id; any exception from either is caught and dropped.
     */
    override fun onClick(v: View) {
        try {
            SoundEffectPlayer.playButtonClickSound()
            dispatchClick(v)
        } catch (e: Exception) {
        }
    }

    /**
     * Handles withdraw or bind, back, history and rule clicks.
     */
    private fun dispatchClick(v: View) {
        when (v.id) {
            R.id.normalTxTv ->{
                // 点击普通兑换
                if(normalRules==null)return
                // Taps are ignored while pendingAction is set by a level-rule flow.
                if (pendingAction) return
                for (model in normalRules!!){
                    if(model.isSelect){
                        selectedRule = model
                    }
                }
                // The tag is the checked channel set by the channel adapter; it is null if that
                // adapter never bound a checked item, and the code then submits directly.
                val item: PayItemBean? = v.getTag(R.id.tagId) as PayItemBean?
                selectedRule = normalAdapter!!.data[selectedIndex] as UserWalletRuleListBean
                // withdrawType takes the payType of the checked channel, so the request goes to
                // the channel shown on the button.
                withdrawType = payType
                pendingAction = false
                // An unbound channel starts binding: payType 2 calls bindZfb and any other value
                // calls bindWx. A bound channel submits at once.
                if (item != null) {
                    if (!item.bind) {
                        if (item.payType == 2) {
                            presenter?.bindZfb()
                            Tracker.instance.track(AppSettings.pageId, "tixian_bindalipaybtn_click")
                        } else {
                            presenter?.bindWx()
                            Tracker.instance.track(AppSettings.pageId, "tixian_bingwechat_click")
                        }
                    } else {
                        submitWithdraw(1)
                    }
                } else {
                    submitWithdraw(1)
                }
            }
            R.id.backIv -> activity.onBackPressed()
            R.id.subtitleTv ->{
                // 点击提款记录
                BaseReplaceFragmentActivity.startFragment(TxHistoryFragment(), activity, null)
            }
            // Forwards the wallet's rule URL to the callback; nothing happens when either the
            // callback or the wallet is missing.
            R.id.txRuleTv ->{
                // 点击规则
                val bean = wallet
                if (callback != null && bean != null) {
                    callback?.onTip(bean.withdraw_rule_url)
                }
            }
        }
    }

    /**
     * On later calls it rechecks the payType 2 item, unchecks the other and copies bind states and
     * nicknames from the current wallet before rebinding. The first call builds the list and its
     * adapter.
     */
    private fun refreshPayItems() {
        if (wallet == null) return

        if (payItems != null && payAdapter != null) {
            for (item in payItems!!) {
                when (item.payType) {
                    2 -> {
                        item.check = true
                        item.bind = wallet!!.isBind_zfb
                        item.nickName = wallet!!.zfb_nick_name
                    }
                    else -> {
                        item.check = false
                        item.bind = wallet!!.isBind_wx
                        item.nickName = wallet!!.uname
                    }
                }
            }
            payAdapter!!.notifyDataSetChanged()
            return
        }

        // Two channels are created, with the payType 2 entry checked first; each carries a large
        // and a small icon plus its bind state and nickname.
        payItems = mutableListOf()
        payItems!!.add(PayItemBean(2, "支付宝", true, R.mipmap.tx_icon_zfb, R.mipmap.tx_icon_zfb_s, wallet!!.isBind_zfb, wallet!!.zfb_nick_name))
        payItems!!.add(PayItemBean(1, "微信", false, R.mipmap.tx_icon_wx, R.mipmap.tx_icon_wx_s, wallet!!.isBind_wx, wallet!!.uname))

        // Created without data and filled by the replaceAll below.
        payAdapter = object : CommonRecyclerAdapter<PayItemBean>(activity, R.layout.item_withdraw_pay_channel) {
            override fun convert(helper: ItemViewHolder, item: PayItemBean, position: Int) {
                val container = helper.getView(R.id.itemView) as FrameLayout
                val iconView = helper.getView(R.id.payIcon) as ImageView
                val titleView = helper.getView(R.id.payTitle) as TextView
                val checkIcon = helper.getView(R.id.checkIv) as ImageView

                titleView.text = item.title
                container.isSelected = item.check
                checkIcon.isSelected = item.check
                iconView.setImageResource(item.icon)

                // The checked item drives shared state. For example, a checked unbound item titled
                // "微信" sets payType 1, labels the account "微信账号:未绑定" and makes the button read
                // "立即绑定微信".
                if (item.check) {
                    payType = item.payType
                    if (bindTypeText != null) {
                        val nickName = if (item.bind) {
                            if (TextUtils.isEmpty(item.nickName)) "已绑定" else item.nickName
                        } else "未绑定"
                        bindTypeText?.text = item.title + "账号:" + nickName
                        bindTypeText?.setCompoundDrawablesWithIntrinsicBounds(item.miniIcon, 0, 0, 0)
                    }
                    if (bindButton != null) {
                        bindButton?.setTag(R.id.tagId, item)
                        bindButton?.text = if (item.bind) "立即提现" else "立即绑定${item.title}"
                    }
                }

                container.setOnClickListener { onChannelSelect(position, it) }
            }

            // Exclusive check and full rebind; convert then pushes the new choice into payType and
            // the bind button.
            private fun onChannelSelect(index: Int, view: View) {
                for (model in data) {
                    (model as PayItemBean).check = false
                }
                (data[index] as PayItemBean).check = true
                notifyDataSetChanged()
            }
        }

        channelList?.adapter = payAdapter
        payAdapter!!.replaceAll(payItems)
    }

    /**
     * Runs on the main thread. Setting jlsp_num makes the next prepay result in onWithdrawResult
     * call onWarning instead of resubmitting.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdSkipEvent(event: AdSkipEvent?) {
        selectedRule?.let { it.jlsp_num = 1 }
    }

    private fun loadWallet() {
        this.presenter?.loadWallet()
    }

    /**
     * pendingAction is set for every clicked status. Status 1 shows the task dialog, 2 starts
     * onWithdrawClick and 4 shows the stored error. Any other status changes only selectedRule and
     * pendingAction.
     */
    private fun onRuleItemClick(view: View) {
        val rule = view.getTag(R.id.tagId) as UserWalletRuleListBean
        selectedRule = rule
        pendingAction = true

        when (rule.withdraw_status) {
            1 -> showWithdrawTip(3)
            2 -> onWithdrawClick()
            4 -> showTransferError(rule.withdraw_error_msg)
        }
    }

    fun showWithdrawTip(status: Int) {
        showWithdrawDialog(status, "")
    }

    /**
     * Returns true only when every check passes, and each false return has already started
     * something else: a dialog, a captcha, phone authentication, a tip or a withdraw call.
     */
    private fun checkWithdrawConditions(): Boolean {
        if (wallet == null || selectedRule == null || wallet!!.normal_withdraw == null) {
            showWithdrawDialog(2, "")
            return false
        }

        // Order of checks: missing data or an empty rule list gives dialog 2, then balance,
        // captcha, phone and finally wallet status 2 giving dialog 5.
        val rules = wallet!!.normal_withdraw.rule_list
        val amount = selectedRule!!.money

        if (rules.isNullOrEmpty()) {
            showWithdrawDialog(2, "")
            return false
        }

        // For example, selecting 5.0 with a balance of 3.2 opens dialog type 1.
        if (amount > wallet!!.money) {
            showWithdrawDialog(1, "")
            return false
        }

        // On a first attempt the request goes out with status "1". A prepay reply then leads
        // onWithdrawResult to resubmit with status 2, which lands here with captchaFirst false and
        // opens the captcha, or the verify dialog first when is_big is set.
        if (selectedRule!!.isIs_verify_captcha) {
            if (captchaFirst) {
                presenter?.withdraw(selectedRule!!.withdraw_id.toString(), "1", withdrawType.toString())
            } else {
                // Once onYiDunVerifyError has set isCaptcha_verify_out, only the stored tip text
                // is shown and no captcha is started.
                if (!wallet!!.isCaptcha_verify_out) {
                    if (selectedRule!!.isIs_big) {
                        showVerifyDialog()
                    } else {
                        showCaptcha()
                    }
                } else {
                    RewardDialogHelper.showTip(wallet!!.captcha_verify_out_text)
                }
            }
            return false
        }

        // Any non-zero value starts phone authentication; onPhoneVerified resets it to 0 before
        // resubmitting.
        if (selectedRule!!.is_verify_phone != 0) {
            startYiDunAuth()
            return false
        }

        if (wallet!!.status == 2) {
            showWithdrawTip(5)
            return false
        }

        return true
    }

    /**
     * Does nothing if the activity is gone or the user is not logged in. A callback with both code
     * and msg non-empty goes to onAuthSuccess; anything else falls back to message authentication.
     */
    private fun startYiDunAuth() {
        if (isActivityGone()) return
        if (!LoginChecker.isLoggedIn()) return

        YiDunAuthUtil.getInstance().setCallback { code, msg ->
            if (!TextUtils.isEmpty(code) && !TextUtils.isEmpty(msg)) {
                onAuthSuccess(code, msg)
            } else {
                onAuthError("", "")
            }
        }
        YiDunAuthUtil.getInstance().start()
    }

    /**
     * Hands the authentication result to the presenter, which is expected to answer through
     * onPhoneVerified or onYiDunFailed.
     */
    fun onAuthSuccess(code: String?, msg: String?) {
        if (isActivityGone()) return
        presenter?.verifySuccess(code, msg)
    }

    fun onAuthError(code: String?, msg: String?) {
        if (isActivityGone()) return
        startMessageAuth()
    }

    /**
     * Passes EventType.WITHDRAW_AUTH as the position extra to the started activity.
     */
    private fun startMessageAuth() {
        val intent = Intent(activity, MessageAuthActivity::class.java)
        intent.putExtra("position", EventType.WITHDRAW_AUTH)
        activity.startActivity(intent)
    }

    /**
     * With a selected rule it clears the phone flag and submits again; without one it reloads the
     * wallet and asks the user to retry.
     */
    fun onPhoneVerified() {
        if (isActivityGone()) return
        if (selectedRule != null) {
            selectedRule!!.is_verify_phone = 0
            submitWithdraw(1)
        } else {
            loadWallet()
            RewardDialogHelper.showTip("恭喜认证成功，请继续提现！")
        }
    }

    /**
     * Reinitialises the authentication helper so that the next attempt starts from a fresh state,
     * then shows the message.
     */
    fun onYiDunFailed(msg: String?, code: Int) {
        if (isActivityGone()) return
        YiDunAuthUtil.getInstance().init(activity)
        RewardDialogHelper.showError(msg)
    }

    /**
     * The failure text is shown through callback.onRuleLoaded as a RuleBean titled 转账失败; with no
     * callback nothing is shown.
     */
    private fun showTransferError(msg: String?) {
        if (callback != null) {
            val ruleBean = RuleBean().apply {
                title = "转账失败"
                content = msg
            }
            callback?.onRuleLoaded(ruleBean)
        }
    }

    /**
     * Picks the channel from the amount and bind state, and the first matching branch wins. For
     * example, 0.2 with payType 2 bound submits with type 2; 1.0 with bindWx true submits with
     * type 1; 1.0 unbound with WeChat available calls bindWx and stops.
     */
    fun onWithdrawClick() {
        if (wallet == null || selectedRule == null) return
        if (isActivityGone()) return

        when {
            selectedRule!!.money < 0.3 && wallet!!.isBind_zfb -> withdrawType = 2
            selectedRule!!.money >= 0.3 && wallet!!.isBind_wx -> withdrawType = 1
            selectedRule!!.money < 0.3 && !wallet!!.isBind_zfb -> {
                withdrawType = 2
                presenter?.bindZfb()
                return
            }
            presenter != null && presenter!!.isWechatAvailable() && !wallet!!.isBind_wx -> {
                withdrawType = 1
                presenter?.bindWx()
                return
            }
            presenter != null && presenter!!.isWechatAvailable() && wallet!!.isBind_wx -> withdrawType = 1
            !wallet!!.isBind_zfb -> {
                withdrawType = 2
                presenter?.bindZfb()
                return
            }
            else -> withdrawType = 2
        }
        
        // Bind branches return before this line; the matching bind-success callback then continues
        // because pendingAction is set.
        submitWithdraw(1)
    }

    /**
     * Raises the app-wide loading flag, which onDetach lowers, then starts a captcha for the
     * selected rule's captcha_id.
     */
    internal fun showCaptcha() {
        AppSettings.instance.loading = true

        if (captchaListener == null) {
            captchaListener = object : CaptchaListener {
                override fun onReady() {
                    Logger.d(logTag, "YiDunVerify onReady")
                }

                override fun onValidate(result: String, validate: String, msg: String) {
                    Logger.d(logTag, "YiDunVerify result = $result validate = $validate msg = $msg")
                    // A non-empty validate token is sent to the server with the rule's captcha_id;
                    // an empty one reports failure to the presenter.
                    if (!TextUtils.isEmpty(validate)) {
                        Logger.d(logTag, "YiDunVerify 验证成功 ")
                        if (presenter != null && selectedRule != null) {
                            presenter!!.validateCaptcha(validate, selectedRule!!.captcha_id)
                        }
                    } else {
                        Logger.d(logTag, "YiDunVerify 验证失败 ")
                        presenter?.onCaptchaFailed()
                    }
                }

                override fun onError(code: Int, msg: String) {
                    Logger.d(logTag, "YiDunVerify code = $code msg = $msg")
                }

                // User and tip closes abandon the flow by clearing pendingAction. A success close
                // keeps it set, because the server check continues through onCaptchaPassed.
                override fun onClose(type: Captcha.CloseType) {
                    when (type) {
                        Captcha.CloseType.USER_CLOSE -> {
                            pendingAction = false
                            Logger.d(logTag, "YiDunVerify onClose 用户关闭验证码 ")
                        }
                        Captcha.CloseType.VERIFY_SUCCESS_CLOSE ->
                            Logger.d(logTag, "YiDunVerify onClose 校验通过，流程自动关闭 ")
                        Captcha.CloseType.TIP_CLOSE -> {
                            pendingAction = false
                            Logger.d(logTag, "YiDunVerify onClose loading关闭")
                        }
                        else -> {}
                    }
                }
            }
        }

        // No captcha is started when there is no selected rule or its captcha_id is empty.
        if (selectedRule != null && !TextUtils.isEmpty(selectedRule!!.captcha_id)) {
            val captchaId = selectedRule!!.captcha_id
            // verify_mode is compared with the enum's string form; any other value selects
            // MODE_INTELLIGENT_NO_SENSE.
            val isModeCaptcha = CaptchaConfiguration.ModeType.MODE_CAPTCHA.toString() == selectedRule!!.verify_mode
            Logger.d(logTag, "YiDunVerify captchaId = $captchaId isModeCaptcha = $isModeCaptcha")

            // Small captcha with a 10000 ms timeout, reusing the single listener above.
            val config = CaptchaConfiguration.Builder()
                .captchaId(captchaId)
                .size("small")
                .mode(if (isModeCaptcha) CaptchaConfiguration.ModeType.MODE_CAPTCHA else CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE)
                .listener(captchaListener)
                .timeout(10000)
                .build(activity)

            Captcha.getInstance().init(config).validate()
        }
    }

    /**
     * Clears pendingAction before the activity check so a later tap is not blocked even when no
     * message can be shown.
     */
    fun onBindFailed() {
        pendingAction = false
        if (isActivityGone()) return
        RewardDialogHelper.showError("绑定失败！")
    }

    /**
     * When the bind came from a rule click, the wallet is marked bound locally and the withdrawal
     * continues; otherwise the wallet is reloaded to refresh the channel labels.
     */
    fun onZfbBindSuccess() {
        if (pendingAction && wallet != null) {
            wallet!!.isBind_zfb = true
            submitWithdraw(1)
        } else {
            loadWallet()
            RewardDialogHelper.showSuccess("绑定成功！")
        }
    }

    /**
     * Same as onZfbBindSuccess for the other channel, except that it first returns when the
     * activity is gone; the WechatBean argument is not read.
     */
    fun onWechatBindSuccess(data: WechatBean?) {
        if (isActivityGone()) return
        if (pendingAction && wallet != null) {
            wallet!!.isBind_wx = true
            submitWithdraw(1)
        } else {
            loadWallet()
            RewardDialogHelper.showSuccess("绑定成功！")
        }
    }

    /**
     * Clears pendingAction and shows a fixed failure text.
     */
    fun onBindError(msg: String?) {
        pendingAction = false
        if (isActivityGone()) return
        RewardDialogHelper.showError("绑定失败！")
    }

    /**
     * Status 1 starts a fresh attempt and rearms captchaFirst; status 2 keeps it false, so a
     * captcha-flagged rule goes to the captcha instead of another direct call.
     */
    private fun submitWithdraw(status: Int) {
        if (!checkWithdrawConditions()) return
        if (presenter == null || selectedRule == null) return

        if (status == 1) {
            captchaFirst = true
        }
        presenter!!.withdraw("" + selectedRule!!.withdraw_id, status.toString(), withdrawType.toString())
    }

    /**
     * Public entry so other code can trigger a submission with a chosen status.
     */
    fun onWithdrawRequested(status: Int) {
        submitWithdraw(status)
    }

    /**
     * Clears pendingAction first so the screen accepts taps again whatever the outcome.
     */
    fun onWithdrawResult(data: UserWithdrawResultBean?) {
        pendingAction = false
        if (isActivityGone()) return
        if (data == null) return

        // Matches only when data.prepay equals "1". An ad-skip flag warns with the amount;
        // otherwise the first reply triggers the status 2 resubmission, and a second prepay reply
        // does nothing.
        when ("1") {
            data.prepay -> {
                if (selectedRule!!.jlsp_num > 0) {
                    selectedRule!!.jlsp_num = 0
                    callback?.onWarning("" + selectedRule!!.money)
                } else if (captchaFirst) {
                    captchaFirst = false
                    submitWithdraw(2)
                }
                return
            }
        }

        // Risk 2 shows the non-cancelable dialog 4 with the server's tips and skips the success
        // handling.
        if (data.risk == 2) {
            showWithdrawDialog(4, data.risk_tips)
            return
        }
        // Status 5 disables the rule's icon on the rebind.
        if (selectedRule != null && levelAdapter != null) {
            selectedRule!!.withdraw_status = 5
            levelAdapter!!.notifyDataSetChanged()
        }

        // contact_tips 1 gets the detailed success dialog; anything else gets the short tip dialog
        // 2.
        if (data.contact_tips == 1) {
            showWithdrawSuccess(data)
        } else {
            showWithdrawTip(2)
        }
        // Announces the withdrawal so other subscribers can refresh.
        EventBus.getDefault().post(WithdrawEvent("UserWalletView", EventType.WITHDRAW))
    }

    fun onWithdrawError(status: Int, msg: String?) {
        pendingAction = false
        if (isActivityGone()) return

        // 11004 maps to the limit dialog 6 and 11007 to the blocking dialog 4, both with the
        // server message; other codes show an error toast.
        when (status) {
            11004 -> showWithdrawDialog(6, msg)
            11007 -> showWithdrawDialog(4, msg)
            else -> RewardDialogHelper.showError(msg)
        }
    }

    //提现成功
    private fun showWithdrawSuccess(data: UserWithdrawResultBean) {
        // Non-empty server texts replace the default texts. The header icon and default hint
        // depend on whether withdrawType is 1.
        val dialog = CommonDialog(activity, true).apply {
            setCanceledOnTouchOutside(true)
        }

        val dialogView = View.inflate(activity, R.layout.dialog_withdraw_cash, null)
        val statusText = dialogView.findViewById<TextView>(R.id.titleTv)
        val moneyText = dialogView.findViewById<TextView>(R.id.moneyTv)
        val closeBtn = dialogView.findViewById<ImageView>(R.id.close_btn)
        val submitBtn = dialogView.findViewById<ImageView>(R.id.submitIv)
        val targetText = dialogView.findViewById<TextView>(R.id.targetTv)
        val tipsText = dialogView.findViewById<TextView>(R.id.tipsTv)
        val progressDesc = dialogView.findViewById<TextView>(R.id.desTv)
        val headerIcon = dialogView.findViewById<ImageView>(R.id.topIv)

        statusText.text = if (TextUtils.isEmpty(data.withdraw_tips1)) "提现已到账" else data.withdraw_tips1
        headerIcon.setImageResource(if (withdrawType == 1) R.mipmap.dialog_icon_wechat_top else R.mipmap.icon_zhifubao_156)
        progressDesc.text = if (TextUtils.isEmpty(data.withdraw_tips2)) 
            "请至" + (if (withdrawType == 1) "微信" else "支付宝") + "余额查看，1小时到账"
        else data.withdraw_tips2

        moneyText.text = "+" + data.money
        // A non-empty withdraw_tips announces a new task with that text; otherwise the tasks are
        // shown as finished.
        if (!TextUtils.isEmpty(data.withdraw_tips)) {
            tipsText.text = "收到一个新的提现任务"
            targetText.text = data.withdraw_tips
        } else {
            tipsText.text = "提现任务"
            targetText.text = "已全部完成"
        }

        closeBtn.setOnClickListener { dialog.dismiss() }
        // The submit icon dismisses, opens AnswerActivity and leaves this screen.
        submitBtn.setOnClickListener { onAnswerClick(dialog, it) }
        dialog.setView(dialogView)
        dialog.show()
    }

    /**
     * Type selects texts and the confirm action. Type 4 cannot be dismissed by back or outside
     * touch and its confirm finishes all activities. Types without their own branch, such as 7,
     * get the generic failure text and a confirm that only dismisses.
     */
    fun showWithdrawDialog(type: Int, msg: String?) {
        val dialog = CommonDialog(activity, true)
        if (type == 4) {
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
        } else {
            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(true)
        }

        val dialogView = View.inflate(activity, R.layout.dialog_withdraw, null)
        val dialogTitle = dialogView.findViewById<TextView>(R.id.titleTv)
        val dialogContent = dialogView.findViewById<TextView>(R.id.contentTv)
        val closeBtn = dialogView.findViewById<ImageView>(R.id.close_btn)
        val confirmBtn = dialogView.findViewById<TextView>(R.id.submitBtnTv)

        when (type) {
            0 -> {
                confirmBtn.text = "立即绑定"
                dialogContent.text = "红包直接提现至微信账户\n请先绑定微信"
            }
            1 -> {
                confirmBtn.text = "做任务"
                dialogContent.text = "账户余额不足"
            }
            3 -> {
                confirmBtn.text = "做任务"
                dialogContent.text = "请先完成任务"
            }
            2 -> {
                confirmBtn.text = "知道了"
                dialogContent.text = "提交失败，请稍后再试\n如有疑问，可联系客服"
            }
            4 -> {
                dialogTitle.visibility = View.VISIBLE
                dialogTitle.text = "温馨提示"
                confirmBtn.text = "退出App"
                dialogContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                if (TextUtils.isEmpty(msg)) {
                    dialogContent.text = "系统检测账号状态异常"
                } else {
                    dialogContent.text = msg
                }
            }
            5 -> {
                confirmBtn.text = "知道了"
                dialogContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                dialogContent.text = "系统检测账号状态异常，提现失败！\n如有疑问请联系软件下方客服QQ反馈。"
            }
            6 -> {
                confirmBtn.text = "好的"
                dialogContent.text = if (TextUtils.isEmpty(msg)) "今日提现次数超过限制！请明日再来" else msg
            }
            8 -> {
                confirmBtn.text = "知道了"
                dialogContent.text = "提款申请提交成功\n请稍后查看你的微信余额"
            }
            else -> {
                confirmBtn.text = "知道了"
                dialogContent.text = "提交失败，请稍后再试\n如有疑问，可联系客服"
            }
        }

        confirmBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                try {
                    SoundEffectPlayer.playButtonClickSound()
                    // Types 1 and 3 always go back, and they open AnswerActivity first only while
                    // pendingAction is set; types 2, 5 and 6 only dismiss.
                    when (type) {
                        0 -> presenter?.bindWx()
                        4 -> AppNavigator.getInstance().finishAllActivities()
                        8 -> activity?.onBackPressed()
                        1, 3 -> {
                            if (pendingAction) {
                                activity?.startActivity(Intent(activity, AnswerActivity::class.java))
                            }
                            activity?.onBackPressed()
                        }
                    }
                    dialog.dismiss()
                } catch (e: Exception) {
                }
            }
        })

        closeBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                try {
                    SoundEffectPlayer.playButtonClickSound()
                    dialog.dismiss()
                } catch (e: Exception) {
                }
            }
        })

        dialog.setView(dialogView)
        // The dialog is built but not shown once the activity is finishing or destroyed.
        if (isActivityGone()) return
        dialog.show()
    }

    /**
     * Closing the verify dialog abandons the pending flow, so later taps are accepted again.
     */
    private fun onDialogCloseClick(dialog: CommonDialog?, view: View?) {
        pendingAction = false
        dialog?.dismiss()
    }

    /**
     * Shown before the captcha for is_big rules. Confirm dismisses and opens the captcha; close
     * abandons the flow.
     */
    private fun showVerifyDialog() {
        val dialog = CommonDialog(activity, true).apply {
            setCanceledOnTouchOutside(true)
        }

        val dialogView = View.inflate(activity, R.layout.dialog_withdraw_verify, null)
        val ruleText = dialogView.findViewById<TextView>(R.id.tv_msg)
        val confirmBtn = dialogView.findViewById<Button>(R.id.verify_btn)
        val closeBtn = dialogView.findViewById<ImageView>(R.id.closeIv)

        // The wallet's zysm text is rendered as HTML; otherwise the layout text is kept.
        if (wallet != null && !TextUtils.isEmpty(wallet!!.zysm)) {
            ruleText.text = Html.fromHtml(wallet!!.zysm)
        }

        confirmBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                try {
                    SoundEffectPlayer.playButtonClickSound()
                    dialog.dismiss()
                    showCaptcha()
                } catch (e: Exception) {
                }
            }
        })

        closeBtn.setOnClickListener { onDialogCloseClick(dialog, it) }
        dialog.setView(dialogView)
        if (!dialog.isShowing()) {
            dialog.show()
        }
    }

    private fun onAnswerClick(dialog: CommonDialog?, view: View?) {
        dialog?.dismiss()
        activity?.startActivity(Intent(activity, AnswerActivity::class.java))
        activity?.onBackPressed()
    }

    /**
     * Stores the server's verify-out flag in the wallet, where checkWithdrawConditions reads it.
     * When it is set, the captcha instance is destroyed. Non-empty text is saved for later tips
     * and shown now.
     */
    fun onYiDunVerifyError(data: YiDunVerifyErrorBean?) {
        Logger.d(logTag, "YiDunVerify reportYiDunVerifyErrorSuccess")
        if (isActivityGone()) return
        if (data != null && wallet != null) {
            val isOut = data.isCaptchaVerifyOut
            wallet!!.isCaptcha_verify_out = isOut
            
            if (isOut) {
                try {
                    Captcha.getInstance().destroy()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            if (!TextUtils.isEmpty(data.captchaVerifyOutText)) {
                wallet!!.captcha_verify_out_text = data.captchaVerifyOutText
                RewardDialogHelper.showTip(data.captchaVerifyOutText)
            }
            Logger.d(logTag, "YiDunVerify isCaptchaVerifyOut = $isOut tips = " + data.captchaVerifyOutText)
        }
    }

    /**
     * Updates the shared visit counter each time the page is shown.
     */
    fun onPageShown() {
        getAdCount()
    }

    /**
     * Counts page shows in KeyValueStore, starting from 1. With ads enabled, the show where the
     * counter reads 2 calls callback.onDismiss; every path then adds 1. For example, 1 becomes 2,
     * the next show dismisses and stores 3, and later shows only count.
     */
    private fun getAdCount() {
        // With ads disabled, the current value and the ad data are stored before the shared
        // increment below.
        if (!AdManager.isAdEnabled(6)) {
            KeyValueStore.putInt("KEY_AD_USERWALLETVIEW_NUM", KeyValueStore.getInt("KEY_AD_USERWALLETVIEW_NUM", 1))
            KeyValueStore.putString("KEY_AD_USERWALLETVIEW", AdManager.getAdData())
        }
        if (AdManager.isAdEnabled(6)) {
            if (KeyValueStore.getInt("KEY_AD_USERWALLETVIEW_NUM", 1) == 2) {
                callback!!.onDismiss()
                KeyValueStore.putInt("KEY_AD_USERWALLETVIEW_NUM", KeyValueStore.getInt("KEY_AD_USERWALLETVIEW_NUM", 1) + 1)
                return
            }
        }
        KeyValueStore.putInt("KEY_AD_USERWALLETVIEW_NUM", KeyValueStore.getInt("KEY_AD_USERWALLETVIEW_NUM", 1) + 1)
    }

    /**
     * Lets the host clear the pending flag, for example after returning from another screen.
     */
    fun resetPendingState() {
        pendingAction = false
    }

    /**
     * Must be paired with initView to drop the EventBus registration; it also lowers the loading
     * flag raised by showCaptcha.
     */
    fun onDetach() {
        EventBus.getDefault().unregister(this)
        AppSettings.instance.loading = false
    }

    /**
     * Callbacks check this before touching views or dialogs so late replies after finish are
     * ignored.
     */
    private fun isActivityGone(): Boolean {
        return activity == null || activity.isFinishing || activity.isDestroyed
    }

    /**
     * Null until initView has inflated the layout.
     */
    fun getRootView(): View? = rootView
}
