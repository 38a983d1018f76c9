/*
 * Drives the result screen shown after a question is answered. It inflates a layout, binds its
 * views, and redraws lives, the life-refill countdown, withdrawal progress and a two-column idiom
 * grid from data the host pushes in. setQuestionData must come first: it stores the
 * QuestionIdiomBean that updateAnswerResult, updatePageData, updateLiveFromResult and
 * showNextGuide all require. Navigation, reloads and ad or dialog requests are handed back through
 * the AnswerPresenter (listener) and the AnswerDoneCallback (actionHandler), while KeyValueStore
 * keeps counters and flags between visits. Moving on always passes through a reduce-life animation
 * whose end calls goToNextQuestion, and createView must run before any update because views are
 * bound only there.
 */
package com.quateto.shenguanji.view

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.GridView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.binioter.guideview.GuideBuilder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.quateto.shenguanji.R
import com.quateto.shenguanji.adapter.AnswerDoneAdapter
import com.quateto.shenguanji.dialog.AnswerIdiomExplainDialog
import com.quateto.shenguanji.fragment.AnswerIdiomFragment
import unnamed.TimeUtils
import com.hjq.shape.view.ShapeTextView
import com.garrilix.ad.msdk.presenter.FeedAdNativeSinglePresenter
import com.garrilix.ad.msdk.presenter.FullScreenPresenter
import com.garrilix.answerqy.anim.AnimManager
import com.garrilix.answerqy.guide.ComponentAnswerDoneTips
import com.garrilix.answerqy.ui.dialog.UserEnergyDialog
import com.garrilix.common.app.AppSettings
import com.garrilix.common.bean.AnswerPageBean
import com.garrilix.common.bean.AnswerResultBean
import com.garrilix.common.bean.LevelBean
import com.garrilix.common.bean.LiveBean
import com.garrilix.common.bean.LiveInfoBean
import com.garrilix.common.bean.QuestionIdiomBean
import com.garrilix.common.bean.QuestionsBean
import com.garrilix.common.bean.UserLevelBean
import com.garrilix.common.bean.UserProfileBean
import com.garrilix.common.bean.UserUpgradeBean
import com.garrilix.common.bean.cytzj.AllusionDetailBean
import com.garrilix.common.event.EventType
import com.garrilix.common.widget.GridSpacingItemDecoration
import com.garrilix.common.widget.XGridLayoutManager
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import unnamed.AnswerDoneCallback
import unnamed.AnswerPresenter
import unnamed.AppConfigStore
import unnamed.ClickCallback3
import unnamed.AdShowListener
import com.chad.library.adapter.base.listener.OnItemClickListener as ItemClickListener
import unnamed.KeyValueStore
import unnamed.Logger
import unnamed.LoginChecker
import unnamed.ResultCallback2
import unnamed.DateHelper
import unnamed.ScreenHelper
import unnamed.SoundEffectPlayer
import com.garrilix.common.helper.ToastHelper

/**
 * Every view field stays null until createView runs initViews; most methods dereference them with
 * !!, so calling an update before createView throws.
 */
class AnswerDoneView(private var activity: Activity?, private var listener: AnswerPresenter?, private var actionHandler: AnswerDoneCallback?) : View.OnClickListener {
    private var answerResult: AnswerResultBean? = null
    private var toHomeView: ImageView? = null
    private var toNextText: TextView? = null
    private var toExplainView: ImageView? = null
    /**
     * Set while a CountDownTimer is live so that startCountdown ignores repeated calls;
     * stopCountdown is the only place that clears it.
     */
    private var timerRunning: Boolean = false
    private var countDownTimer: CountDownTimer? = null
    /**
     * The countdown's own second counter: set by startCountdown, decremented in onTick, and
     * compared by updateLifeViews against a fresh next_live_time to decide whether to restart.
     */
    private var remainingSeconds: Int = 0
    private var recyclerView: RecyclerView? = null
    private var adapter: AnswerDoneAdapter? = null
    private var clickLottie: LottieAnimationView? = null
    private var questionBean: QuestionIdiomBean? = null
    private var analyzeLayout: View? = null
    private var levelLayout: View? = null
    private var expressContainer: FrameLayout? = null
    private var animManager: AnimManager? = null
    private var openRedLayout: View? = null
    private var liveImage: ImageView? = null
    private var toTxView: ShapeTextView? = null
    private var rootLayout: FrameLayout? = null
    private var titleImage: ImageView? = null
    private var lifeTimeText: TextView? = null
    private var lifeSumText: TextView? = null
    private var txMoneyText: TextView? = null
    private var txProgressBar: ProgressBar? = null
    private var levelText: TextView? = null
    private var nextLevelText: TextView? = null
    private var addLifeView: ImageView? = null
    private var datiMsgText: TextView? = null
    private var tixianTipsImage: ImageView? = null

    /**
     * Inflates the layout without a parent, so the caller must attach getRootView() itself. Does
     * nothing when the activity reference is null; the FullScreenPresenter instance fetched here
     * is not kept, and showFullScreenAd fetches it again.
     */
    fun createView(bundle: Bundle?) {
        val activity = activity ?: return
        rootLayout = LayoutInflater.from(activity)
                .inflate(R.layout.view_answer_done, null) as FrameLayout
        // initViews must precede anything else because it fills every view field and creates the
        // adapter.
        initViews(rootLayout!!)
        onViewCreated()
        FullScreenPresenter.getInstance(activity)
    }

    /**
     * Null until createView has run.
     */
    fun getRootView(): View? {
        return rootLayout
    }

    fun setVisible(show: Boolean) {
        val view = rootLayout ?: return
        view.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun onResumeHook() {

    }

    fun onStopHook() {

    }

    fun onDetachHook() {

    }


    /**
     * The message is trimmed and compared with one fixed text; only messages that differ from it
     * are toasted.
     */
    fun showUpgradeMessage(message: String) {
        if (!TextUtils.equals(message.trim(), "未到达升级条件")) {
            ToastHelper.showMessage(message)
        }
    }

    /**
     * Clears listener.withdrawMode on every non-null result, so listener must be set. The dialog
     * path runs only when start equals end and both are non-negative.
     */
    fun handleWithdrawRate(result: AnswerResultBean?) {
        if (result == null) return
        listener!!.withdrawMode = false
        val start = result.getWithdraw_rate_start()
        val end = result.getWithdraw_rate_end()
        if (start == end && start >= 0) {
            // Shows the withdraw dialog once per distinct end value. Example: stored index 3,
            // start = end = 5 stores 5 and clears the flag, so the dialog shows; a second call
            // with end 5 sets the flag to true and showWithdrawDialog skips it.
            if (KeyValueStore.getInt("KEY_ANSWER_TX_DIALOG_SHOW_INDEX", 0) != end) {
                KeyValueStore.putInt("KEY_ANSWER_TX_DIALOG_SHOW_INDEX", end)
                KeyValueStore.putBoolean("KEY_ANSWER_TX_DIALOG_SHOW", false)
            } else {
                KeyValueStore.putBoolean("KEY_ANSWER_TX_DIALOG_SHOW", true)
            }
            showWithdrawDialog(isHige = result.isIs_hige(), showAd = result.getWinning_probability_ad())
        }
    }

    /**
     * A null bean, or one without questions, is ignored and the previously stored bean is kept.
     */
    fun setQuestionData(questionIdiomBean: QuestionIdiomBean?) {
        if (isActivityGone()) return
        if (questionIdiomBean != null && questionIdiomBean.getQuestions() != null) {
            this@AnswerDoneView.questionBean = questionIdiomBean
            updateLifeViews()
        }
    }

    /**
     * When no question bean is stored yet, the result is dropped rather than kept for later. On
     * success it is stored for goToNextQuestion and bound, and then the feed ad is shown.
     */
    fun updateAnswerResult(answerResult: AnswerResultBean?) {
        if (!isActivityGone() && questionBean != null && answerResult != null) {
            this.answerResult = answerResult
            bindResultData(answerResult, questionBean!!.getQuestions(), questionBean!!.getUser_profile())
            showFeedAd()
        }
    }

    /**
     * Copies the red-packet count and withdrawal limit into the stored bean. Lives are replaced
     * only when the page carries them, so a null live keeps the old value.
     */
    fun updatePageData(bean: AnswerPageBean?) {
        if (isActivityGone()) return
        if (bean != null && questionBean != null) {
            questionBean!!.setRemove_red_num(bean.getRemove_red_num())
            questionBean!!.setWithdrawal_limit(bean.getWithdrawalLimit())
            if (bean.getLive() != null) {
                questionBean!!.setLive(bean.getLive())
            }
            updateLifeViews()
        }
    }

    /**
     * Points the guide at the next-question button only once question data with questions is
     * stored.
     */
    fun showNextGuide() {
        if (isActivityGone()) return
        if (questionBean == null || questionBean!!.getQuestions() == null) return
        showGuide(toNextText)
    }

    /**
     * The result is stored even when it has no user_live; the life views are redrawn only when it
     * does.
     */
    fun updateLiveFromResult(answerResult: AnswerResultBean?) {
        if (isActivityGone() || questionBean == null || answerResult == null) return
        this@AnswerDoneView.answerResult = answerResult
        val userLive = answerResult.getUser_live()
        if (userLive != null) {
            questionBean!!.setLive(userLive)
            updateLifeViews()
        }
    }

    /**
     * Three cases of next_live_time: above zero runs a countdown, zero shows a fixed "00:00", and
     * below zero shows the fixed full-lives text.
     */
    private fun updateLifeViews() {
        if (questionBean == null || questionBean!!.getLive() == null) return
        val bean = questionBean!!.getLive()
        lifeSumText!!.text = bean.getLives().toString() + ""
        val nextLiveTime = bean.getNext_live_time()
        if (nextLiveTime > 0) {
            // A differing value stops the running timer, which clears timerRunning so
            // startCountdown restarts with the new value. An equal value leaves timerRunning set,
            // so startCountdown returns at once and the running timer continues.
            if (remainingSeconds != nextLiveTime) {
                stopCountdown()
            }
            startCountdown(nextLiveTime)
        } else if (nextLiveTime == 0) {
            lifeTimeText!!.text = "00:00"
        } else {
            lifeTimeText!!.text = "已满"
        }
        val withdrawalLimit = questionBean!!.getWithdrawal_limit()
        txMoneyText!!.text = withdrawalLimit.toString() + ""
    }

    fun forwardLiveInfo(infoBean: LiveInfoBean?) {
        actionHandler?.onLiveInfo(infoBean)
    }

    fun forwardUpgrade(upgradeBean: UserUpgradeBean?) {
        actionHandler?.onUpgradeSuccess(upgradeBean)
    }

    /**
     * The success toast is shown whenever the activity is alive, even if newLife is null.
     */
    fun onAddLife(newLife: LiveBean?) {
        if (isActivityGone()) return
        ToastHelper.showToast("增加体力成功！")
        if (questionBean != null && newLife != null) {
            questionBean!!.setLive(newLife)
            updateLifeViews()
        }
        // Unless DateHelper.isLimited(7) reports true, an interstitial is requested through
        // actionHandler and the current date is saved under KEY_CP_AD_LIFE.
        if (!DateHelper.isLimited(7)) {
            if (actionHandler != null) {
                //展示插屏广告
                actionHandler?.showCpAd()
                KeyValueStore.putString("KEY_CP_AD_LIFE", DateHelper.currentDate())
            }
        }
    }

    /**
     * Fills the result card: question number label, a right or wrong title image, the idiom grid,
     * the tip icon (visible only when is_ke_tixian is exactly 1) and the withdrawal rule text.
     */
    private fun bindResultData(
        result: AnswerResultBean,
        questionBianWrapper: QuestionsBean,
        userProfile: UserProfileBean?
    ) {
        levelText!!.text = "第" + questionBianWrapper.getQuestion_num() + "题"
        if (result.isRight()) {
            titleImage!!.setImageResource(R.mipmap.pic_gxwc)
        } else {
            titleImage!!.setImageResource(R.mipmap.dialog_answer_title_wrong)
        }
        val idiomList: List<AllusionDetailBean> = result.getChengyu()
        adapter!!.setList(idiomList)
        if (result.isIs_ke_tixian() == 1) {
            tixianTipsImage!!.visibility = View.VISIBLE
        } else {
            tixianTipsImage!!.visibility = View.GONE
        }
        // FROM_HTML_MODE_COMPACT needs API 24 or later.
        datiMsgText!!.text = Html.fromHtml(result.getWithdraw_rule_msg_new(), Html.FROM_HTML_MODE_COMPACT)
        // The bar changes only when both rates are non-negative; otherwise it keeps its previous
        // values. Example: start 3, end 10 gives max 10 and progress 3.
        if (result.getWithdraw_rate_start() >= 0 && result.getWithdraw_rate_end() >= 0) {
            txProgressBar!!.max = result.getWithdraw_rate_end()
            txProgressBar!!.progress = result.getWithdraw_rate_start()
        }
    }

    /**
     * True when the activity reference is null, finishing or destroyed; callbacks check it before
     * touching views.
     */
    private fun isActivityGone(): Boolean {
        return activity == null || activity!!.isFinishing || activity!!.isDestroyed
    }

    private fun stopCountdown() {
        timerRunning = false
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            countDownTimer = null
        }
    }

    /**
     * Returns at once if a timer is already running. Otherwise it records seconds, cancels any
     * leftover timer (stopCountdown clears timerRunning, so the flag is set again after it) and
     * starts a one-second-interval timer.
     */
    private fun startCountdown(seconds: Int) {
        if (timerRunning) return
        remainingSeconds = seconds
        stopCountdown()
        timerRunning = true
        countDownTimer =
            object : CountDownTimer((remainingSeconds * 1000).toLong(), 1000) {
                // The label is drawn from remainingSeconds rather than the tick argument l, then
                // decremented with a floor of 0. For 3 seconds the ticks show 3, then 2, then 1.
                override fun onTick(l: Long) {
                    if (isActivityGone()) return
                    if (lifeTimeText == null) return
                    lifeTimeText!!.text = TimeUtils.formatSeconds(remainingSeconds)
                    if (remainingSeconds > 0) remainingSeconds--
                }

                // When the countdown ends, the label is reset and the presenter is asked to reload
                // the answer page so that lives can be refreshed.
                override fun onFinish() {
                    if (isActivityGone()) return
                    stopCountdown()
                    lifeTimeText!!.text = "00:00"
                    notifyTimerFinished()
                }
            }
        countDownTimer!!.start()
    }

    private fun notifyTimerFinished() {
        listener?.loadAnswerPage()
    }

    /**
     * Every id looked up here must exist in view_answer_done, because the later !! calls throw
     * otherwise. Views that onClick handles get this object as their click listener.
     */
    private fun initViews(rootView: FrameLayout) {
        lifeTimeText = rootView.findViewById(R.id.lifeTimeTv)
        lifeSumText = rootView.findViewById(R.id.lifeSumTv)
        addLifeView = rootView.findViewById(R.id.iv_add_life)
        txMoneyText = rootView.findViewById(R.id.txMoneyTv)
        toTxView = rootView.findViewById(R.id.toTxIv)
        val topRedPackageLay = rootView.findViewById<FrameLayout>(R.id.topRedPackageLay)
        val topRedPackageIv = rootView.findViewById<ImageView>(R.id.topRedPackageIv)
        val topRedPackageTipsTv = rootView.findViewById<TextView>(R.id.topRedPackageTipsTv)
        levelText = rootView.findViewById(R.id.levelTv)
        titleImage = rootView.findViewById(R.id.titleIv)
        val leftPb = rootView.findViewById<ProgressBar>(R.id.leftPb)
        val rightPb = rootView.findViewById<ProgressBar>(R.id.rightPb)
        val startLevelTv = rootView.findViewById<TextView>(R.id.pbMidLevelTv)
        val startLevelIv = rootView.findViewById<ImageView>(R.id.pbMidLevelIv)
        val endLevelTv = rootView.findViewById<TextView>(R.id.pbEndLevelTv)
        val endLevelIv = rootView.findViewById<ImageView>(R.id.pbEndLevelIv)
        nextLevelText = rootView.findViewById(R.id.nextLevelTv)
        toHomeView = rootView.findViewById(R.id.toHomeIv)
        toNextText = rootView.findViewById(R.id.toNextIv)
        toExplainView = rootView.findViewById(R.id.toExplainIv)
        val tvGetMoneyTips = rootView.findViewById<TextView>(R.id.getMoneyTipsTv)
        expressContainer = rootView.findViewById(R.id.tt_express_container)
        levelLayout = rootView.findViewById<View>(R.id.levelLay)
        analyzeLayout = rootView.findViewById<View>(R.id.questionAnalyzeLay)
        val dialogView: View = rootView.findViewById<View>(R.id.dialogLay)
        val lottieBg: LottieAnimationView = rootView.findViewById(R.id.clickRightLav)
        dialogView.setOnClickListener(this@AnswerDoneView)
        toHomeView!!.setOnClickListener(this@AnswerDoneView)
        toNextText!!.setOnClickListener(this@AnswerDoneView)
        toExplainView!!.setOnClickListener(this@AnswerDoneView)
        openRedLayout = rootView.findViewById<View>(R.id.openRedLay)
        val openRedGv = rootView.findViewById<GridView>(R.id.openRedGv)
        val addMoneyAnimLay = rootView.findViewById<FrameLayout>(R.id.moneyAnimLay)
        val addMoneyLav = rootView.findViewById<LottieAnimationView>(R.id.addMoneyLav)
        val addMoneyTv = rootView.findViewById<TextView>(R.id.addMoneyTv)
        recyclerView = rootView.findViewById(R.id.recyclerView)
        txProgressBar = rootView.findViewById(R.id.txProgress)
        tixianTipsImage = rootView.findViewById(R.id.ivTipsTixian)
        datiMsgText = rootView.findViewById(R.id.tvDatiMsg)
        clickLottie = rootView.findViewById(R.id.clickLav)
        liveImage = rootView.findViewById(R.id.iv_live)
        val maxMoneyTv = rootView.findViewById<TextView>(R.id.maxMoneyTv)
        rootView.findViewById<View>(R.id.toNextRl)
        openRedLayout!!.setOnClickListener(this)
        addLifeView!!.setOnClickListener(this)
        toTxView!!.setOnClickListener(this)
        topRedPackageIv.setOnClickListener(this)
        clickLottie!!.setOnClickListener(this)
        setupRecycler()
    }

    /**
     * Two-column grid. The adapter is created only on the first call and reused afterwards, then
     * it is reattached.
     */
    private fun setupRecycler() {
        recyclerView!!.layoutManager = XGridLayoutManager(activity, 2)
        val space = ScreenHelper.dp2px(activity, 5f)
        recyclerView!!.addItemDecoration(GridSpacingItemDecoration(2, 0, space, false))
        if (adapter == null) {
            adapter = AnswerDoneAdapter(R.layout.item_answer_done)
        }
        recyclerView!!.adapter = adapter
        adapter!!.setOnItemClickListener(object : ItemClickListener {
            // Item clicks are gated by LoginChecker.isClickAllowed, play the click sound, and cast
            // the tapped item to AllusionDetailBean before opening its explanation.
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (!LoginChecker.isClickAllowed()) return
                SoundEffectPlayer.playButtonClickSound()
                val idiomBean: AllusionDetailBean = adapter.data[position] as AllusionDetailBean
                showIdiomExplain(idiomBean)
            }
        })
    }

    /**
     * Builds a popup that the back key and outside touches cannot dismiss and that is destroyed on
     * dismiss. Its width is capped at screen width minus 40 dp over a dark translucent shadow.
     * activity!! throws if the activity reference is null.
     */
    internal fun showIdiomExplain(bean: AllusionDetailBean) {

        val activity = this.activity
        val popup = XPopup.Builder(activity)
        popup.hasStatusBarShadow(false)
        popup.popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
        popup.dismissOnBackPressed(false)
        popup.isDestroyOnDismiss(true)
        popup.isViewMode(false)
        popup.isDarkTheme(false)
        popup.dismissOnTouchOutside(false)
        popup.maxWidth(ScreenHelper.screenWidth(activity) - ScreenHelper.dp2px(activity, 40f))
        popup.shadowBgColor(Color.parseColor("#bb000000"))

        // The dialog reports a chosen index through onExplainIndex; asCustom must be called before
        // show().
        val pop: BasePopupView = AnswerIdiomExplainDialog(activity!!, bean)
        { onExplainIndex(it) }
        popup.asCustom(pop)
        pop.show()
    }

    /**
     * Requests an interstitial only when the remote config flag isIs_oppo is on and
     * click_dialog_close was set; IS_SHOW_CP_AD_ANSWER records the request. goToNextQuestion
     * clears click_dialog_close.
     */
    fun showOppoAdIfClosed() {
        val isShow = KeyValueStore.getBoolean("click_dialog_close", false)
        if (AppConfigStore.config.isIs_oppo() && isShow && actionHandler != null) {
            KeyValueStore.putBoolean("IS_SHOW_CP_AD_ANSWER", true)
            actionHandler?.showCpAd()
        }
    }

    /**
     * Clears the close flag and hides the analysis panel before any early return.
     */
    private fun goToNextQuestion() {
        KeyValueStore.putBoolean("click_dialog_close", false)
        hideAnalyzeLayout()
        // A non-null answerResult implies a stored questionBean, because every method that sets
        // answerResult first requires one; this is why the !! calls below are reached safely.
        if (answerResult == null || listener == null) return
        // With zero or fewer lives, the no-life dialog is shown instead of moving on. A wrong
        // answer moves on without counting towards the full-screen ad.
        if (questionBean!!.getLive() != null && questionBean!!.getLive().getLives() <= 0) {
            actionHandler?.onLiveUpdate(questionBean!!.getLive())
            return
        }
        // Right answers count towards a full-screen ad. With next_ad_num 3, counts 1 and 2 refresh
        // directly, and count 3 shows the ad and resets the counter to 0. When next_ad_num is 0 or
        // less, every right answer shows the ad.
        if (answerResult!!.isRight()) {
            val count = KeyValueStore.getInt("KEY_DT_NEXT_AD_COUNT", 0) + 1
            KeyValueStore.putInt("KEY_DT_NEXT_AD_COUNT", count)
            if (KeyValueStore.getInt("KEY_DT_NEXT_AD_COUNT", 0) < questionBean!!.getNext_ad_num() && questionBean!!.getNext_ad_num() > 0
            ) {
                listener?.refreshData()
                listener?.setDoneState(false)
            } else {
                showFullScreenAd(EventType.AD_REWARD)
                KeyValueStore.putInt("KEY_DT_NEXT_AD_COUNT", 0)
            }
        } else {
            listener?.refreshData()
            listener?.setDoneState(false)
        }
    }

    private fun toggleAnalyzeLayout() {
        val analyze = analyzeLayout ?: return
        if (analyze.visibility == View.VISIBLE) {
            analyzeLayout!!.visibility = View.GONE
        } else {
            analyzeLayout!!.visibility = View.VISIBLE
        }
    }

    /**
     * Clears AppSettings.adShowing before requesting the ad. Closing always refreshes and resets
     * the done state, the same as the no-ad path; on error or skip this happens only for
     * AD_REWARD, and onClose uses listener!!.
     */
    private fun showFullScreenAd(type: Int) {
        AppSettings.adShowing = false
        FullScreenPresenter.getInstance(activity!!).show(
            activity,
            type,
            object : AdShowListener {
                override fun onShow(type: Int) {

                }

                override fun onClose(type: Int) {
                    listener!!.refreshData()
                    listener!!.setDoneState(false)
                }

                override fun onError(type: Int) {
                    if (type == EventType.AD_REWARD && listener != null) {
                        listener?.refreshData()
                        listener?.setDoneState(false)
                    }
                }

                override fun onSkip(type: Int) {
                    if (type == EventType.AD_REWARD && listener != null) {
                        listener?.refreshData()
                        listener?.setDoneState(false)
                    }
                }
            })
    }

    /**
     * Hides the analysis panel only if it is visible; it is used before leaving or moving on.
     */
    private fun hideAnalyzeLayout() {
        if (analyzeLayout != null && analyzeLayout!!.visibility == View.VISIBLE) {
            analyzeLayout!!.visibility = View.GONE
        }
    }

    /**
     * Hands both levels to actionHandler only when neither is null.
     */
    private fun setLevelDialogData(current: UserLevelBean?, next: UserLevelBean?) {
        Logger.i("Answer-", "setLevelDialogData()")
        if (current == null || next == null) return
        actionHandler?.setLevelBeans(current, next)
    }


    /**
     * For right answers only, this returns getOne() or getTwo(), whichever has a level equal to
     * user_question_num, checking getOne() first. Example: user_question_num 20, one at level 10
     * and two at level 20 returns two.
     */
    private fun findMatchingLevel(answerResult: AnswerResultBean?): LevelBean? {
        if (answerResult != null && answerResult.isRight) {
            val level = answerResult.getUser_question_num()
            val one = answerResult.getOne()
            val two = answerResult.getTwo()
            if (one != null && level == one.getLevel()) {
                return one
            }
            if (two != null && level == two.getLevel()) {
                return answerResult.getTwo()
            }
        }
        return null
    }

    /**
     * Reads the flag written by handleWithdrawRate; the task dialog is requested only while it is
     * false.
     */
    private fun showWithdrawDialog(isHige: Boolean, showAd: Int) {
        val showTxDialogAd = KeyValueStore.getBoolean(
            "KEY_ANSWER_TX_DIALOG_SHOW",
            false
        )
        if (actionHandler != null && !showTxDialogAd) {
            actionHandler?.showTxTaskDialog(isHige, showAd)
        }
    }

    /**
     * Sets AnswerIdiomFragment.isFirstShow before opening the energy dialog; the dialog's callback
     * reloads the answer page like the end of a countdown.
     */
    private fun showAddLifeDialog() {
        AnswerIdiomFragment.isFirstShow = true
        UserEnergyDialog.show(activity!!) {
            notifyTimerFinished()
        }
    }

    private fun onExplainIndex(idiomIndex: Int?) {
        // Nothing to do when an explanation entry is chosen
    }

    private fun onViewCreated() {

    }
    /**
     * If either money-tree rate is negative, the level layout and the next-level text are hidden.
     * Otherwise, with both levels present, a matching LevelBean sets listener.isAnswering to true
     * and passes the levels on, and the level dialog opens only when isShowOpenLevel is true. No
     * match sets listener.isAnswering to false.
     */
    fun initShowLevel(result: AnswerResultBean?, isShowOpenLevel: Boolean) {
        if (result == null) {
            return
        }

        Logger.i("Answer-", "---->initShowLevel() isShowOpenLevel=$isShowOpenLevel")

        // 检查 money_tree_rate_start 和 money_tree_rate_end 的有效性
        val startRate = result.getMoney_tree_rate_start()
        val endRate = result.getMoney_tree_rate_end()

        if (startRate < 0 || endRate < 0) {
            // 如果不满足条件，将相关 UI 组件隐藏
            levelLayout!!.visibility = View.GONE
            nextLevelText!!.visibility = View.GONE
        } else {
            // 如果满足条件，继续处理逻辑
            val current = result.getCurrent_level()
            val next = result.getNext_level()

            if (current != null && next != null) {
                // 找到匹配的级别
                val levelBean = findMatchingLevel(result)
                Logger.i("Answer-", "---initShowLevel levelBean =$levelBean")

                if (levelBean != null) {
                    listener!!.isAnswering = true
                    setLevelDialogData(current, next)
                    if (isShowOpenLevel) {
                        Logger.i("Answer-", "---->升级")
                        showOpenLevel(current, next)
                    }
                } else {
                    listener!!.isAnswering = false
                    Logger.i("Answer-", "---->不升级")
                }
            }
        }
    }
    /**
     * Asks actionHandler to show the level dialog when both levels are present.
     */
    private fun showOpenLevel(current: UserLevelBean?, next: UserLevelBean?) {
        Logger.d("Answer-", "---showOpenLevel---")
        if (current == null || next == null) return
        actionHandler?.showLevelDialog(current, next)
    }



    /**
     * Hides the tap animation while the overlay is up (alpha 180, 30 dp corners around the
     * target). Dismissing the overlay restores it and records KEY_ANSWER_GUIDE_DONE. Tapping the
     * tip component does the same and also starts the reduce-life animation, which ends in
     * goToNextQuestion.
     */
    @SuppressLint("ResourceType")
    private fun showGuide(sbv: View?) {
        if (isActivityGone()) return
        if (sbv == null) return
        clickLottie!!.visibility = View.INVISIBLE
        val builder = GuideBuilder()

        //设置目标view
        builder.setTargetView(sbv)

        builder.setOverlayTarget(true)
        builder.setAlpha(180)
        builder.setHighTargetPaddingTop(0)
        builder.setHighTargetCorner(ScreenHelper.dp2px(activity, 30f))
        builder.setAutoDismiss(true)

        builder.setOutsideTouchable(true)
        builder.setExitAnimationId(R.anim.anim_fade_out)
        builder.setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
            override fun onShown() {}
            override fun onDismiss() {
                clickLottie!!.visibility = View.VISIBLE
                KeyValueStore.putBoolean("KEY_ANSWER_GUIDE_DONE", true)
            }

            override fun onHide() {}
            override fun onSkip() {}
        })
        val guideTips = ComponentAnswerDoneTips()
        builder.addComponent(guideTips)
        val interStitialGuide = builder.createGuide()
        interStitialGuide.setShouldCheckLocInWindow(false)
        interStitialGuide.setOutsideTouchable(false)
        interStitialGuide.show(activity)
        guideTips.callback = { interStitialGuide.dismiss()
            clickLottie!!.visibility = View.VISIBLE
            KeyValueStore.putBoolean("KEY_ANSWER_GUIDE_DONE", true)
            showReduceLifeAnim(liveImage)}
    }


    /**
     * VIP users get an INVISIBLE container, which keeps its layout space, and no ad request.
     * Everyone else gets the container shown and a single native feed ad rendered into it.
     */
    private fun showFeedAd() {
        if (expressContainer == null) {
            return
        }
        if (AppSettings.instance.isVip) {
            expressContainer!!.visibility = View.INVISIBLE
            return
        }
        expressContainer!!.visibility = View.VISIBLE
        val presenter = FeedAdNativeSinglePresenter.getInstance(activity!!)
        presenter.setRenderInfo(false, "经典答题结果页面", "")
        presenter.showFeedAd(expressContainer, activity!!)
    }

    /**
     * Does nothing unless the user is logged in and target is non-null, so the next button has no
     * effect when logged out. The AnimManager is built once, which fixes its from and to views at
     * the first call; each run lasts 600 ms and its end calls goToNextQuestion.
     */
    private fun showReduceLifeAnim(target: View?) {
        Logger.i("AnswerDoneView", "-------->showStartReduceLifeAnim")
        if (!LoginChecker.isLoggedIn() || target == null) {
            return
        }


            if (animManager == null) {
                val builder: AnimManager.Builder = AnimManager.Builder()
                builder.setContext(activity)
                builder.setDuration(600)
                builder.setModule(AnimManager.AnimModule.SMALL)
                builder.setFromView(target)
                builder.setToView(toNextText)
                builder.setListener(object : AnimManager.Listener {
                    override fun onAnimStart(manager: AnimManager?) {}
                    override fun onAnimEnd(manager: AnimManager?) {
                        goToNextQuestion()
                    }
                })
                builder.setImgUrl("animImgUrl")
                animManager = builder.build()
            }
        animManager!!.start()
    }

    /**
     * Every click first passes LoginChecker.isClickAllowed, and the click sound plays even for ids
     * with no branch.
     */
    override fun onClick(v: View) {
        if (!LoginChecker.isClickAllowed()) return
        SoundEffectPlayer.playButtonClickSound()
        when (v.id) {
            // With red packets left, a tap hides the open panel if it is visible or otherwise asks
            // the presenter for the red list; with none left, a fixed toast is shown.
            R.id.topRedPackageIv -> if (questionBean != null && questionBean!!.getRemove_red_num() > 0) {
                if (openRedLayout!!.visibility == View.VISIBLE) {
                    openRedLayout!!.visibility = View.GONE
                } else {
                    listener?.loadRedList()
                }
            } else {

                ToastHelper.showToast("今日红包已拆完，请明日再来")

            }
            R.id.openRedLay -> {                if (openRedLayout!!.visibility == View.VISIBLE) {
                openRedLayout!!.visibility = View.GONE
            }
            }
            // The add-life dialog opens only when question data and actionHandler are both
            // present.
            R.id.iv_add_life -> if (questionBean != null && actionHandler != null) {
                showAddLifeDialog()
            }
            R.id.dialogLay -> hideAnalyzeLayout()
            R.id.toHomeIv -> {
                hideAnalyzeLayout()
                if (activity != null) {
                    // Requires listener to be non-null once the activity reference is set.
                    listener!!.finishWithResult()
                }
            }
            // Both the tap animation and the next button advance only through the reduce-life
            // animation.
            R.id.clickLav, R.id.toNextIv -> {
                showReduceLifeAnim(liveImage)
            }
            // Opens the task dialog directly with fixed arguments, without the
            // KEY_ANSWER_TX_DIALOG_SHOW check in showWithdrawDialog.
            R.id.toTxIv -> actionHandler?.showTxTaskDialog(false, 0)
            R.id.toExplainIv -> toggleAnalyzeLayout()
            else -> {
            }
        }
    }
}
