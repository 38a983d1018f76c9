/*
 * Shows a cash red-envelope page: a presenter loads page data and hands it to bindPageData, which
 * stores it in pageBean and switches the visible panels, tips and progress bars. Clicks, the back
 * key and sign-item taps open screens, show one of four lazily created dialogs, or start a reward
 * video. The video is launched with position REWARD_CONTINUE and type 5000, and the EventBus
 * subscriber acts only on a ContinueEvent carrying those same two values, so the two places must
 * stay in step. Most handlers return early until pageBean has been set.
 */
package com.quateto.market.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.quateto.base.BaseFragment
import com.quateto.base.adapter.RollAdapter
import com.quateto.market.activity.UserWithDrawActivity
import com.quateto.market.dialog.CashRedRuleDialog
import com.quateto.shenguanji.view.RedPageSingUpRecycerView
import com.quateto.shenguanji.view.XMarqueeView
import com.gyf.immersionbar.ImmersionBar
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.common.app.AppSettings
import com.garrilix.common.bean.CashRedFirstBean
import com.garrilix.common.bean.CashRedPageBean
import com.garrilix.common.bean.CashRedVideoSignBean
import com.garrilix.common.event.ContinueEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.event.EventType
import com.garrilix.common.web.WebViewActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.youliang.cytzj.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.CashRedPresenter
import unnamed.LoginChecker
import unnamed.MoneyUtils
import unnamed.SoundEffectPlayer
import unnamed.Tracker

class CashRedEnvelopeFragment() :
    BaseFragment(),
    View.OnClickListener,
    RedPageSingUpRecycerView.OnSignItemClickListener {

    private var activity: FragmentActivity? = null
    /**
     * Passed as the fragment tag to each dialog's showWithBean call.
     */
    private var tag: String = javaClass.name

    private var presenter: CashRedPresenter? = null
    /**
     * Latest page data from bindPageData. It is null until the first bind, and showRuleDialog,
     * handleBack, onWithdrawalClick, setupRollMarquee and the withdraw and rule clicks all return
     * early while it is null.
     */
    private var pageBean: CashRedPageBean? = null

    /**
     * Each dialog is created on first use and then reused, and its isDialogShown check keeps a
     * second show from stacking on top of a visible one.
     */
    private var oneDialog: NewOneDialogFragment? = null
    private var twoDialog: NewTwoDialogFragment? = null
    private var threeDialog: NewThreeDialogFragment? = null
    private var fourDialog: NewFourDialogFragment? = null

    // Views
    private lateinit var topBackIcon: ImageView
    private lateinit var ruleText: TextView
    private lateinit var questionLayNo: RelativeLayout
    private lateinit var questionLay: RelativeLayout
    private lateinit var isApplyLayout: RelativeLayout
    private lateinit var withdrawingBtnLayout: LinearLayout
    private lateinit var haveBtnLayout: LinearLayout
    private lateinit var havenoBtnLayout: LinearLayout
    private lateinit var noBtnLayout: LinearLayout
    private lateinit var applyBtnLayout: LinearLayout
    private lateinit var moneyText: TextView
    private lateinit var dialogMoneyB: TextView
    private lateinit var bottomBtnLayout: LinearLayout
    private lateinit var marqueeView: XMarqueeView
    private lateinit var progressBar: ProgressBar
    private lateinit var withdrawingLayout: RelativeLayout
    private lateinit var withdrawalProgress: ProgressBar
    private lateinit var withdrawalIcon: ImageView
    private lateinit var bottomNumText: TextView
    private lateinit var signinTip: TextView
    private lateinit var tipBottom: TextView
    private lateinit var signUpRecycler: RedPageSingUpRecycerView

    private var rollAdapter: RollAdapter? = null

    // EventBus
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContinueEvent(event: ContinueEvent?) {
        // Matches only the event sent after showRewardAd's video, with type 5000 and the
        // REWARD_CONTINUE position; every other ContinueEvent is ignored.
        if (event != null && event.type == 5000 && event.position == EventType.REWARD_CONTINUE) {
            if (isActivityAlive()) {
                presenter?.triggerAction(2)
                requestData()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so the subscriber stays active for the
        // fragment's whole life, not only while it is visible.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Captured before the presenter is built because the presenter, the scale animation, the
        // ad call and the rule popup all use it.
        activity = getActivity()
        val root = inflater.inflate(R.layout.fragment_case_hundred, container, false)
        presenter = CashRedPresenter(activity, this)
        // Views must be bound before requestData, since bindPageData writes to these lateinit
        // fields.
        initViews(root)
        requestData()
        return root
    }

    override fun onLazyAfterView() {
        super.onLazyAfterView()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Tries the rule popup on every resume. It does nothing until pageBean is set, which is
        // why bindPageData calls it again once data arrives.
        showRuleDialog()
    }

    override fun onInvisible() {
        // Runs when the page stops being visible, setting white status and navigation bars with
        // dark status-bar text.
        val bar = ImmersionBar.with(this)
        bar.transparentStatusBar()
        bar.statusBarDarkFont(true)
        bar.statusBarColor("#ffffff")
        bar.navigationBarColor("#ffffff")
        bar.init()
    }

    override fun onRequestFailed(code: Int, msg: String?) {
        // Skips the toast once the host activity is gone.
        if (!isActivityAlive()) {
            return
        }
        ToastHelper.show(msg)
    }

    override fun onDestroy() {
        // Unregisters and destroys the presenter before super, so no ContinueEvent can call into a
        // destroyed presenter.
        EventBus.getDefault().unregister(this)
        presenter?.destroy()
        super.onDestroy()
    }

    private fun initViews(root: View) {
        topBackIcon = root.findViewById(R.id.case_top_back)
        bottomBtnLayout = root.findViewById(R.id.case_btn_bottom)
        applyBtnLayout = root.findViewById(R.id.case_btn_bottom_isapply)
        haveBtnLayout = root.findViewById(R.id.case_btn_bottom_have)
        havenoBtnLayout = root.findViewById(R.id.case_btn_bottom_haveno)
        moneyText = root.findViewById(R.id.case_dialog_new_one_money)
        dialogMoneyB = root.findViewById(R.id.dialog_new_one_money_b)
        tipBottom = root.findViewById(R.id.case_tip_bottom)
        signUpRecycler = root.findViewById(R.id.case_signUp_recycler)
        withdrawingBtnLayout = root.findViewById(R.id.case_btn_bottom_Withdrawaling)
        ruleText = root.findViewById(R.id.case_top_rule)
        // Sign-item taps arrive in onSignClicked.
        signUpRecycler.setOnClickItemListenerSign(this)

        questionLayNo = root.findViewById(R.id.questionLay_no)
        noBtnLayout = root.findViewById(R.id.case_btn_bottom_no)
        withdrawalIcon = root.findViewById(R.id.case_dialog_money_Withdrawal)
        signinTip = root.findViewById(R.id.case_singin_tip)
        questionLay = root.findViewById(R.id.questionLay)
        isApplyLayout = root.findViewById(R.id.questionLay_isapply)
        withdrawingLayout = root.findViewById(R.id.questionLay_Withdrawaling)
        marqueeView = root.findViewById(R.id.case_top_xMarqueeView)
        progressBar = root.findViewById(R.id.case_progress)
        withdrawalProgress = root.findViewById(R.id.case_progress_Withdrawaling)
        bottomNumText = root.findViewById(R.id.case_btn_bottom_num)
        topBackIcon.setOnClickListener(this)
        withdrawingBtnLayout.setOnClickListener(this)
        ruleText.setOnClickListener(this)
        withdrawalIcon.setOnClickListener(this)
        haveBtnLayout.setOnClickListener(this)
        havenoBtnLayout.setOnClickListener(this)
        applyBtnLayout.setOnClickListener(this)
        noBtnLayout.setOnClickListener(this)
        // Pulsing scale animation on the bottom button; bindPageData removes it when no video
        // envelopes remain.
        val anim: Animation =
            AnimationUtils.loadAnimation(activity, R.anim.btn_scale_anim)
        bottomBtnLayout.animation = anim
    }

    private fun requestData() {
        presenter?.loadData()
    }

    override fun onSignClicked(page: Int) {
        Log.e("onClickSignPage", "onClickSignPage" + page)
        // The tapped page number is only logged; every sign tap sends the same presenter action 3.
        presenter?.triggerAction(3)
    }

    fun bindPageData(data: CashRedPageBean?) {
        if (data != null && isActivityAlive()) {
            pageBean = data
            // The rule popup is attempted here because onResume may have run before any data
            // existed.
            showRuleDialog()
            try {
                setupRollMarquee()

                // Only the zero case changes these two layouts and the animation; a nonzero count
                // leaves them as they were.
                if (data.video_red_num == 0) {
                    haveBtnLayout.visibility = View.GONE
                    havenoBtnLayout.visibility = View.VISIBLE
                    bottomBtnLayout.animation = null
                }

                // Days left are the sign entries minus the days used. For example, 7 entries with
                // use_day 3 gives 4, and the value turns negative once use_day passes the entry
                // count.
                val numSigns: Int = data.sign_data.size - data.use_day
                tipBottom.text = "" + numSigns + "天后现金失效"
                moneyText.text = String.format("%.2f", MoneyUtils.parseMoney(data.user_money))
                dialogMoneyB.text = String.format("%.2f", data.diff_money)
                bottomNumText.text = "X" + data.video_red_num
                // Progress is 100 minus the truncated shortfall. For example, diff_money 12.7
                // truncates to 12 and both bars show 88; a diff_money of 0.0 fills them to 100.
                progressBar.progress = 100 - data.diff_money.toInt()
                withdrawalProgress.progress = 100 - data.diff_money.toInt()

                signUpRecycler.setIdiomAnswerLists(data.sign_data)

                // The three state checks below run in order, and each one hides the other panels,
                // so the last match wins. An applied withdrawal overrides the ended state. A zero
                // shortfall without an application shows the withdrawing panel even after the
                // activity has ended, and signinTip keeps the ended text in that case.
                if (data.use_day > data.sign_data.size) {
                    questionLayNo.visibility = View.VISIBLE
                    questionLay.visibility = View.GONE
                    isApplyLayout.visibility = View.GONE
                    withdrawingLayout.visibility = View.GONE
                    signinTip.text = "活动已结束"
                }

                if (data.isIs_apply_tx) {
                    questionLayNo.visibility = View.GONE
                    questionLay.visibility = View.GONE
                    isApplyLayout.visibility = View.VISIBLE
                    withdrawingLayout.visibility = View.GONE
                    signinTip.text = "活动已结束"
                }

                if (data.diff_money == 0.0 && !data.isIs_apply_tx) {
                    questionLayNo.visibility = View.GONE
                    questionLay.visibility = View.GONE
                    isApplyLayout.visibility = View.GONE
                    withdrawingLayout.visibility = View.VISIBLE
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun onVideoSignLoaded(data: CashRedVideoSignBean?) {
        if (data != null) {
            showOneDialog(data)
        }
    }

    fun onFirstCashLoaded(data: CashRedFirstBean?) {
        if (data != null && isActivityAlive()) {
            if (data != null) {
                showFourDialog(data)
            }
        }
    }

    /**
     * Runs the same handling as the back button and always returns false.
     */
    fun onBackKey(): Boolean {
        handleBack()
        return false
    }

    private fun showFourDialog(data: CashRedFirstBean?) {
        // Shows nothing when the user is not logged in. The listener is attached only when the
        // dialog is actually shown, and closing it reloads the page.
        if (!LoginChecker.isLoggedIn()) return
        if (fourDialog == null) {
            fourDialog = NewFourDialogFragment.newInstance()
        }
        if (!fourDialog!!.isDialogShown() && data != null) {
            fourDialog!!.showWithBean(childFragmentManager, data, tag)
            fourDialog!!.setListener(object : NewFourDialogFragment.NewFourDialogListener {
                override fun onOpen() {}
                override fun onClose() {
                    requestData()
                }
            })
        }
    }

    private fun showOneDialog(data: CashRedVideoSignBean?) {
        if (!LoginChecker.isLoggedIn()) return
        if (oneDialog == null) {
            oneDialog = NewOneDialogFragment.newInstance()
        }
        if (!oneDialog!!.isDialogShown() && data != null) {
            oneDialog!!.showWithBean(childFragmentManager, data, tag)
        }
        // The listener is reattached on each call, even when the dialog was already showing:
        // confirming starts the reward video, and closing reloads the page.
        oneDialog!!.setListener(object : NewOneDialogFragment.NewOneDialogListener {
            override fun onConfirm() {
                showRewardAd()
            }

            override fun onClose() {
                requestData()
            }
        })
    }

    private fun showTwoDialog(data: CashRedPageBean?) {
        if (!LoginChecker.isLoggedIn()) return
        if (twoDialog == null) {
            twoDialog = NewTwoDialogFragment.newInstance()
        }
        // Dialog two is the exit prompt from handleBack: its tip click finishes the activity and
        // its open click starts the reward video.
        if (!twoDialog!!.isDialogShown()) {
            twoDialog!!.showWithBean(childFragmentManager, data, tag)
        }
        twoDialog!!.setListener(object : NewTwoDialogFragment.OnTwoDialogListener {
            override fun onTipClick() {
                activity?.finish()
            }

            override fun onOpenClick() {
                showRewardAd()
            }
        })
    }

    private fun showThreeDialog() {
        if (!LoginChecker.isLoggedIn()) return
        if (threeDialog == null) {
            threeDialog = NewThreeDialogFragment.newInstance()
        }
        // Requires pageBean, because the dialog is filled from the current page data.
        if (!threeDialog!!.isDialogShown() && pageBean != null) {
            threeDialog!!.showWithBean(childFragmentManager, pageBean, tag)
        }
        threeDialog!!.setListener(object : NewThreeDialogFragment.NewThreeDialogListener {
            override fun onConfirm() {
                showRewardAd()
            }

            override fun onClose() {
                requestData()
            }
        })
    }

    private fun showRewardAd() {
        // Requires an attached activity, since activity is force-unwrapped here and in
        // showRewardVideo.
        val presenter: AdPresenter =
            AdPresenter.getInstance(activity!!)
        presenter.setPositionAndTask(EventType.REWARD_CONTINUE, "", "")
        presenter.showRewardVideo(5000, activity!!)
    }

    fun onWithdrawalClick() {
        pageBean ?: return

        // Dialog three opens only while video envelopes remain; with zero, this click does
        // nothing.
        if (pageBean!!.video_red_num > 0) {
            showThreeDialog()
        }
    }

    private fun showRuleDialog() {
        val data = pageBean ?: return

        // The popup appears only when LoginChecker allows it and the page is not flagged
        // isIs_first.
        if (!LoginChecker.canShowRule()) return

        if (data.isIs_first) return

        // Back press and outside touch cannot dismiss the popup; the lambda passed to
        // CashRedRuleDialog refreshes the presenter.
        val builder = XPopup.Builder(activity)
        builder.hasShadowBg(false)
        builder.dismissOnBackPressed(false)
        builder.dismissOnTouchOutside(false)
        val dialog: BasePopupView = CashRedRuleDialog(activity!!, data.guize_url) {
            refreshPresenter()
        }
        builder.asCustom(dialog)
        dialog.show()
    }

    private fun refreshPresenter() {
        presenter!!.refreshData()
    }

    private fun handleBack() {
        // With no page data, the back action does nothing, so the activity is not finished either.
        val data = pageBean ?: return

        // Remaining video envelopes show the exit prompt instead of leaving. For example,
        // video_red_num 2 shows dialog two, while 0 finishes the activity.
        if (data.video_red_num > 0) {
            showTwoDialog(data)
        } else {
            activity?.finish()
        }
    }

    override fun onClick(v: View) {
        try {
            // The click sound plays for every view, including ids not handled below.
            SoundEffectPlayer.playButtonClickSound()
            when (v.id) {
                R.id.case_top_back,
                R.id.case_btn_bottom_haveno,
                R.id.case_btn_bottom_isapply,
                R.id.case_btn_bottom_no -> {
                    handleBack()
                }

                R.id.case_btn_bottom_Withdrawaling -> {
                    // This return leaves onClick entirely when pageBean is null.
                    val data = pageBean ?: return
                    val intent = Intent(context, UserWithDrawActivity::class.java)
                    // Sends user_money, as formatted by MoneyUtils, under the tx_money extra.
                    intent.putExtra("tx_money", MoneyUtils.formatMoney(data.user_money))
                    startActivity(intent)
                }

                R.id.case_btn_bottom_have -> {
                    showRewardAd()
                    Tracker.getInstance()
                        .onEvent(AppSettings.CASH_RED_PAGE, "byhd_ljzqbtn_click")
                }

                R.id.case_top_rule -> {
                    // Opens the rule URL in the web view with isShowClose set to false.
                    val data = pageBean ?: return
                    val intent = Intent(context, WebViewActivity::class.java)
                    val bundle = Bundle()
                    bundle.putString("Url", data.guize_url)
                    bundle.putString("Title", "规则")
                    bundle.putString("Task", "Login")
                    bundle.putBoolean("isShowClose", false)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }

                R.id.case_dialog_money_Withdrawal -> {
                    onWithdrawalClick()
                }
            }
        } catch (e: Exception) {
        }
    }

    private fun setupRollMarquee() {
        val data = pageBean ?: return
        try {
            val rows: List<String>? = data.roll_data
            // A null or empty list leaves any earlier adapter in place.
            if (rows != null && rows.size > 0) {
                rollAdapter = RollAdapter(rows, activity, "3")
                marqueeView.setAdapter(rollAdapter)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
