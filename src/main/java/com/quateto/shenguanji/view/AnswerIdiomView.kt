/*
 * Drives one answer screen with two kinds of question: a 9×9 crossword-style grid of idioms filled
 * from shuffled character keys (id type 1), and a multiple-choice word list (id type 2).
 * bindQuestion takes the page data, updates balances, counters and progress bars, and fills either
 * the grid and key board or the word list. Taps then flow through fillAnswer, onGridClick and
 * checkComplete, which share gridBeans, answerKeys and idiomCharsList and report a result through
 * the presenter once every idiom with blanks is right. Red-packet results return through
 * handleRedPack, onRedPackResult and updateRedBalance, which play a Lottie coin animation whose
 * end refreshes balances and may lead to an interstitial ad. A two-step key guide, an error guide,
 * an auto-answer countdown and lucky-pack animations sit on top, and most delayed tasks check
 * isActivityGone before touching views. onCreateView has to run first, since it inflates and binds
 * the views the other methods dereference.
 */
package com.quateto.shenguanji.view

import android.animation.Animator
import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.CycleInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.RenderMode
import com.binioter.guideview.GuideBuilder
import com.binioter.guideview.Guide
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.quateto.base.AppNavigator
import com.quateto.base.adapter.CommonRecyclerAdapter
import com.quateto.base.adapter.ItemViewHolder
import com.quateto.shenguanji.R
import com.quateto.shenguanji.adapter.AnswerWordAdapter
import com.quateto.shenguanji.adapter.RedPackAdapter
import com.quateto.shenguanji.databinding.ViewAnswerIdiomBinding
import com.quateto.utils.ContentModel
import unnamed.TimeUtils
import com.hjq.shape.view.ShapeTextView
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter
import com.garrilix.answerqy.guide.ComponentAnswerSecendTips
import com.garrilix.answerqy.guide.ComponentAnswerTips
import com.garrilix.answerqy.guide.AnswerErrorGuide
import com.garrilix.answerqy.ui.dialog.ChangeSuccessDialog
import com.garrilix.common.app.AppSettings
import com.garrilix.common.bean.AnswerKeyBean
import com.garrilix.common.bean.AnswerPageBean
import com.garrilix.common.bean.AnswerRedBean
import com.garrilix.common.bean.AnswerResultBean
import com.garrilix.common.bean.IdiomCharsBean
import com.garrilix.common.bean.IdiomCharsBean.GridsBean
import com.garrilix.common.bean.IdiomTwoBean
import com.garrilix.common.bean.IdiomTwoWordBean
import com.garrilix.common.bean.OnoClickAnswerBean
import com.garrilix.common.bean.QuestionIdiomBean
import com.garrilix.common.bean.QuestionsBean
import com.garrilix.common.bean.RedPackageBean
import com.garrilix.common.bean.WinningProbabilityBean
import com.garrilix.common.event.AdSkipEvent
import com.garrilix.common.event.AnswerGuideEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.widget.GridSpacingItemDecoration
import com.garrilix.common.widget.XGridLayoutManager
import com.garrilix.common.widget.XLinearLayoutManager
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppConfigStore
import unnamed.AspectContext
import unnamed.AspectFactory
import unnamed.ImageLoader
import unnamed.JsonHelper
import unnamed.KeyValueStore
import unnamed.LoginChecker
import unnamed.Logger
import unnamed.DateHelper
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import unnamed.RewardDialogHelper
import unnamed.ScreenHelper
import unnamed.SoundEffectPlayer
import unnamed.SpeakCallback
import unnamed.SpeakHelper
import unnamed.AnswerPresenter
import unnamed.TaskRunnable
import unnamed.TaskExecutor as TaskScheduler
import unnamed.Tracker
import unnamed.AnswerListener
import java.util.Collections

/**
 * 成语答题视图：渲染成语网格、答案按键、红包区域，并处理页面上的点击与动画
 */
class AnswerIdiomView(private val activity: Activity?, private val presenter: AnswerPresenter?, internal var listener: AnswerListener?) : View.OnClickListener {
    private var wordGroup: Group? = null
    private var pictureQuestionView: ImageView? = null
    private var redPackTipsView: TextView? = null
    private var autoAnswerTipsTv: TextView? = null
    /**
     * Question kind from the last bindQuestion: 1 selects the grid and key board, 2 selects the
     * word list; revealAnswers branches on the same two values.
     */
    private var idType = 0
    internal var idiomTwoBean: IdiomTwoBean? = null
    /**
     * Choice rows for id type 2, rebuilt from idiomTwoBean's idioms with state 0;
     * AnswerClickListener indexes into it by adapter position, so it must stay the list the
     * adapter shows.
     */
    internal var idiomWords: MutableList<IdiomTwoWordBean>? = null
    internal var answerWordAdapter: AnswerWordAdapter? = null
    private var moneyAnimLayout: FrameLayout? = null
    private var levelTv: TextView? = null
    private var gridRv: RecyclerView? = null
    private var luckyPackLayout: FrameLayout? = null
    private var luckyPackProgress: ProgressBar? = null
    private var redPackLayout: FrameLayout? = null
    private var redPackProgress: ProgressBar? = null
    private var rootLayout: FrameLayout? = null
    private var autoAnswerLayout: FrameLayout? = null
    private var packetText: TextView? = null
    private var packetAddView: ShapeTextView? = null
    private var datiText: TextView? = null
    private var numberTagTv: ShapeTextView? = null
    private var numberTagIv: ImageView? = null
    private var autoAnswerText: TextView? = null
    private var autoAnswerIv: ImageView? = null
    private var answerWordRv: RecyclerView? = null
    private var wordQuestionView: TextView? = null
    private var answerKeyRv: RecyclerView? = null
    private var addMoneyAnim: LottieAnimationView? = null
    private var openRedAnim: LottieAnimationView? = null
    private var addMoneyTv: TextView? = null
    internal var luckyPackTips: ImageView? = null
    private var shakeAnim: Animation? = null
    private var countDownTimer: CountDownTimer? = null
    private var luckyAnim: ScaleAnimation? = null
    /**
     * Shuffled keys for the current grid question. A key's id holds the grid cell id it was placed
     * in, or -1 while it is free; fillAnswer and onGridClick use that link to hand a key back when
     * its cell is cleared or overwritten.
     */
    private var answerKeys: MutableList<AnswerKeyBean>? = null
    /**
     * Idioms of the current grid question; checkComplete reads their grids to decide completion,
     * and updateGridIdiom keeps their cell text in step with gridBeans.
     */
    private var idiomCharsList: MutableList<IdiomCharsBean>? = null
    private var keyAdapter: CommonRecyclerAdapter<AnswerKeyBean>? = null
    /**
     * Remaining auto-answer uses from ono_click_answer; when it is 0 the auto-answer click takes
     * the refill path, provided shengYuNum is positive.
     */
    private var lives = 0
    /**
     * Server count that decides, while lives is 0, whether the plus icon shows and whether
     * answerKeyHelp may be requested.
     */
    private var shengYuNum = 0
    private var toolBar: View? = null
    private var txMoneyText: TextView? = null
    private var scrollView: NestedScrollView? = null
    private var gridAdapter: CommonRecyclerAdapter<GridsBean>? = null
    private var redPackageBean: RedPackageBean? = null
    /**
     * Seconds shown on the countdown label; onTick displays it and then lowers it by one, and
     * bindQuestion compares it with the incoming value to decide whether to restart the timer.
     */
    private var countdownSeconds = 0
    private var logTag = "AnswerIdiomView"
    private var scaleAnim: ScaleAnimation? = null
    private var openRedRv: RecyclerView? = null
    internal var redPackAdapter: RedPackAdapter? = null
    internal var redList: MutableList<AnswerRedBean>? = null
    private var pageBean: QuestionIdiomBean? = null
    private var refreshLayout: SmartRefreshLayout? = null
    private var ivTipsTixian: TextView? = null
    /**
     * Stagger offset in milliseconds for fly animations; each newly completed cell bound in one
     * pass adds 50, so three such cells fly at 50, 100 and 150 ms.
     */
    private var animDelay = 0
    private var clickAnswerBean: OnoClickAnswerBean? = null
    /**
     * 81 slots for the 9×9 grid, indexed by cell id; a slot whose bean id differs from its index
     * is a placeholder that the adapter collapses.
     */
    private var gridBeans: MutableList<GridsBean>? = null
    /**
     * Key most recently placed by fillAnswer; checkComplete reads it to judge whether the new
     * letter was right and where the selection moves next.
     */
    private var selectedKey: AnswerKeyBean? = null
    internal var currentRed: AnswerRedBean? = null
    /**
     * Drives the auto-answer hint: convert raises it for each bind of a wrong letter, and a
     * completed blank, resetAnswerState and the auto-answer clicks set it back to 0.
     */
    private var errorCount = 0
    /**
     * Number of finished idioms from the last checkComplete pass; updateProgress uses it for the
     * fractional part of the level bar.
     */
    private var completeCount = 0
    /**
     * Right character of the blank selected when the question loaded; sent with the guide request
     * and with loadGuide.
     */
    private var currentAnswer: String? = null
    /**
     * Right character of the blank that checkComplete selected last; the second guide step looks
     * for a key showing it.
     */
    private var nextAnswer: String? = null
    /**
     * Rises above 0 once the error guide has been built in this instance, which stops convert from
     * posting it again.
     */
    private var guideShowCount = 0
    /**
     * Last result from onAnswerResult; while it is null, setRootVisible(false) reloads the
     * question instead of hiding the page. The packet and red-pack clicks clear it.
     */
    private var answerResult: AnswerResultBean? = null
    /**
     * Makes one completion pass pulse the lucky pack once even when several cells fly to it;
     * checkComplete clears it before rebinding the grid.
     */
    private var luckyAnimShown = false
    private var animIv1: ImageView? = null
    private var animIv2: ImageView? = null
    private var animIv3: ImageView? = null
    private var animIv4: ImageView? = null
    /**
     * True while a CountDownTimer is live; startCountDown returns early when it is set, so a
     * running countdown is replaced only after cancelCountDown.
     */
    private var timerRunning = false
    /**
     * showSecondTips returns without showing while this is true; onSecondTipsDismiss and
     * onGuideDismissed set it to false.
     */
    private var guideShown = false
    /**
     * True from showFirstTips, or from the error guide's onShown, until that guide is dismissed;
     * it keeps a second guide from stacking on the first.
     */
    private var guideShowing = false
    /**
     * When true, the next onResume clears it and reloads the question.
     */
    private var needRefresh = false
    /**
     * Set by onRedPackResult for a round-money packet; at the end of the award animation it picks
     * showClosePassRedAd over showOpenRedAd and is then cleared.
     */
    private var showRedAfterAnim = false

    /**
     * 答案词条点击监听器
     */
    private class AnswerClickListener(private val u: AnswerIdiomView) : com.chad.library.adapter.base.listener.OnItemClickListener {
        /**
         * Word choice tap for id type 2: ignored when logged out, otherwise the chosen row's
         * answer text is handed to presenter.setSubWord; position must lie inside idiomWords.
         */
        override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            if (!LoginChecker.isLoggedIn()) {
                return
            }
            if (u.presenter != null) {
                u.presenter.setSubWord(u.idiomWords!![position].getAnswerWord())
            }
        }
    }

    /**
     * 延时隐藏幸运红包提示
     */
    private class HideViewTask(private val u: AnswerIdiomView) : TaskRunnable {
        /**
         * Runs one second after the click handler showed the lucky-pack tip; if a second tap
         * already hid it, this just sets INVISIBLE again.
         */
        override fun run() {
            if (u.isActivityGone || u.luckyPackTips == null) {
                return
            }
            u.luckyPackTips!!.setVisibility(View.INVISIBLE)
        }
    }

    /**
     * 红包列表点击：记录当前点击的红包，标记为已拆并交给页面打开
     */
    private class RedBeanClickListener(private val u: AnswerIdiomView) : com.chad.library.adapter.base.listener.OnItemClickListener {
        /**
         * setRedList keeps only packets with status 1. The first tap on one flips it to 0, redraws
         * the list and asks the page to open it.
         */
        override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            if (!LoginChecker.isLoggedIn()) {
                return
            }
            SoundEffectPlayer.playButtonClickSound()
            val list = u.redList
            if (list == null || position >= list.size) {
                return
            }
            val currentRed = list[position]
            u.currentRed = currentRed
            // A packet already flipped to 0 is still recorded as currentRed, but it is not opened
            // a second time.
            if (currentRed.status == 0) {
                return
            }
            currentRed.status = 0
            u.redPackAdapter!!.notifyDataSetChanged()
            val answerListener = u.listener
            if (answerListener != null) {
                // The index is passed on as a string: the page opens the packet of that order id.
                answerListener.onOpenRedPacket(currentRed.index.toString())
                Tracker.getInstance().onEvent(AppSettings.pageName, "classic_chb_click")
            }
        }
    }

    /**
     * 初始化答题页面的所有视图组件
     */
    private fun bindViews(layout: FrameLayout) {
        // Looks up and wires every view in the inflated layout. The grid uses 9 columns with 2 dp
        // spacing and the key board uses 6 columns; every wired view routes its click to onClick.
        val topHomeIv = layout.findViewById<ImageView>(R.id.topHomeIv)
        levelTv = layout.findViewById<TextView>(R.id.levelTv)
        gridRv = layout.findViewById<RecyclerView>(R.id.recyclerView)
        luckyPackLayout = layout.findViewById<FrameLayout>(R.id.luckyPackFl)
        luckyPackProgress = layout.findViewById<ProgressBar>(R.id.luckyPackPb)
        redPackLayout = layout.findViewById<FrameLayout>(R.id.redPackFl)
        redPackProgress = layout.findViewById<ProgressBar>(R.id.redPackPb)
        redPackTipsView = layout.findViewById<TextView>(R.id.redPackTipsText)
        val againBtn = layout.findViewById<ImageView>(R.id.againAnswerIv)
        val howBtn = layout.findViewById<ImageView>(R.id.howAnswerIv)
        answerKeyRv = layout.findViewById<RecyclerView>(R.id.answerLLy)
        refreshLayout = layout.findViewById<SmartRefreshLayout>(R.id.pull_refresh_layout)
        moneyAnimLayout = layout.findViewById<FrameLayout>(R.id.moneyAnimLay)
        addMoneyAnim = layout.findViewById<LottieAnimationView>(R.id.addMoneyLav)
        openRedAnim = layout.findViewById<LottieAnimationView>(R.id.openRedLav)
        addMoneyTv = layout.findViewById<TextView>(R.id.addMoneyTv)
        luckyPackTips = layout.findViewById<ImageView>(R.id.luckyPackTipsIv)
        toolBar = layout.findViewById<View>(R.id.tool_bar_lay)
        txMoneyText = layout.findViewById<TextView>(R.id.txMoneyTv)
        scrollView = layout.findViewById<NestedScrollView>(R.id.scrollView)
        layout.findViewById<FrameLayout>(R.id.tt_ad_container)
        autoAnswerLayout = layout.findViewById<FrameLayout>(R.id.fl_auto_answer)
        packetText = layout.findViewById<TextView>(R.id.packetTv)
        layout.findViewById<TextView>(R.id.packetNumberTv)
        packetAddView = layout.findViewById<ShapeTextView>(R.id.packetAddIv)
        datiText = layout.findViewById<TextView>(R.id.datiTv)
        numberTagTv = layout.findViewById<ShapeTextView>(R.id.numberTagTv)
        numberTagIv = layout.findViewById<ImageView>(R.id.numberTagIv)
        autoAnswerText = layout.findViewById<TextView>(R.id.autoAnswerTv)
        autoAnswerIv = layout.findViewById<ImageView>(R.id.autoAnswerIv)
        openRedRv = layout.findViewById<RecyclerView>(R.id.openRedRv)
        layout.findViewById<TextView>(R.id.maxMoneyTv)
        ivTipsTixian = layout.findViewById<TextView>(R.id.ivTipsTixian)
        autoAnswerTipsTv = layout.findViewById<TextView>(R.id.autoAnswerTipsTv)
        answerWordRv = layout.findViewById<RecyclerView>(R.id.rvAnswerWord)
        wordQuestionView = layout.findViewById<TextView>(R.id.tvWordQuestion)
        wordGroup = layout.findViewById<Group>(R.id.groupWordQuestion)
        pictureQuestionView = layout.findViewById<ImageView>(R.id.ivPictureQuestion)
        animIv1 = layout.findViewById<ImageView>(R.id.animIv1)
        animIv2 = layout.findViewById<ImageView>(R.id.animIv2)
        animIv3 = layout.findViewById<ImageView>(R.id.animIv3)
        animIv4 = layout.findViewById<ImageView>(R.id.animIv4)
        numberTagTv!!.setOnClickListener(this)
        autoAnswerText!!.setOnClickListener(this)
        autoAnswerIv!!.setOnClickListener(this)
        numberTagIv!!.setOnClickListener(this)
        autoAnswerLayout!!.setOnClickListener(this)
        againBtn!!.setOnClickListener(this)
        howBtn!!.setOnClickListener(this)
        topHomeIv!!.setOnClickListener(this)
        luckyPackLayout!!.setOnClickListener(this)
        redPackLayout!!.setOnClickListener(this)
        packetAddView!!.setOnClickListener(this)
        gridRv!!.setLayoutManager(XGridLayoutManager(activity, 9))
        answerKeyRv!!.setLayoutManager(XGridLayoutManager(activity, 6))
        val spaceSize: Int = ScreenHelper.dp(activity, 2f)
        gridRv!!.addItemDecoration(GridSpacingItemDecoration(9, spaceSize, spaceSize, true))
        // Builds the 81 placeholder cells and the grid adapter before any question arrives, so
        // gridBeans exists when initIdiomGrids checks it; that method returns early while
        // gridBeans is empty.
        initGridAdapter()
        // Both coin animations are set up once here; their end listeners drive the balance refresh
        // and, for awarded packets, the ad decision.
        setupAddMoneyAnim()
        setupRewardAnim()
        AppConfigStore.config.isIs_oppo()
        refreshLayout!!.setEnableLoadMore(false)
        // Pull-to-refresh reloads the question; bindQuestion and onQuestionError end the refresh
        // indicator.
        refreshLayout!!.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                resetAnswerState()
            }
        })
        setupAnswerWordList()
    }

    /**
     * 语音朗读题目（需同时开启朗读与声音开关）
     */
    private fun startSpeak() {
        // Both switches default to true when they were never stored; resetAnswerState writes the
        // speak switch back to true on each reload.
        val useSpeak = KeyValueStore.getBoolean("KEY_OPEN_ANSWER_SPEAK", true)
        val voiceEnabled = KeyValueStore.getBoolean("KEY_OPEN_ANSWER_VOICE", true)
        if (voiceEnabled && useSpeak) {
            // Stops any speech still running before the callback is replaced, so two topics are
            // not read over each other.
            SpeakHelper.getInstance().stop()
            Logger.debug(logTag, "---SpeakHelper init---")
            SpeakHelper.getInstance().setCallback(object : SpeakCallback {
                override fun onDone() {
                    Logger.debug(logTag, "---SpeakHelper onDone---")
                }

                override fun onError() {
                    Logger.debug(logTag, "---SpeakHelper onError---")
                }

                override fun onStart() {
                    Logger.debug(logTag, "---SpeakHelper onStart---")
                }
            })
            // Requires idiomTwoBean; the only caller is the delayed task in initWordQuestion,
            // which runs after that field is filled.
            Logger.debug(logTag, "---SpeakHelper startSpeaking---" + this.idiomTwoBean!!.getTopic())
            SpeakHelper.getInstance().speak(this.idiomTwoBean!!.getTopic())
        }
    }

    /**
     * 通知 presenter 刷新页面数据
     */
    private fun refreshTimerView() {
        // Called when a coin animation ends and when the auto-answer countdown finishes.
        presenter?.refreshData()
    }

    /**
     * 初始化选词题的答案列表
     */
    private fun setupAnswerWordList() {
        // Keeps an existing list and adapter, so repeated calls leave AnswerClickListener indexing
        // the same list the adapter shows.
        if (idiomWords == null) {
            idiomWords = ArrayList()
        }
        if (answerWordAdapter == null) {
            answerWordAdapter = AnswerWordAdapter()
        }
        answerWordRv!!.setLayoutManager(XLinearLayoutManager(activity))
        answerWordRv!!.setAdapter(answerWordAdapter)
        answerWordAdapter!!.setOnItemClickListener(AnswerClickListener(this))
    }

    /**
     * 领取红包的金币动画，结束后刷新余额并决定是否展示插屏广告
     */
    private fun setupAddMoneyAnim() {
        // Coin animation for awarded packets, started by showRedPackAnim. It plays once from the
        // reward_tips assets; the tool bar is visible while it runs, and at the end the balances
        // are rewritten, the overlay hidden and the packet flow closed.
        if (addMoneyAnim == null) {
            return
        }
        addMoneyAnim!!.setRenderMode(RenderMode.AUTOMATIC)
        addMoneyAnim!!.setImageAssetsFolder("reward_tips")
        addMoneyAnim!!.setAnimation("reward_tips.json")
        addMoneyAnim!!.setRepeatCount(0)
        addMoneyAnim!!.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                if (isActivityGone) {
                    return
                }
                if (toolBar != null) {
                    toolBar!!.setVisibility(View.VISIBLE)
                }
            }

            override fun onAnimationEnd(animation: Animator) {
                if (isActivityGone || addMoneyAnim == null || moneyAnimLayout == null) {
                    return
                }
                if (toolBar != null) {
                    toolBar!!.setVisibility(View.INVISIBLE)
                }
                if (redPackageBean != null) {
                    packetText!!.setText("" + redPackageBean!!.getBalance())
                    txMoneyText!!.setText("" + redPackageBean!!.getBalance())
                }
                moneyAnimLayout!!.setVisibility(View.GONE)
                refreshTimerView()
                // The presenter is marked done first; whichever ad routine is chosen then waits
                // 300 ms before deciding.
                onRedPackFinished(showRedAfterAnim)
                // Round-money packets count toward the close-pass ad threshold, and other packets
                // take the open-packet ad path. The flag is cleared here, so it applies to one
                // packet only.
                if (showRedAfterAnim) {
                    showRedAfterAnim = false
                    showClosePassRedAd()
                } else {
                    showOpenRedAd()
                }
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    /**
     * 打开红包的金币动画，结束后刷新余额
     */
    private fun setupRewardAnim() {
        // Same asset and one-shot setup as the award animation, but for packets opened from the
        // list through updateRedBalance; its end only rewrites balances, hides the overlay and
        // refreshes, with no ad and no done flag.
        if (openRedAnim == null) {
            return
        }
        openRedAnim!!.setRenderMode(RenderMode.AUTOMATIC)
        openRedAnim!!.setImageAssetsFolder("reward_tips")
        openRedAnim!!.setAnimation("reward_tips.json")
        openRedAnim!!.setRepeatCount(0)
        openRedAnim!!.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                if (isActivityGone) {
                    return
                }
                if (toolBar != null) {
                    toolBar!!.setVisibility(View.VISIBLE)
                }
            }

            override fun onAnimationEnd(animation: Animator) {
                if (isActivityGone || openRedAnim == null || moneyAnimLayout == null) {
                    return
                }
                if (toolBar != null) {
                    toolBar!!.setVisibility(View.INVISIBLE)
                }
                if (redPackageBean != null) {
                    packetText!!.setText("" + redPackageBean!!.getBalance())
                    txMoneyText!!.setText("" + redPackageBean!!.getBalance())
                }
                moneyAnimLayout!!.setVisibility(View.GONE)
                refreshTimerView()
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    /**
     * 第一张图片飞向幸运红包，同时播放红包动画
     */
    private fun showAnimIv1() {
        // First of the four reveal flights. It also starts showLuckyPackAnim, so the level bar
        // moves up one step once per reveal.
        if (this.isActivityGone || luckyPackLayout == null || rootLayout == null) {
            return
        }
        showLuckyPackAnim()
        ContentModel.playFlyAnim(this.animIv1, this.luckyPackLayout, activity, this.rootLayout, 1f)
        animDelay += 50
    }

    /**
     * 第二张图片飞向幸运红包
     */
    private fun playAnimIv2() {
        // Same flight as showAnimIv1 without the pulse, so the pack pulses once for all four
        // images.
        if (this.isActivityGone || luckyPackLayout == null || rootLayout == null) {
            return
        }
        ContentModel.playFlyAnim(this.animIv2, this.luckyPackLayout, activity, this.rootLayout, 1f)
        animDelay += 50
    }

    /**
     * 第三张图片飞向幸运红包
     */
    private fun playAnimIv3() {
        if (this.isActivityGone || luckyPackLayout == null || rootLayout == null) {
            return
        }
        ContentModel.playFlyAnim(this.animIv3, this.luckyPackLayout, activity, this.rootLayout, 1f)
        animDelay += 50
    }

    /**
     * 第四张图片飞向幸运红包
     */
    private fun playAnimIv4() {
        if (this.isActivityGone || luckyPackLayout == null || rootLayout == null) {
            return
        }
        ContentModel.playFlyAnim(this.animIv4, this.luckyPackLayout, activity, this.rootLayout, 1f)
        animDelay += 50
    }

    /**
     * 依次播放四张图片的飞入动画
     */
    internal fun startRevealAnimations() {
        // Posted on wordQuestionView, so the flights run on the UI thread after the current frame;
        // revealAnswers calls this for word questions.
        animDelay = 0
        wordQuestionView!!.postDelayed({ this.showAnimIv1() }, 0)
        wordQuestionView!!.postDelayed({ this.playAnimIv2() }, animDelay.toLong())
        wordQuestionView!!.postDelayed({ this.playAnimIv3() }, animDelay.toLong())
        wordQuestionView!!.postDelayed({ this.playAnimIv4() }, animDelay.toLong())
    }

    /**
     * 根据题目填充成语网格，空格处留空并选中第一个空格
     */
    private fun initIdiomGrids(data: QuestionsBean) {
        // Fills gridBeans from the question. Each idiom lists parallel grids and chars: blanks get
        // empty text and their char as the right key, and other cells show the char. An idiom
        // whose two lists differ in length is skipped whole.
        val idiomCharsBeans = data.getIdiom_one().getIdioms()
        this.idiomCharsList = idiomCharsBeans
        if (idiomCharsBeans == null || idiomCharsBeans.isEmpty()) {
            return
        }
        val allGrids = gridBeans
        if (allGrids == null || allGrids.isEmpty()) {
            return
        }
        for (gb in allGrids) {
            gb.resetBean()
        }
        for (bean in idiomCharsBeans) {
            val chars = bean.getChars()
            val grids = bean.getGrids()
            // Example: 4 grids with 4 chars are used; 4 grids with 3 chars skip that idiom
            // entirely, so none of its cells reach gridBeans.
            if (grids == null || grids.isEmpty() || chars == null || grids.size != chars.size) {
                continue
            }
            for (j in grids.indices) {
                val gridsBean = grids[j]
                gridsBean.setIdiom(if (gridsBean.isSpace()) "" else chars[j])
                if (gridsBean.isSpace()) {
                    gridsBean.setRightKey(chars[j])
                    bean.setHasSpace(true)
                }
                // The cell is stored at the index equal to its id, so ids must lie in 0..80 or set
                // throws. Two idioms sharing a crossing cell write the same index, and the later
                // idiom's bean is the one kept in gridBeans.
                allGrids.set(gridsBean.getId(), gridsBean)
            }
        }
        // Selects the first blank in id order, which is reading order on the 9-column grid, and
        // keeps its right key for the first guide step.
        for (gb in allGrids) {
            if (gb.isSpace()) {
                gb.setSelect(true)
                currentAnswer = gb.getRightKey()
                break
            }
        }
        // Rebinds the grid: the adapter is reused and only its data is replaced.
        initGridAdapter()
    }

    /**
     * 初始化 9x9 成语网格、动画与适配器
     */
    private fun initGridAdapter() {
        // Creates the 81 placeholders (id -1, so every slot starts collapsed), the two cell
        // animations and the adapter only once; later calls just swap the data and reattach the
        // click listener.
        if (gridBeans == null) {
            gridBeans = ArrayList()
            for (i in 0..80) {
                gridBeans!!.add(GridsBean(-1))
            }
        }
        if (scaleAnim == null) {
            // Scale 1 to 1.08 around the centre for 300 ms, played on a cell's text the first time
            // it is bound as complete.
            scaleAnim = ScaleAnimation(1f, 1.08f, 1f, 1.08f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
            scaleAnim!!.setDuration(300)
        }
        if (shakeAnim == null) {
            // A 10 px horizontal shake: CycleInterpolator(3) gives three swings within 500 ms, and
            // repeatCount 1 plays it twice, 1 s in total.
            shakeAnim = TranslateAnimation(0f, 10f, 0f, 0f)
            shakeAnim!!.setInterpolator(CycleInterpolator(3f))
            shakeAnim!!.setRepeatCount(1)
            shakeAnim!!.setDuration(500)
        }
        // Cleared so that the first cell completed in the next bind pass flies after 50 ms.
        animDelay = 0
        if (gridAdapter == null) {
            gridAdapter = object : CommonRecyclerAdapter<GridsBean>(activity, R.layout.item_answer_idiom) {
                /**
                 * 显示或折叠网格项（折叠时宽高置 0）
                 */
                fun setVisibility(visible: Boolean, view: View) {
                    // Placeholder slots become GONE with a 0×0 size, so only cells that carry a
                    // character take space; real cells get wrap height and full span width.
                    val layoutParams = view.getLayoutParams() as RecyclerView.LayoutParams
                    if (visible) {
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                        view.visibility = View.VISIBLE
                    } else {
                        view.visibility = View.GONE
                        layoutParams.height = 0
                        layoutParams.width = 0
                    }
                    view.setLayoutParams(layoutParams)
                }

                override fun convert(holder: ItemViewHolder, gridsBean: GridsBean, position: Int) {
                    val itemView = holder.getItemView()
                    // A slot is a real cell only when its bean id equals its position, which
                    // initIdiomGrids arranges. Rendering then picks one of four looks: complete,
                    // filled blank, empty selected blank, or plain tile.
                    if (gridsBean.getId() == position) {
                        setVisibility(true, itemView)
                        itemView.visibility = View.VISIBLE
                        val itemLay = holder.getView(R.id.itemLay) as FrameLayout
                        val keyTv = holder.getView(R.id.idiomTv) as TextView
                        val animIv = holder.getView(R.id.animIv) as ImageView
                        animIv.setVisibility(View.VISIBLE)
                        val selectAnimal = holder.getView(R.id.selectAnimal) as LottieAnimationView
                        val errorAnimal = holder.getView(R.id.errorAnimal) as LottieAnimationView
                        keyTv.text = gridsBean.getIdiom()
                        // A completed blank shows the blue right badge and sets errorCount to 0,
                        // so finishing an idiom clears the auto-answer hint.
                        if (gridsBean.isComplete()) {
                            if (gridsBean.isSpace()) {
                                keyTv.setBackgroundResource(R.mipmap.icon_answer_right_blue)
                                keyTv.setTextColor(this@AnswerIdiomView.activity!!.getColor(R.color.white))
                                errorCount = 0
                                updateErrorTips()
                            } else {
                                keyTv.setBackgroundResource(R.mipmap.icon_answer_idiom_right)
                                keyTv.setTextColor(this@AnswerIdiomView.activity!!.getColor(R.color.white))
                            }
                            selectAnimal.cancelAnimation()
                            selectAnimal.setVisibility(View.GONE)
                            errorAnimal.cancelAnimation()
                            errorAnimal.setVisibility(View.GONE)
                            // showAnim false marks a cell that checkComplete has just completed.
                            // It is flipped here, so the scale and the flight to the lucky pack
                            // run once per completion, each cell 50 ms after the previous one.
                            if (!gridsBean.isShowAnim()) {
                                gridsBean.setShowAnim(true)
                                keyTv.startAnimation(scaleAnim)
                                animDelay += 50
                                animIv.postDelayed({ this@AnswerIdiomView.onLuckyPackPlay(animIv) }, animDelay.toLong())
                            }
                        } else {
                            // Filled but unfinished blank: a right letter looks confirmed. A wrong
                            // one turns red and, when it is the selected cell, gets the error
                            // animation, shake and sound, and possibly the error guide.
                            if (gridsBean.isSpace() && !TextUtils.isEmpty(gridsBean.getIdiom())) {
                                if (TextUtils.equals(gridsBean.getIdiom(), gridsBean.getRightKey())) {
                                    keyTv.setTextColor(this@AnswerIdiomView.activity!!.getColor(R.color.color_482e0c))
                                    keyTv.setBackgroundResource(R.mipmap.icon_answer_idiom_confirmed)
                                    errorAnimal.cancelAnimation()
                                    errorAnimal.setVisibility(View.GONE)
                                } else {
                                    keyTv.setTextColor(this@AnswerIdiomView.activity!!.getColor(R.color.color_ff2b2b))
                                    selectAnimal.cancelAnimation()
                                    selectAnimal.setVisibility(View.GONE)
                                    if (gridsBean.isSelect()) {
                                        keyTv.setBackgroundResource(0)
                                        errorAnimal.setVisibility(View.VISIBLE)
                                        errorAnimal.playAnimation()
                                        itemLay.startAnimation(shakeAnim)
                                        SoundEffectPlayer.playErrorSound()
                                        // showErrorGuide also checks a stored flag, so this guide
                                        // shows at most once per install as well.
                                        if (guideShowCount == 0) {
                                            itemLay.post(
                                                Runnable { this@AnswerIdiomView.showErrorGuide(itemView, position) }
                                            )
                                        }
                                    } else {
                                        keyTv.setBackgroundResource(R.mipmap.icon_answer_idiom_confirmed)
                                        errorAnimal.cancelAnimation()
                                        errorAnimal.setVisibility(View.GONE)
                                    }
                                    // Counted for every bind of a wrong blank, selected or not;
                                    // once the count reaches 3, updateErrorTips may show the
                                    // auto-answer hint.
                                    errorCount++
                                    updateErrorTips()
                                }
                            } else {
                                // Empty blank: the selected one plays the select animation in
                                // place of a background, and every other cell uses the default
                                // tile.
                                if (gridsBean.isSpace() && gridsBean.isSelect()) {
                                    keyTv.setBackgroundResource(0)
                                    errorAnimal.cancelAnimation()
                                    errorAnimal.setVisibility(View.GONE)
                                    selectAnimal.setVisibility(View.VISIBLE)
                                    selectAnimal.playAnimation()
                                    keyTv.setTextColor(this@AnswerIdiomView.activity!!.getColor(R.color.color_482e0c))
                                } else {
                                    keyTv.setBackgroundResource(R.mipmap.icon_answer_idiom_default)
                                    keyTv.setTextColor(this@AnswerIdiomView.activity!!.getColor(R.color.color_482e0c))
                                    selectAnimal.cancelAnimation()
                                    selectAnimal.setVisibility(View.GONE)
                                    errorAnimal.cancelAnimation()
                                    errorAnimal.setVisibility(View.GONE)
                                }
                            }
                        }
                    } else {
                        setVisibility(false, itemView)
                        itemView.visibility = View.GONE
                    }
                }
            }
        }
        // The item click listener is reattached on each call; grid taps go through onWordClick to
        // onGridClick.
        gridRv!!.adapter = gridAdapter
        gridAdapter!!.replaceAll(gridBeans)
        gridRv!!.visibility = View.VISIBLE
        gridAdapter!!.setOnItemClickListener { holder, view, position ->
            onWordClick(
                holder,
                view,
                position
            )
        }
    }

    /**
     * 初始化选词题（文字题或图片题）
     */
    private fun initWordQuestion(data: QuestionsBean) {
        // Shows the topic either as an image (is_tu_pian) or as text. Only the text form is read
        // aloud, 500 ms later and only if the activity is still alive.
        idiomTwoBean = data.getIdiom_two()
        if (idiomTwoBean == null) {
            return
        }
        wordQuestionView!!.setText(idiomTwoBean!!.getTopic())
        if (idiomTwoBean!!.isIs_tu_pian()) {
            pictureQuestionView!!.visibility = View.VISIBLE
            wordGroup!!.visibility = View.GONE
            ImageLoader.load(activity, idiomTwoBean!!.getTopic(), pictureQuestionView)
            Glide.with(activity!!).load(idiomTwoBean!!.getTopic()).into(pictureQuestionView!!)
            Logger.info("AnswerIdiomView", "idiomTwoBean.getTopic() =" + idiomTwoBean!!.getTopic())
        } else {
            pictureQuestionView!!.visibility = View.GONE
            wordGroup!!.visibility = View.VISIBLE
            wordQuestionView!!.text = idiomTwoBean!!.getTopic()
            TaskScheduler.postDelayedSafe(object : TaskRunnable {
                override fun run() {
                    if (!isActivityGone) {
                        startSpeak()
                    }
                }
            }, 500)
        }
        // Each choice starts with state 0; revealAnswers later sets the right one to 1.
        val wordList = idiomTwoBean!!.getIdioms()
        idiomWords!!.clear()
        for (word in wordList) {
            idiomWords!!.add(IdiomTwoWordBean(word, 0))
        }
        answerWordAdapter!!.setList(idiomWords)
    }

    /**
     * 在目标答案按键上显示第一步引导
     */
    @SuppressLint("ResourceType")
    private fun showFirstTips(target: View?, position: Int) {
        // First step of the key guide. A missing target ends the guide at once by posting
        // AnswerGuideEvent(false), and guideShowing stops a second copy. Dismissal, from the tip's
        // own callback or from auto-dismiss, runs onSecondTipsDismiss with the key index.
        if (this.isActivityGone) return
        if (target == null) {
            EventBus.getDefault().post(AnswerGuideEvent(false))
            return
        }
        if (guideShowing) {
            return
        }
        guideShowing = true
        val builder = GuideBuilder()
        builder.setTargetView(target)
        builder.setOverlayTarget(false)
        // Alpha 180 dims the page around the target, whose highlight has 10 dp corners.
        builder.setAlpha(180)
        builder.setHighTargetCorner(ScreenHelper.dp(activity, 10f))
        builder.setExitAnimationId(R.anim.anim_fade_out)
        builder.setAutoDismiss(true)
        builder.setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
            override fun onDismiss() {
                onSecondTipsDismiss(position)
            }

            override fun onShown() {}

            override fun onSkip() {}

            override fun onHide() {}
        })
        val componentAnswerTips = ComponentAnswerTips()
        builder.addComponent(componentAnswerTips)
        val guide = builder.createGuide()
        guide.setOutsideTouchable(false)
        guide.setShouldCheckLocInWindow(false)
        guide.show(activity)
        // The callback is attached after show(); the tip calls it to dismiss the guide, which then
        // fires onDismiss.
        componentAnswerTips.callback = { onFirstTipsDone(guide, position) }
    }

    /**
     * 第一步引导内点击后关闭引导
     */
    private fun onFirstTipsDone(guide: Guide, position: Int) {
        // The guide's dismiss listener runs onSecondTipsDismiss once the mask has left.
        guide.dismiss()
    }

    /**
     * 第一步引导结束：填入答案并引导下一个答案
     */
    private fun onSecondTipsDismiss(position: Int) {
        // Order matters: fillAnswer places the highlighted key and, through checkComplete, sets
        // nextAnswer, which locateAnswerKey then searches for to show the second step.
        // KEY_ANSWER_GUIDE_2 records that the first step was seen. An index of -1, from a key that
        // was not found, skips both calls.
        guideShowing = false
        presenter?.loadGuide("update", currentAnswer)
        KeyValueStore.setBoolean("KEY_ANSWER_GUIDE_2", true)
        if (position != -1) {
            guideShown = false
            fillAnswer(position)
            locateAnswerKey(nextAnswer, 1)
        }
        EventBus.getDefault().post(AnswerGuideEvent(false))
    }

    /**
     * 在目标答案按键上显示第二步引导
     */
    @SuppressLint("ResourceType")
    private fun showSecondTips(target: View?, position: Int) {
        // Second step, built like the first but with ComponentAnswerSecendTips; its dismissal runs
        // onGuideDismissed, which places that key as well and ends the guide.
        if (this.isActivityGone) {
            return
        }
        if (guideShown) {
            return
        }
        guideShown = false
        val builder = GuideBuilder()
        builder.setTargetView(target)
        builder.setOverlayTarget(false)
        builder.setAlpha(180)
        builder.setHighTargetCorner(ScreenHelper.dp(activity, 10f))
        builder.setExitAnimationId(R.anim.anim_fade_out)
        builder.setAutoDismiss(true)
        builder.setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
            override fun onDismiss() {
                onGuideDismissed(position)
            }

            override fun onShown() {}

            override fun onSkip() {}

            override fun onHide() {}
        })
        val componentAnswerTips = ComponentAnswerSecendTips()
        builder.addComponent(componentAnswerTips)
        val guide = builder.createGuide()
        guide.setOutsideTouchable(false)
        guide.setShouldCheckLocInWindow(false)
        guide.show(activity)
        componentAnswerTips.callback = { onSecondTipsDone(guide, position) }
    }

    /**
     * 第二步引导内点击后关闭引导
     */
    private fun onSecondTipsDone(guide: Guide, position: Int) {
        // The guide's dismiss listener runs onGuideDismissed once the mask has left.
        guide.dismiss()
    }

    /**
     * 第二步引导结束：填入答案
     */
    private fun onGuideDismissed(position: Int) {
        if (position != -1) {
            guideShown = false
            fillAnswer(position)
        }
        EventBus.getDefault().post(AnswerGuideEvent(false))
    }

    /**
     * 答错时的引导，只显示一次
     */
    @SuppressLint("ResourceType")
    private fun showErrorGuide(target: View?, position: Int) {
        // One-time hint over a wrong selected cell. It is skipped once KEY_ANSWER_GUIDE_3 is
        // stored or while another guide shows, and alpha 0 leaves the page undimmed. On dismissal
        // the flag is saved and onGridClick on the same cell clears the wrong letter and returns
        // its key.
        if (this.isActivityGone) {
            return
        }
        if (target == null) {
            return
        }
        if (KeyValueStore.getBoolean("KEY_ANSWER_GUIDE_3", false)) {
            return
        }
        if (guideShowing) {
            return
        }
        // Counted before show, so convert does not post another copy while this one is pending.
        guideShowCount++
        val builder = GuideBuilder()
        builder.setTargetView(target)
        builder.setAlpha(0)
        builder.setExitAnimationId(R.anim.anim_fade_out)
        builder.setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
            override fun onDismiss() {
                guideShowing = false
                KeyValueStore.setBoolean("KEY_ANSWER_GUIDE_3", true)
                onGridClick(position)
            }

            override fun onShown() {
                guideShowing = true
            }

            override fun onSkip() {}

            override fun onHide() {}
        })
        builder.addComponent(AnswerErrorGuide())
        val guide = builder.createGuide()
        guide.setShouldCheckLocInWindow(false)
        guide.show(activity)
    }

    /**
     * 点击答案按键
     */
    private fun onKeyClick(holder: RecyclerView.ViewHolder, view: View, position: Int) {
        // Key taps are index based: position must match answerKeys, which is the list the key
        // adapter was given.
        fillAnswer(position)
    }

    /**
     * 将答案键填入当前选中的空格
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun fillAnswer(position: Int) {
        // Places the key at position into the selected cell. Example: cell 12 holds a key with id
        // 12; tapping another key unhides the old one, sets its id to -1, writes the new character
        // and gives the new key id 12. Nothing happens when logged out, when the index is out of
        // range, when the key is already hidden, or when no cell is selected.
        if (!LoginChecker.isLoggedIn()) {
            return
        }
        if (answerKeys == null || answerKeys!!.size <= position || position < 0) {
            return
        }
        selectedKey = answerKeys!![position]
        SoundEffectPlayer.playButtonClickSound()
        if (selectedKey == null || selectedKey!!.isHide()) {
            return
        }
        val allGrids = gridBeans
        if (allGrids != null && !allGrids.isEmpty()) {
            for (gb in allGrids) {
                if (gb.isSelect()) {
                    if (!TextUtils.isEmpty(gb.getIdiom()) && answerKeys != null && !answerKeys!!.isEmpty()) {
                        for (key in answerKeys!!) {
                            if (key.getId() == gb.getId()) {
                                key.setHide(false)
                                key.setId(-1)
                                break
                            }
                        }
                        keyAdapter!!.notifyDataSetChanged()
                    }
                    gb.setIdiom(selectedKey!!.getAnswer_str())
                    if (gridAdapter != null) {
                        gridAdapter!!.notifyItemChanged(gb.getId())
                    }
                    selectedKey!!.setHide(true)
                    selectedKey!!.setId(gb.getId())
                    keyAdapter!!.notifyItemChanged(position)
                    // The idiom copy is synced before checkComplete, which reads idiomCharsList
                    // rather than gridBeans.
                    updateGridIdiom(gb)
                    checkComplete()
                    break
                }
            }
        }
    }

    /**
     * 同步成语数据中对应格子的文字
     */
    private fun updateGridIdiom(bean: GridsBean) {
        // Writes the cell's text into every idiom grid bean with the same id, so an idiom whose
        // bean for a shared crossing cell is not the one kept in gridBeans still sees the letter.
        if (idiomCharsList == null || idiomCharsList!!.isEmpty()) return
        for (cm in idiomCharsList!!) {
            val grids = cm.getGrids()
            for (gb in grids) {
                if (gb.getId() == bean.getId()) {
                    gb.setIdiom(bean.getIdiom())
                }
            }
        }
    }

    /**
     * 点击成语网格
     */
    private fun onWordClick(holder: RecyclerView.ViewHolder, view: View, position: Int) {
        onGridClick(position)
    }

    /**
     * 选中空格；已填字的空格会被清空并退回对应的答案键
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun onGridClick(position: Int) {
        // Only blanks of unfinished idioms react. An empty blank just becomes the selection; a
        // filled one is selected and emptied, and its key goes back to the board by matching the
        // key's id to the cell id.
        if (gridBeans == null || gridBeans!!.size <= position || position < 0) {
            return
        }
        val bean = gridBeans!![position]
        SoundEffectPlayer.playButtonClickSound()
        if (bean == null || bean.isComplete()) {
            return
        }
        if (!bean.isSpace()) {
            return
        }
        if (TextUtils.isEmpty(bean.getIdiom())) {
            selectGrid(bean.getId())
            gridAdapter!!.notifyDataSetChanged()
        } else {
            selectGrid(bean.getId())
            bean.setIdiom("")
            gridAdapter!!.notifyDataSetChanged()
            updateGridIdiom(bean)
            if (answerKeys != null && !answerKeys!!.isEmpty()) {
                for (key in answerKeys!!) {
                    if (key.getId() == bean.getId()) {
                        key.setHide(false)
                        key.setId(-1)
                        break
                    }
                }
                if (keyAdapter != null) {
                    keyAdapter!!.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * 只选中指定 id 的格子
     */
    private fun selectGrid(id: Int) {
        // Also sets showAnim on every cell, so a rebind after a selection change does not replay
        // the completion scale or flight animations.
        for (gb in gridBeans!!) {
            gb.setShowAnim(true)
            gb.setSelect(gb.getId() == id)
        }
    }

    /**
     * 初始化打乱后的答案按键
     */
    private fun initAnswerKeys(data: QuestionsBean) {
        // Builds one key per element of answer_str and shuffles them, so key order changes per
        // load; the adapter is created once and afterwards only receives the new list.
        val answerStr = data.getAnswer_str()
        if (answerKeyRv == null || answerStr == null) {
            return
        }
        if (answerKeys == null) {
            answerKeys = ArrayList()
        }
        answerKeys!!.clear()
        for (s in answerStr) {
            answerKeys!!.add(AnswerKeyBean(s))
        }
        Collections.shuffle(answerKeys!!)
        if (keyAdapter == null) {
            keyAdapter = object : CommonRecyclerAdapter<AnswerKeyBean>(activity, R.layout.item_answer_idiom_key) {
                override fun convert(holder: ItemViewHolder, bean: AnswerKeyBean, position: Int) {
                    holder.setText(R.id.idiomKeyTv, bean.getAnswer_str())
                    // A completed key disables its whole row; otherwise only the text is disabled,
                    // and only while the key sits in a cell.
                    if (bean.isComplete()) {
                        holder.getItemView().setEnabled(false)
                        holder.setEnabled(R.id.idiomKeyTv, false)
                    } else {
                        holder.setEnabled(R.id.idiomKeyTv, !bean.isHide())
                    }
                }
            }
        }
        answerKeyRv!!.setAdapter(keyAdapter)
        keyAdapter!!.replaceAll(answerKeys)
        answerKeyRv!!.visibility = View.VISIBLE
        keyAdapter!!.setOnItemClickListener { holder, view, position ->
            onKeyClick(
                holder,
                view,
                position
            )
        }
    }

    /**
     * 检查每个成语是否填对，更新选中的空格；全部完成后提交结果
     */
    private fun checkComplete() {
        // Runs after each placement. For each idiom not yet complete it checks that all blanks
        // hold their right keys; a fully right idiom marks its cells complete and moves the
        // selection to the first empty blank, otherwise the selection moves within the idiom
        // holding the placed key, unless that key was wrong. Once every idiom with blanks is
        // complete, the result is submitted 1.2 s later.
        val charsList = idiomCharsList
        if (charsList == null || charsList.isEmpty()) {
            return
        }
        completeCount = 0
        for (charsBean in charsList) {
            if (charsBean.isComplete()) {
                completeCount++
                continue
            }
            val grids = charsBean.getGrids()
            // Stays false for an idiom without blanks, so such an idiom is not marked complete
            // here; the final check skips idioms without blanks.
            var isCellComplete = false
            for (gb in grids) {
                if (gb == null || !gb.isSpace()) {
                    continue
                }
                // Example: blanks expecting X and Y that hold X and Z fail at the second blank,
                // and the loop stops with false.
                isCellComplete = !TextUtils.isEmpty(gb.getIdiom()) && TextUtils.equals(gb.getIdiom(), gb.getRightKey())
                if (!isCellComplete) {
                    break
                }
            }
            charsBean.setComplete(isCellComplete)
            if (isCellComplete) {
                completeCount++
                val allGrids = gridBeans
                if (allGrids != null && !allGrids.isEmpty()) {
                    for (allGb in allGrids) {
                        for (gb in grids) {
                            if (gb.getId() == allGb.getId()) {
                                allGb.setComplete(true)
                                // showAnim false tells convert to play the scale and the flight
                                // for these cells on the coming rebind.
                                allGb.setShowAnim(false)
                            }
                        }
                    }
                    for (allGb in allGrids) {
                        if (allGb.isComplete()) {
                            allGb.setSelect(false)
                        }
                        // Picks the first empty blank in id order anywhere on the grid as the next
                        // selection and keeps its right key for the guide.
                        if (allGb.isSpace() && TextUtils.isEmpty(allGb.getIdiom())) {
                            allGb.setSelect(true)
                            nextAnswer = allGb.getRightKey()
                            break
                        }
                    }
                    if (gridAdapter != null) {
                        // Resetting animDelay and luckyAnimShown lets this pass stagger its
                        // flights from 50 ms and pulse the lucky pack once.
                        animDelay = 0
                        luckyAnimShown = false
                        gridAdapter!!.notifyDataSetChanged()
                    }
                }
            } else {
                val allGrids = gridBeans
                if (allGrids != null && !allGrids.isEmpty()) {
                    // 刚填入的字没有填错时，才移动选中的空格
                    var noError = true
                    // Finds the cell linked to selectedKey; if its letter differs from the right
                    // key, the selection stays on it so the error look shows there.
                    for (allGb in allGrids) {
                        val key = this.selectedKey
                        if (key != null && key.getId() == allGb.getId()
                            && !TextUtils.equals(allGb.getIdiom(), allGb.getRightKey())) {
                            noError = false
                            break
                        }
                    }
                    if (noError) {
                        for (allGb in allGrids) {
                            allGb.setSelect(false)
                        }
                        // Among idioms containing the placed character, a complete one sends the
                        // selection to the first empty blank on the grid; otherwise idiomIndex
                        // ends at the last such idiom, and its last empty blank is selected.
                        var hasCompleteByThisAnswer = false
                        var idiomIndex = 0
                        for (i in charsList.indices) {
                            val strings = charsList[i].getChars()
                            if (strings.contains(this.selectedKey!!.getAnswer_str()) && charsList[i].isComplete()) {
                                hasCompleteByThisAnswer = true
                            } else if (strings.contains(this.selectedKey!!.getAnswer_str())) {
                                idiomIndex = i
                            }
                        }
                        Log.e("chenxi", "hasComplete:" + hasCompleteByThisAnswer)
                        if (hasCompleteByThisAnswer) {
                            for (gb in allGrids) {
                                if (gb.isSpace() && TextUtils.isEmpty(gb.getIdiom())) {
                                    Log.e("chenxi", "选中的bean:" + JsonHelper.toJson(gb))
                                    gb.setSelect(true)
                                    nextAnswer = gb.getRightKey()
                                    break
                                }
                            }
                        } else {
                            val targetIdiom = charsList[idiomIndex]
                            Log.e("chenxi", "当前成语数据:" + JsonHelper.toJson(targetIdiom))
                            // spaceId keeps the last empty blank met in that idiom's grid order;
                            // if none is empty it stays 0.
                            var spaceId = 0
                            for (gb in targetIdiom.getGrids()) {
                                if (gb.isSpace() && TextUtils.isEmpty(gb.getIdiom().trim { it <= ' ' })) {
                                    spaceId = gb.getId()
                                }
                            }
                            for (allGb in allGrids) {
                                if (allGb.getId() == spaceId) {
                                    allGb.setSelect(true)
                                    nextAnswer = allGb.getRightKey()
                                }
                            }
                        }
                    }
                    if (gridAdapter != null) {
                        gridAdapter!!.notifyDataSetChanged()
                    }
                }
            }
        }

        var isAllComplete = true
        // 有任何一个带空格的成语未完成即视为未全部完成
        for (charsBean in charsList) {
            if (charsBean.isHasSpace() && !charsBean.isComplete()) {
                isAllComplete = false
                break
            }
        }
        // The 1200 ms delay gives the completion animations time to play before the result is
        // reported.
        if (isAllComplete) {
            TaskScheduler.postDelayed(object : TaskRunnable {
                override fun run() {
                    if (!isActivityGone) {
                        submitResult(0)
                    }
                }
            }, 1200)
        }
    }

    /**
     * 提交当前题目的答题结果
     */
    internal fun submitResult(type: Int) {
        // Reports question_num and type as strings and requires pageBean from bindQuestion; every
        // call shown here passes 0.
        val questions = pageBean!!.getQuestions()
        if (presenter != null && questions != null) {
            presenter.reportAnswer("" + questions.getQuestion_num(), "" + type)
        }
    }

    /**
     * 按已完成的成语数更新等级进度
     */
    private fun updateProgress() {
        // The bar value is the level start plus the finished fraction, both scaled by 100.
        // Example: start 2, end 5, 1 of 3 idioms complete gives max 500 and progress 233.
        if (this.isActivityGone || luckyPackProgress == null || idiomCharsList!!.isEmpty()) {
            return
        }
        if (pageBean != null) {
            val rate = pageBean!!.getLevel_rate_start() + completeCount.toFloat() / idiomCharsList!!.size
            luckyPackProgress!!.max = pageBean!!.getLevel_rate_end() * 100
            luckyPackProgress!!.setProgress((rate * 100).toInt())
        }
    }

    /**
     * 等级进度加一
     */
    private fun updateLevelProgress() {
        if (this.isActivityGone || luckyPackProgress == null) {
            return
        }
        if (pageBean != null) {
            // Moves the bar one full step past the start: start 2 and end 5 give progress 300 of
            // 500.
            val rate = (pageBean!!.getLevel_rate_start() + 1).toFloat()
            luckyPackProgress!!.max = pageBean!!.getLevel_rate_end() * 100
            luckyPackProgress!!.setProgress((rate * 100).toInt())
        }
    }

    /**
     * 连续答错 3 次且有一键答题次数时显示提示
     */
    private fun updateErrorTips() {
        // Example: errorCount 3 with lives 0 and shengYuNum 0 leaves the hint as it was; below 3
        // the hint is hidden.
        if (errorCount >= 3) {
            if (lives > 0 || shengYuNum > 0) {
                autoAnswerTipsTv!!.setVisibility(View.VISIBLE)
            }
        } else {
            autoAnswerTipsTv!!.setVisibility(View.GONE)
        }
    }

    /**
     * 一键答题次数恢复的倒计时
     */
    private fun startCountDown(seconds: Int) {
        // A live timer wins: this returns early unless cancelCountDown ran first. Ticks arrive
        // every second over seconds×1000 ms, and each shows the formatted countdownSeconds and
        // then lowers it.
        if (timerRunning) return
        countdownSeconds = seconds
        cancelCountDown()
        timerRunning = true
        countDownTimer = object : CountDownTimer((countdownSeconds * 1000).toLong(), 1000) {
            // At the end the label reads 00:00, the page data is refreshed and the presenter's
            // closeSpeakSetting runs.
            override fun onFinish() {
                if (isActivityGone) {
                    return
                }
                cancelCountDown()
                autoAnswerText!!.text = "00:00"
                refreshTimerView()
                if (presenter != null) {
                    presenter.closeSpeakSetting()
                }
            }

            override fun onTick(millisUntilFinished: Long) {
                if (!isActivityGone && autoAnswerText != null) {
                    autoAnswerText!!.text = TimeUtils.formatTime(countdownSeconds)
                    if (countdownSeconds > 0) {
                        countdownSeconds--
                    }
                }
            }
        }.start()
    }

    /**
     * 取消倒计时
     */
    private fun cancelCountDown() {
        // Clears the flag first, so startCountDown can start again even when no timer object
        // exists.
        timerRunning = false
        val timer = countDownTimer
        if (timer != null) {
            timer.cancel()
            countDownTimer = null
        }
    }

    /**
     * 格子完成时的图片飞向幸运红包
     */
    private fun onLuckyPackPlay(view: ImageView) {
        // Flight of a completed cell's image at scale 0.8; the first flight of a pass also
        // schedules the pack pulse and the progress update.
        if (this.isActivityGone || luckyPackLayout == null || rootLayout == null) {
            return
        }
        ContentModel.playFlyAnim(view, this.luckyPackLayout, activity, this.rootLayout, 0.8f)
        scheduleLuckyPackAnim()
    }

    /**
     * Activity 为空、正在结束或已销毁
     */
    internal val isActivityGone: Boolean
        get() = activity == null || activity.isFinishing || activity.isDestroyed

    /**
     * 播放一次幸运红包缩放动画并更新进度
     */
    private fun scheduleLuckyPackAnim() {
        // One pulse and sound per pass, 400 ms after the first flight; the progress update is
        // posted separately with the same delay, and updateProgress does its own liveness check.
        if (this.luckyAnimShown) {
            return
        }
        luckyAnimShown = true
        TaskScheduler.postDelayed(object : TaskRunnable {
            override fun run() {
                if (isActivityGone) {
                    return
                }
                Logger.debug("AnswerIdiomView", "---showLuckyPackAnim---")
                playLuckyPackScale(luckyPackLayout)
                SoundEffectPlayer.playRedPacketSound()
            }
        }, 400)
        TaskScheduler.postDelayed(object : TaskRunnable {
            override fun run() {
                updateProgress()
            }
        }, 400)
    }

    /**
     * 幸运红包缩放抖动动画
     */
    fun playLuckyPackScale(view: View?) {
        // CycleInterpolator(1) grows to 1.1 and back within each 200 ms run, and repeatCount 3
        // makes four runs, 800 ms in all. The ScaleAnimation is built once and reused; view must
        // not be null.
        if (luckyAnim == null) {
            luckyAnim = ScaleAnimation(1f, 1.1f, 1f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        }
        luckyAnim!!.setInterpolator(CycleInterpolator(1f))
        luckyAnim!!.repeatCount = 3
        luckyAnim!!.duration = 200
        view!!.startAnimation(luckyAnim)
    }

    /**
     * 幸运红包缩放动画，并将等级进度加一
     */
    private fun showLuckyPackAnim() {
        // Unguarded variant used by the word-question reveal: the same pulse and sound after 400
        // ms, then updateLevelProgress adds a full level step instead of a fraction.
        TaskScheduler.postDelayed(object : TaskRunnable {
            override fun run() {
                if (isActivityGone) {
                    return
                }
                Logger.debug("AnswerIdiomView", "---showLuckyPackAnim---")
                playLuckyPackScale(luckyPackLayout)
                SoundEffectPlayer.playRedPacketSound()
            }
        }, 400)
        TaskScheduler.postDelayed(object : TaskRunnable {
            override fun run() {
                updateLevelProgress()
            }
        }, 400)
    }

    /**
     * 显示兑换成功弹窗，关闭时展示插全屏广告
     */
    private fun showChangeSuccess() {
        // Popup without a shadow that ignores outside taps; its close callback asks
        // InterFullSinglePresenter to show the full-screen ad. loadUserUpgrade is requested right
        // after the popup opens, not after it closes.
        val builder = XPopup.Builder(activity)
        builder.hasShadowBg(false)
        builder.dismissOnTouchOutside(false)
        val dialog: BasePopupView = ChangeSuccessDialog(activity!!) {
            InterFullSinglePresenter.getInstance(activity!!).showAd(10021, activity!!)
        }
        builder.asCustom(dialog)
        dialog.show()
        presenter!!.loadUserUpgrade("0", "2")
    }

    /**
     * 请求答题引导
     */
    private fun requestAnswerGuide() {
        // Posted 500 ms after bindQuestion; passes the right key of the first selected blank.
        presenter?.showAnswerGuide(currentAnswer)
    }

    /**
     * 打开玩法说明
     */
    private fun showHowToPlay() {
        listener?.showIdiomGuide()
    }

    /**
     * 创建页面视图并加载题目
     */
    fun onCreateView(savedInstanceState: Bundle?) {
        // Does nothing without an activity. Registers for EventBus once, inflates without a parent
        // (getRootView hands the layout to the host), binds views and then requests the first
        // question, so the views exist before any question data is shown.
        if (activity == null) {
            return
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        rootLayout = LayoutInflater.from(activity).inflate(R.layout.view_answer_idiom, null) as FrameLayout
        DataBindingUtil.bind<ViewAnswerIdiomBinding>(rootLayout!!)
        bindViews(rootLayout!!)
        this.resetAnswerState()
    }

    /**
     * 注销 EventBus 并释放音效
     */
    fun onDestroy() {
        // Pairs with the EventBus registration in onCreateView and releases the sound players.
        EventBus.getDefault().unregister(this)
        SoundEffectPlayer.releaseAllPlayers()
    }

    fun onResume() {
        // Reloads only when needRefresh was set, clearing it first so one resume triggers one
        // reload.
        if (needRefresh) {
            needRefresh = false
            resetAnswerState()
        }
    }

    fun onPause() {}

    /**
     * 重置答题状态并重新请求题目
     */
    fun resetAnswerState() {
        // Shared reload path for start-up, pull-to-refresh, the again button, onResume and
        // setRootVisible(false) without a result; it also clears the error hint.
        KeyValueStore.setBoolean("KEY_OPEN_ANSWER_SPEAK", true)
        errorCount = 0
        updateErrorTips()
        presenter?.requestQuestion()
    }

    /**
     * 展示题目数据
     */
    fun bindQuestion(data: QuestionIdiomBean?) {
        // Main entry for question data. Null data or null questions shows an error and closes the
        // page through finishWithResult.
        if (this.isActivityGone) {
            return
        }
        if (refreshLayout != null) {
            refreshLayout!!.finishRefresh()
        }
        if (data == null || data.getQuestions() == null) {
            RewardDialogHelper.showError("获取题目失败！")
            if (activity != null) {
                presenter!!.finishWithResult()
            }
            return
        }
        pageBean = data
        val questionsBean = data.getQuestions()
        packetText!!.text = "" + data.getWithdrawal_limit()
        txMoneyText!!.text = "" + data.getWithdrawal_limit()
        levelTv!!.setText("第" + questionsBean.getQuestion_num() + "题")
        datiText!!.text = Html.fromHtml(data.getWithdraw_rule_msg())
        clickAnswerBean = data.getOno_click_answer()
        lives = clickAnswerBean!!.getLives()
        shengYuNum = clickAnswerBean!!.getSheng_yu_num()
        updateLivesText(lives)
        // next_live_time: a positive value starts or keeps the countdown, 0 shows 00:00, and a
        // negative value cancels it and shows the button label. Example: timer at 40 left and new
        // value 40 keeps running; new value 60 cancels and restarts at 60.
        val seconds = clickAnswerBean!!.getNext_live_time()
        if (seconds > 0) {
            if (countdownSeconds != seconds) {
                cancelCountDown()
            }
            startCountDown(seconds)
        } else if (seconds == 0) {
            autoAnswerText!!.text = "00:00"
        } else {
            cancelCountDown()
            autoAnswerText!!.setText("一键答题")
        }
        // idType 1 shows the grid and key board, 2 shows the word list, and any other value leaves
        // the views as they were.
        idType = questionsBean.getId_type()
        if (idType == 1) {
            gridRv!!.setVisibility(View.VISIBLE)
            answerKeyRv!!.setVisibility(View.VISIBLE)
            pictureQuestionView!!.setVisibility(View.GONE)
            wordGroup!!.setVisibility(View.GONE)
            answerWordRv!!.setVisibility(View.GONE)
            initIdiomGrids(questionsBean)
            initAnswerKeys(questionsBean)
        } else if (idType == 2) {
            gridRv!!.setVisibility(View.GONE)
            answerKeyRv!!.setVisibility(View.GONE)
            answerWordRv!!.setVisibility(View.VISIBLE)
            initWordQuestion(questionsBean)
        }
        // The lucky-pack bar shows only when both rates are non-negative; equal start and end
        // without a question_red_record means a level packet is due, and it is reported at load.
        if (data.getLevel_rate_start() >= 0 && data.getLevel_rate_end() >= 0) {
            luckyPackLayout!!.visibility = View.VISIBLE
            luckyPackProgress!!.setMax(data.getLevel_rate_end())
            luckyPackProgress!!.setProgress(data.getLevel_rate_start())
            if (data.getLevel_rate_start() == data.getLevel_rate_end() && !data.isQuestion_red_record()) {
                reportLevelRed(data.getLevel_rate_start(), data.isIs_first_get_question_red())
            }
        } else {
            luckyPackLayout!!.visibility = View.GONE
        }
        if (data.getWithdraw_rate_start() >= 0 && data.getWithdraw_rate_end() >= 0) {
            redPackLayout!!.visibility = View.VISIBLE
            val withdrawRateStart = data.getWithdraw_rate_start()
            // A start of 0 is drawn as progress 5 with max 10; any other start is drawn as start
            // out of end.
            if (withdrawRateStart == 0) {
                redPackProgress!!.setProgress(5)
                redPackProgress!!.setMax(10)
            } else {
                redPackProgress!!.setProgress(withdrawRateStart)
                redPackProgress!!.setMax(data.getWithdraw_rate_end())
            }
            // is_ke_tixian 1 swaps the progress text for the withdraw tip; otherwise the tx_jindu
            // HTML is shown when it is not empty.
            if (data.isIs_ke_tixian() == 1) {
                ivTipsTixian!!.visibility = View.VISIBLE
                redPackTipsView!!.visibility = View.GONE
            } else {
                ivTipsTixian!!.visibility = View.GONE
                if (TextUtils.isEmpty(data.getTx_jindu())) {
                    redPackTipsView!!.visibility = View.GONE
                } else {
                    redPackTipsView!!.visibility = View.VISIBLE
                    redPackTipsView!!.text = Html.fromHtml(data.getTx_jindu())
                }
            }
        } else {
            redPackLayout!!.visibility = View.GONE
            redPackTipsView!!.visibility = View.GONE
            ivTipsTixian!!.visibility = View.GONE
        }
        answerKeyRv!!.postDelayed(Runnable { this.requestAnswerGuide() }, 500)
    }

    /**
     * 领取红包：金额为 0 时直接结束，否则播放金币动画
     */
    fun handleRedPack(data: RedPackageBean?) {
        // Stores the packet before the liveness check so the balances can be written later; data
        // must not be null. An amount of 0 or less ends the flow at once, with no animation and no
        // ad.
        redPackageBean = data
        if (this.isActivityGone) {
            return
        }
        if (data!!.getRed() <= 0.0) {
            onRedPackFinished(false)
            return
        }
        showRedPackAnim(data, 0)
    }

    /**
     * 红包流程结束
     */
    fun onRedPackFinished(shouldContinue: Boolean) {
        // Marks the presenter done; called when no level packet is due, for empty packets and at
        // the end of the award animation.
        if (presenter != null) {
            presenter.setDoneState(true)
        }
    }

    /**
     * 处理过关红包结果
     */
    fun onRedPackResult(data: RedPackageBean?, roundMoney: Boolean) {
        if (this.isActivityGone) {
            return
        }
        // Round-money packets set showRedAfterAnim so the animation's end takes the close-pass ad
        // counter path; other packets reset that stored counter to 0 and are shown only while a
        // listener is attached.
        if (roundMoney) {
            showRedAfterAnim = true
            handleRedPack(data)
        } else {
            KeyValueStore.setInt("KEY_DT_CLOSE_PASS_AD_COUNT", 0)
            if (listener != null) {
                handleRedPack(data)
            }
        }
    }

    /**
     * 显示或隐藏答题页面
     */
    fun setRootVisible(visible: Boolean) {
        // Hiding without a stored answerResult does not hide: it reloads the question and returns.
        // Otherwise hiding makes the grid and keys INVISIBLE until a new question sets them
        // visible again.
        if (rootLayout == null) {
            return
        }
        if (!visible && answerResult == null) {
            resetAnswerState()
            return
        }
        if (visible) {
            rootLayout!!.visibility = View.VISIBLE
            playTopInAnim(scrollView)
        } else {
            if (gridRv != null && answerKeyRv != null) {
                gridRv!!.visibility = View.INVISIBLE
                answerKeyRv!!.visibility = View.INVISIBLE
            }
            rootLayout!!.visibility = View.GONE
        }
    }

    /**
     * 打开红包后按条件展示插屏广告
     */
    private fun showOpenRedAd() {
        // Decides 300 ms after the animation: nothing when DateHelper.isLimited(8) holds; with
        // withdrawMode only KEY_CP_AD_PASS_RED_DELAY is stored; otherwise the listener shows the
        // ad and today's date is stored, plus KEY_SHOW_LEVEL_DELAY while isAnswering.
        TaskScheduler.postDelayed(object : TaskRunnable {
            override fun run() {
                if (DateHelper.isLimited(8)) {
                    Logger.info("Answer-", "openPassRedShowCpAd() 不显示插屏广告")
                    return
                }
                Logger.info("Answer-", "mPresenter.isShowTxDialog=" + presenter!!.withdrawMode)
                Logger.info("Answer-", "mPresenter.isShowLevelDialog=" + presenter.isAnswering)
                if (presenter.withdrawMode) {
                    KeyValueStore.setBoolean("KEY_CP_AD_PASS_RED_DELAY", true)
                    Logger.info("Answer-", "openPassRedShowCpAd() 有提现弹窗时，延迟加载插屏广告")
                } else if (presenter.isAnswering) {
                    listener!!.showCpAd()
                    KeyValueStore.setBoolean("IS_SHOW_CP_AD_ANSWER", true)
                    KeyValueStore.setString("KEY_CP_AD_PASS_RED", DateHelper.currentDate())
                    KeyValueStore.setBoolean("KEY_SHOW_LEVEL_DELAY", true)
                    Logger.info("Answer-", "openPassRedShowCpAd() 有升级弹窗时，应先弹插屏，关闭插屏之后再弹升级弹窗")
                } else {
                    listener!!.showCpAd()
                    KeyValueStore.setBoolean("IS_SHOW_CP_AD_ANSWER", true)
                    KeyValueStore.setString("KEY_CP_AD_PASS_RED", DateHelper.currentDate())
                    Logger.info("Answer-", "openPassRedShowCpAd() 插屏广告")
                }
            }
        }, 300)
    }

    /**
     * 关闭过关红包累计到指定次数后展示插屏广告
     */
    private fun showClosePassRedAd() {
        // Counts closes in KEY_DT_CLOSE_PASS_AD_COUNT. Example with close_pass_ad_num 3: stored 1
        // gives times 2, which is saved with no ad; the next close gives times 3 and shows the ad,
        // resetting the counter to 0, unless withdrawMode only stores the delay flag. With
        // close_pass_ad_num 0 no ad shows and the counter keeps rising.
        TaskScheduler.postDelayed(object : TaskRunnable {
            override fun run() {
                if (isActivityGone) {
                    return
                }
                val times = KeyValueStore.getInt("KEY_DT_CLOSE_PASS_AD_COUNT", 0) + 1
                Logger.info("Answer-", "closePassRedShowCpAd() passAdCount=$times")
                Logger.info("Answer-", "pageBean.getClose_pass_ad_num()=" + pageBean!!.getClose_pass_ad_num())
                if (listener != null && times >= pageBean!!.getClose_pass_ad_num() && pageBean!!.getClose_pass_ad_num() > 0) {
                    Logger.info("Answer-", "mPresenter.isShowTxDialog=" + presenter!!.withdrawMode)
                    Logger.info("Answer-", "mPresenter.isShowLevelDialog=" + presenter.isAnswering)
                    if (presenter.withdrawMode) {
                        KeyValueStore.setBoolean("KEY_CP_AD_PASS_RED_DELAY", true)
                        Logger.info("Answer-", "closePassRedShowCpAd() 有提现弹窗时，延迟加载插屏广告")
                    } else if (presenter.isAnswering) {
                        listener!!.showCpAd()
                        KeyValueStore.setBoolean("IS_SHOW_CP_AD_ANSWER", true)
                        KeyValueStore.setInt("KEY_DT_CLOSE_PASS_AD_COUNT", 0)
                        KeyValueStore.setString("KEY_CP_AD_PASS_RED", DateHelper.currentDate())
                        KeyValueStore.setBoolean("KEY_SHOW_LEVEL_DELAY", true)
                        Logger.info("Answer-", "closePassRedShowCpAd() 有升级弹窗时，应先弹插屏，关闭插屏之后再弹升级弹窗")
                    } else {
                        listener!!.showCpAd()
                        KeyValueStore.setBoolean("IS_SHOW_CP_AD_ANSWER", true)
                        KeyValueStore.setInt("KEY_DT_CLOSE_PASS_AD_COUNT", 0)
                        KeyValueStore.setString("KEY_CP_AD_PASS_RED", DateHelper.currentDate())
                        Logger.info("Answer-", "closePassRedShowCpAd() 插屏广告")
                    }
                } else {
                    KeyValueStore.setInt("KEY_DT_CLOSE_PASS_AD_COUNT", times)
                    Logger.info("Answer-", "closePassRedShowCpAd() 不显示插屏广告")
                    // Only this no-ad branch marks the presenter done here; onRedPackFinished
                    // already did so at the end of the animation.
                    presenter!!.setDoneState(true)
                }
            }
        }, 300)
    }

    /**
     * 找到答案按键并显示引导；首个按键会先与后面的按键交换位置
     */
    fun locateAnswerKey(target: String?, from: Int) {
        // Scans the visible key rows for text equal to target and hands its view and child index
        // to the first (from other than 1) or second guide step. A match at index 0 is swapped in
        // answerKeys with index 2, or with 1 when only two rows exist, and that index is
        // highlighted instead. Without views or page data the guide ends with
        // AnswerGuideEvent(false).
        if (this.isActivityGone) {
            return
        }
        if (answerKeyRv == null || answerKeyRv!!.childCount <= 0 || pageBean == null || pageBean!!.getQuestions() == null) {
            EventBus.getDefault().post(AnswerGuideEvent(false))
            return
        }
        var targetView: View? = null
        var keyIdx = -1
        for (i in 0 until answerKeyRv!!.childCount) {
            if (i < answerKeyRv!!.childCount) {
                val tv = answerKeyRv!!.getChildAt(i).findViewById<TextView>(R.id.idiomKeyTv)
                if (tv != null) {
                    if (TextUtils.equals(target, tv.text)) {
                        if (i == 0 && answerKeyRv!!.childCount > 2) {
                            Collections.swap(answerKeys!!, 0, 2)
                            keyAdapter?.replaceAll(answerKeys)
                            targetView = answerKeyRv!!.getChildAt(2).findViewById<TextView>(R.id.idiomKeyTv)
                            keyIdx = 2
                            break
                        } else if (i == 0 && answerKeyRv!!.childCount > 1) {
                            Collections.swap(answerKeys!!, 0, 1)
                            keyAdapter?.replaceAll(answerKeys)
                            targetView = answerKeyRv!!.getChildAt(1).findViewById<TextView>(R.id.idiomKeyTv)
                            keyIdx = 1
                            break
                        }
                        // A later match overwrites an earlier one, so with duplicate characters
                        // the last visible matching key is used.
                        targetView = tv
                        keyIdx = i
                    }
                }
            }
        }
        // The child index is passed on as a position into answerKeys, which matches only while the
        // first visible child is position 0.
        if (from == 1) {
            showSecondTips(targetView, keyIdx)
        } else {
            showFirstTips(targetView, keyIdx)
        }
    }

    /**
     * 展示状态为 1 的红包列表
     */
    fun setRedList(data: MutableList<AnswerRedBean>?) {
        // Null or empty input leaves the current list untouched. Otherwise only status 1 packets
        // are kept, and the 3-column grid and its decoration are set up on the first call only, so
        // the spacing is not added twice.
        if (this.isActivityGone) {
            return
        }
        if (data == null || data.isEmpty()) {
            return
        }
        if (redList == null) {
            redList = ArrayList()
        } else {
            redList!!.clear()
        }
        for (i in data.indices) {
            if (data[i].getStatus() == 1) {
                redList!!.add(data[i])
            }
        }
        if (redPackAdapter == null) {
            redPackAdapter = RedPackAdapter(R.layout.item_answer_red_new, redList)
            openRedRv!!.setLayoutManager(XGridLayoutManager(activity, 3))
            val spaceSize: Int = ScreenHelper.dp(activity, 5f)
            openRedRv!!.addItemDecoration(GridSpacingItemDecoration(3, spaceSize, spaceSize, false))
            openRedRv!!.setAdapter(redPackAdapter)
        } else {
            redPackAdapter!!.setList(redList)
        }
        // Set on every call, replacing the adapter's previous listener.
        redPackAdapter!!.setOnItemClickListener(RedBeanClickListener(this))
    }

    /**
     * 页面根布局
     */
    fun getRootView(): View? {
        // Null until onCreateView has inflated the layout.
        return rootLayout
    }

    /**
     * 打开红包：金额大于 0 时播放动画
     */
    fun updateRedBalance(data: RedPackageBean?) {
        // Packet opened from the list: stores it, ignores amounts of 0 or less, and otherwise
        // plays the open animation, whose end refreshes the balances.
        redPackageBean = data
        if (this.isActivityGone) {
            return
        }
        if (data!!.getRed() <= 0.0) {
            return
        }
        showWithdrawRed(data, 1)
    }

    /**
     * 播放打开红包的金额动画
     */
    private fun showWithdrawRed(data: RedPackageBean, type: Int) {
        // Both animations share the overlay and the amount text, so the award animation is hidden
        // first; the amount shows as a plus sign followed by the red value.
        if (moneyAnimLayout == null || openRedAnim == null || addMoneyTv == null) {
            return
        }
        addMoneyAnim!!.visibility = View.GONE
        openRedAnim!!.visibility = View.VISIBLE
        addMoneyTv!!.setText("+" + data.getRed())
        moneyAnimLayout!!.setVisibility(View.VISIBLE)
        openRedAnim!!.playAnimation()
    }

    /**
     * 播放领取红包的金额动画
     */
    private fun showRedPackAnim(data: RedPackageBean, type: Int) {
        if (moneyAnimLayout == null || addMoneyAnim == null || addMoneyTv == null) {
            return
        }
        addMoneyAnim!!.visibility = View.VISIBLE
        openRedAnim!!.visibility = View.GONE
        addMoneyTv!!.text = "+" + data.getRed()
        moneyAnimLayout!!.visibility = View.VISIBLE
        addMoneyAnim!!.playAnimation()
    }

    /**
     * 一键答题：直接显示正确答案，稍后提交结果
     */
    fun revealAnswers() {
        // Auto-answer. For grid questions every cell gets its character and is marked complete, so
        // convert paints each blank blue, and idioms get hasSpace false. For word questions the
        // right choice gets state 1 and the reveal flights run. Both submit result 0 after 1.2 s
        // without going through checkComplete.
        if (this.idType == 1) {
            if (idiomCharsList == null || idiomCharsList!!.isEmpty()) {
                return
            }
            if (gridBeans == null || gridBeans!!.isEmpty()) {
                return
            }
            for (bean in idiomCharsList!!) {
                val chars = bean.getChars()
                val grids = bean.getGrids()
                bean.setComplete(true)
                if (grids == null || grids.isEmpty() || chars == null || grids.size != chars.size) {
                    continue
                }
                for (j in grids.indices) {
                    val gridsBean = grids[j]
                    gridsBean.setIdiom(chars[j])
                    if (gridsBean.isSpace()) {
                        gridsBean.setRightKey(chars[j])
                        bean.setHasSpace(false)
                    }
                    gridBeans!!.set(gridsBean.getId(), gridsBean)
                }
            }
            TaskScheduler.postDelayed(object : TaskRunnable {
                override fun run() {
                    SoundEffectPlayer.playRedPacketSound()
                }
            }, 400)
            for (gb in gridBeans!!) {
                gb.setComplete(true)
            }
            gridAdapter!!.notifyDataSetChanged()
        } else if (this.idType == 2) {
            if (idiomWords == null || idiomWords!!.isEmpty()) {
                return
            }
            val answerWord = idiomTwoBean!!.getRight()
            for (word in idiomWords!!) {
                word.setState(0)
                if (TextUtils.equals(answerWord, word.getAnswerWord())) {
                    // The adapter is redrawn for each match; with duplicate choices several rows
                    // get state 1.
                    word.setState(1)
                    answerWordAdapter!!.notifyDataSetChanged()
                }
            }
            startRevealAnimations()
        }
        TaskScheduler.postDelayed(object : TaskRunnable {
            override fun run() {
                if (!isActivityGone) {
                    submitResult(0)
                }
            }
        }, 1200)
    }

    /**
     * 广告跳过事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdSkipEvent(event: AdSkipEvent) {
        Logger.info("Answer", "---->AdSkipEvent=$event")
        if (presenter != null && answerResult == null) {
        }
    }

    /**
     * 请求失败的处理
     */
    fun onQuestionError(code: Int, status: String?) {
        // Ends the refresh indicator first. Code 11007 shows the status as a tip and closes the
        // current page through AppNavigator; code 3002 passes the stored live data to the
        // listener; any other code shows a non-empty status as an error.
        if (this.isActivityGone) {
            return
        }
        if (refreshLayout != null) {
            refreshLayout!!.finishRefresh()
        }
        if (code == 11007) {
            if (!TextUtils.isEmpty(status)) {
                RewardDialogHelper.showTip(status)
            }
            AppNavigator.getInstance().finish()
            return
        }
        if (code == 3002) {
            if (pageBean != null && pageBean!!.getLive() != null) {
                if (listener != null) {
                    listener!!.onLiveUpdate(pageBean!!.getLive())
                }
            }
        } else if (!TextUtils.isEmpty(status)) {
            RewardDialogHelper.showError(status)
        }
    }

    /**
     * 同步页面数据到当前题目
     */
    fun updatePageBean(answerPageBean: AnswerPageBean?) {
        // Copies remove_red_num, the withdrawal limit and, when present, the live data into the
        // current page; ignored before the first question.
        if (this.isActivityGone) {
            return
        }
        if (answerPageBean == null || pageBean == null) {
            return
        }
        pageBean!!.setRemove_red_num(answerPageBean.getRemove_red_num())
        pageBean!!.setWithdrawal_limit(answerPageBean.getWithdrawalLimit())
        if (answerPageBean.getLive() != null) {
            pageBean!!.setLive(answerPageBean.getLive())
        }
    }

    /**
     * 答题结果：达到等级红包时上报，否则结束红包流程
     */
    fun onAnswerResult(result: AnswerResultBean?) {
        // Example: level start 5, end 5 and no question_red_record call listener.onRedPackage(5,
        // first flag); start 3, end 5 marks the flow done. result must not be null, and keeping it
        // lets setRootVisible(false) really hide the page.
        if (this.isActivityGone) {
            return
        }
        if (pageBean == null) {
            return
        }
        answerResult = result
        var processed = false
        if (result!!.getLevel_rate_start() == result.getLevel_rate_end() && !result.isQuestion_red_record() && result.getLevel_rate_start() >= 0) {
            processed = true
            reportLevelRed(result.getLevel_rate_start(), result.isIs_first_get_question_red())
        }
        if (!processed) {
            onRedPackFinished(false)
        }
    }

    /**
     * 通知等级红包
     */
    private fun reportLevelRed(startRate: Int, firstGet: Boolean) {
        listener?.onRedPackage(startRate, firstGet)
    }

    /**
     * 展示中奖概率
     */
    fun showWinningProbability(data: WinningProbabilityBean?) {
        if (this.isActivityGone) {
            return
        }
        listener?.onWinningProbability(data)
    }

    /**
     * 使用一次一键答题
     */
    fun decrementLives() {
        // Lowers the local count for the badge only; revealAnswers runs even when lives was
        // already 0.
        if (lives > 0) {
            lives = lives - 1
            updateLivesText(lives)
        }
        revealAnswers()
    }

    /**
     * 一键答题次数显示
     */
    private fun updateLivesText(lives: Int) {
        // At 0 the number badge hides and the plus icon shows only when shengYuNum is positive;
        // any other count shows the number.
        if (lives == 0) {
            numberTagTv!!.visibility = View.GONE
            if (shengYuNum > 0) {
                numberTagIv!!.visibility = View.VISIBLE
            } else {
                numberTagIv!!.visibility = View.GONE
            }
        } else {
            numberTagTv!!.visibility = View.VISIBLE
            numberTagIv!!.visibility = View.GONE
        }
        numberTagTv!!.text = lives.toString()
    }

    /**
     * 从顶部进入的动画
     */
    private fun playTopInAnim(view: View?) {
        // Clears any running animation before starting anim_top_in with a linear interpolator.
        if (view == null || isActivityGone) {
            return
        }
        val anim = AnimationUtils.loadAnimation(activity, R.anim.anim_top_in)
        anim.setInterpolator(LinearInterpolator())
        view.clearAnimation()
        view.startAnimation(anim)
    }

    fun showChangeDialog() {
        showChangeSuccess()
        presenter?.closeSpeakSetting()
    }

    /**
     * Every wired view lands here; the click is wrapped in a join point and handed to
     * onClickAspect, which runs handleClick.
     */
    override fun onClick(v: View) {
        val joinPoint = AspectFactory.makeJoinPoint(onClickJoinPoint, this, this, v)
        onClickAspect(this, v, joinPoint, AspectContext.current(), joinPoint as ProceedingJoinPoint)
    }

    companion object {
        /**
         * Static description of onClick, built once when the companion is initialised.
         */
        private var onClickJoinPoint: JoinPoint.StaticPart? = null

        init {
            ajc_initJoinPoints()
        }

        /**
         * Logged-out users get no reaction. The auto-answer views need isVerified and use a life
         * when one is left, otherwise the refill path; both auto-answer paths reset the error
         * hint. The packet and red-pack views clear answerResult before opening the withdraw task
         * dialog.
         */
        private fun handleClick(u: AnswerIdiomView, view: View, joinPoint: JoinPoint) {
            if (!LoginChecker.isLoggedIn()) {
                return
            }
            SoundEffectPlayer.playButtonClickSound()
            when (view.id) {
                R.id.againAnswerIv -> {
                    u.resetAnswerState()
                    Tracker.getInstance().onEvent(AppSettings.pageName, "classic_refresh_click")
                }

                R.id.autoAnswerIv, R.id.autoAnswerTv -> {
                    if (!LoginChecker.isVerified()) {
                        return
                    }
                    if (u.lives <= 0) {
                        if (u.shengYuNum > 0) {
                            u.presenter?.answerKeyHelp()
                        } else {
                            ToastHelper.showToast("道具冷却中，稍后再试", true)
                        }
                        Tracker.getInstance().onEvent(AppSettings.pageName, "classic_addyjdt_click")
                    } else {
                        u.presenter?.showAnswerFromLives()
                    }
                    Tracker.getInstance().onEvent(AppSettings.pageName, "classic_yjdt_click")
                    u.errorCount = 0
                    u.updateErrorTips()
                }

                R.id.howAnswerIv -> {
                    u.showHowToPlay()
                    Tracker.getInstance().onEvent(AppSettings.pageName, "classic_howtoplay_click")
                }

                // Tapping the lucky pack toggles its tip; a tip shown this way hides itself after
                // one second through HideViewTask.
                R.id.luckyPackFl -> if (u.luckyPackTips != null) {
                    if (u.luckyPackTips!!.getVisibility() != View.VISIBLE) {
                        u.luckyPackTips!!.setVisibility(View.VISIBLE)
                        TaskScheduler.postDelayed(HideViewTask(u), 1000)
                    } else {
                        u.luckyPackTips!!.setVisibility(View.INVISIBLE)
                    }
                }

                R.id.numberTagIv -> {
                    if (u.shengYuNum > 0) {
                        u.presenter?.answerKeyHelp()
                    } else {
                        ToastHelper.showToast("道具冷却中，稍后再试", true)
                    }
                    Tracker.getInstance().onEvent(AppSettings.pageName, "classic_addyjdt_click")
                    u.errorCount = 0
                    u.updateErrorTips()
                }

                R.id.packetAddIv -> if (u.listener != null) {
                    u.answerResult = null
                    u.listener!!.showTxTaskDialog(false, 0)
                }

                R.id.redPackFl -> if (u.listener != null) {
                    u.answerResult = null
                    u.listener!!.showTxTaskDialog(false, 0)
                }

                R.id.topHomeIv -> {
                    if (u.activity != null) {
                        u.presenter!!.finishWithResult()
                    }
                }

                else -> {}
            }
        }

        /**
         * Plays the click sound and runs handleClick inside a try, so an exception from a click
         * branch is swallowed instead of reaching the caller.
         */
        private fun onClickAspect(u: AnswerIdiomView, view: View, thisJoinPoint: JoinPoint, aspect: AspectContext, joinPoint: ProceedingJoinPoint) {
            try {
                SoundEffectPlayer.playButtonClickSound()
                handleClick(u, view, joinPoint)
            } catch (e: Exception) {
            }
        }

        /**
         * Builds the static part describing onClick(View), used by the join points made in
         * onClick.
         */
        private fun ajc_initJoinPoints() {
            val factory = AspectFactory("AnswerIdiomView.java", AnswerIdiomView::class.java)
            onClickJoinPoint = factory.makeStaticPart(
                "method-execution",
                factory.makeMethodSig(
                    "1",
                    "onClick",
                    "com.quateto.shenguanji.view.AnswerIdiomView",
                    "android.view.View",
                    "v",
                    "",
                    "void"
                ),
                480
            )
        }
    }
}
