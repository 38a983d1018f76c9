/*
 * Shows the per-question result dialog and turns each button press into a result for
 * dialogCallback, sometimes by way of an ad first. initContentView fills the title, the level
 * progress bars and the tips from answerResult and question. Clicks go through onClick into the
 * companion's handleClick, which either reports at once or opens a reward video or an
 * interstitial. An ad's outcome comes back through the interstitial's onAction or through a
 * ContinueEvent, and both paths run the same HOME, NEXT and REVIVE branches behind resultEnabled.
 * A successful revive may show a level unlock instead of closing.
 */
package com.quateto.shenguanji.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.quateto.base.BaseDialogFragment
import com.quateto.shenguanji.R
import com.quateto.shenguanji.model.AnswerReportModel
import com.quateto.shenguanji.model.ReviveRequest
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter
import com.garrilix.common.bean.AnswerResultBean
import com.garrilix.common.bean.LevelBean
import com.garrilix.common.bean.QuestionsBean
import com.garrilix.common.bean.UserProfileBean
import com.garrilix.common.event.ContinueEvent
import com.garrilix.common.event.EventType
import kotlin.math.min
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AbTestHelper
import unnamed.AppConfigStore
import unnamed.AspectContext
import unnamed.AspectFactory
import unnamed.SimpleTask
import unnamed.DialogCallback
import unnamed.InterAdCallback
import unnamed.LevelOpenView
import unnamed.Logger
import unnamed.DelayUtils
import unnamed.ResultCallback2
import unnamed.SoundEffectPlayer
import com.garrilix.common.helper.ToastHelper
import unnamed.UserManager

/**
 * Result dialog shown after a question is answered. A right answer offers next and explain, and a
 * wrong answer offers revive. Outcomes go to dialogCallback.onResult: 1 means go home, 0 means
 * continue. The opener sets answerResult, userProfile, question and levelOpenView before showing it.
 */
class AnswerGoldDialogFragment : BaseDialogFragment(), View.OnClickListener {

    /**
     * Null-safe calls mean that without a callback the dialog still dismisses but reports nothing.
     */
    internal var dialogCallback: DialogCallback? = null

    /**
     * Read by initContentView, getMatchedLevel and handleClick; requestRevive changes it in place,
     * setting isRight and adding one to user_question_num.
     */
    internal var answerResult: AnswerResultBean? = null
    /**
     * close_red_num decides whether home and next first go through a reward video (2 or more) or
     * report directly; questions_num feeds the delayed-next check in handleClick.
     */
    internal var userProfile: UserProfileBean? = null
    internal var question: QuestionsBean? = null
    private var clickLeftLottie: LottieAnimationView? = null
    private var clickMidLottie: LottieAnimationView? = null
    private var clickRightLottie: LottieAnimationView? = null
    private var levelLayout: View? = null
    private var questionAnalyzeLay: View? = null
    /**
     * If unset, showOpenLevel shows nothing, yet a successful revive that matches a level still
     * leaves the dialog open.
     */
    internal var levelOpenView: LevelOpenView? = null
    /**
     * Created lazily by showResultAd on the reward video path and reused on later clicks.
     */
    private var adPresenter: AdPresenter? = null

    /**
     * Created on the first requestReviveInfo call and reused afterwards.
     */
    private var reviveRequest: ReviveRequest? = null

    /** While set, a video's or an ad's outcome may still report a result and close the dialog. */
    internal var resultEnabled = false

    private val TAG = "AnswerGoldDialogFragment"
    override fun getLayoutId(): Int = R.layout.dialog_answer_gold

    /**
     * Registers with EventBus so onContinueEvent receives ContinueEvents; the isRegistered check
     * keeps a second onCreate from registering twice, which EventBus rejects.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun initContentView(view: View) {
        // Enables result handling for this showing; only the direct home path in handleClick
        // clears it.
        resultEnabled = true
        // Starts an ad preload before any button can be pressed.
        AdPresenter.from(activity).preload()
        // Makes the window fill the screen with a transparent background and a 0.8 dim behind it.
        dialog?.window?.let {
            it.setDimAmount(0.8f)
            it.decorView.setBackgroundColor(Color.TRANSPARENT) // 全透明
            val params = it.attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            it.attributes = params
        }
        val levelTv = view.findViewById<TextView>(R.id.levelTv)
        val titleIv = view.findViewById<ImageView>(R.id.titleIv)
        val leftPb = view.findViewById<ProgressBar>(R.id.leftPb)
        val rightPb = view.findViewById<ProgressBar>(R.id.rightPb)
        val pbMidLevelTv = view.findViewById<TextView>(R.id.pbMidLevelTv)
        val pbMidLevelIv = view.findViewById<ImageView>(R.id.pbMidLevelIv)
        val pbEndLevelTv = view.findViewById<TextView>(R.id.pbEndLevelTv)
        val pbEndLevelIv = view.findViewById<ImageView>(R.id.pbEndLevelIv)

        val nextLevelTv = view.findViewById<TextView>(R.id.nextLevelTv)
        val toHomeIv = view.findViewById<ImageView>(R.id.toHomeIv)
        val toNextIv = view.findViewById<ImageView>(R.id.toNextIv)
        val toExplainIv = view.findViewById<ImageView>(R.id.toExplainIv)
        val getMoneyTipsTv = view.findViewById<TextView>(R.id.getMoneyTipsTv)
        levelLayout = view.findViewById<View>(R.id.levelLay)
        questionAnalyzeLay = view.findViewById<View>(R.id.questionAnalyzeLay)
        val dialogLay = view.findViewById<View>(R.id.dialogLay)
        clickRightLottie = view.findViewById<LottieAnimationView>(R.id.clickRightLav)
        // Listeners are set before the null check below, so the buttons still respond even when
        // answerResult or question is missing and the rest of the setup is skipped.
        dialogLay.setOnClickListener(this)
        toHomeIv.setOnClickListener(this)
        toNextIv.setOnClickListener(this)
        toExplainIv.setOnClickListener(this)

        val answerResult = answerResult
        val question = question
        if (answerResult == null || question == null) {
            return
        }
        //答案 标题
        titleIv.setImageResource(if (answerResult.isRight)  R.mipmap.dialog_answer_title_right else R.mipmap.dialog_answer_title_wrong)

        answerResult.user_live

        //等级
        levelTv.text = "第${question.question_num}题"

        // The level bar is shown only when both money-tree rates are zero or more; a negative
        // value on either hides it, which also makes getMatchedLevel return null.
        if (answerResult.money_tree_rate_start >= 0 && answerResult.money_tree_rate_end >= 0) {
            levelLayout?.visibility = View.VISIBLE
            nextLevelTv.visibility = View.VISIBLE
            nextLevelTv.text = answerResult.levelMsg
            val midLayBean: LevelBean? = answerResult.one
            val endLayBean: LevelBean? = answerResult.two
            // A missing first level gives mid 0, so the left bar gets max 0 and setRightProgress
            // treats any count above 0 as past the midpoint.
            val mid = midLayBean?.level ?: 0
            val userQuestionNum = answerResult.user_question_num
            leftPb.max = mid
            // Both bars are set 500 ms later, and each runnable checks isActivityGone first.
            // Example: mid 10 and a count of 7 give left 7 and right 0; a count of 15 gives left
            // 10 and right 15 on a bar whose max is money_tree_rate_end.
            leftPb.postDelayed({
                setLeftProgress(leftPb, userQuestionNum, mid)
            }, 500)
            rightPb.max = answerResult.money_tree_rate_end
            rightPb.postDelayed({
                setRightProgress(rightPb, userQuestionNum, mid)
            }, 500)
            midLayBean?.apply {
                pbMidLevelTv.text = level_title
                Glide.with(activity).load(min_img_url).into(pbMidLevelIv)
            }
            endLayBean?.apply {
                pbEndLevelTv.text = level_title
                Glide.with(activity).load(min_img_url).into(pbEndLevelIv)
            }
            // Must run after levelLayout is made visible, since getMatchedLevel returns null while
            // it is GONE; this call passes isRefresh true, while the revive path passes false.
            showOpenLevel(getMatchedLevel(),true)
        } else {
            levelLayout?.visibility = View.GONE
            nextLevelTv.visibility = View.GONE
        }
        // A right answer gets the next image and hides the title; a wrong one gets the revive
        // image, which handleClick routes to an interstitial ad.
        if (answerResult.isRight) {
            toNextIv.setImageResource(R.mipmap.dialog_answer_next)
            // The explain button is made visible only here, for a right answer with a non-empty
            // analysis; its click runs toggleAnalyze.
            if (!TextUtils.isEmpty(question.question_analysis)) {
                toExplainIv.visibility = View.VISIBLE
            }
            titleIv.visibility = View.INVISIBLE
        } else {
            toNextIv.setImageResource(R.mipmap.dialog_answer_revive)
            toExplainIv.visibility = View.GONE
            titleIv.visibility = View.VISIBLE
            titleIv.setImageResource(R.mipmap.dialog_answer_title_wrong)
        }

        if (TextUtils.isEmpty(answerResult.withdraw_rule_msg)) {
            getMoneyTipsTv.visibility = View.GONE
        } else {
            getMoneyTipsTv.visibility = View.VISIBLE
            getMoneyTipsTv.text = answerResult.withdraw_rule_msg
        }
        playLottieAnimations(answerResult.isRight)
    }

    /**
     * Returns the level whose level number equals user_question_num, checking the first level
     * before the second. It returns null for a wrong answer, a hidden level bar or no match.
     * levelLayout must already be set by initContentView. Example: one.level 10, two.level 20 and
     * a count of 20 return two.
     */
    private fun getMatchedLevel(): LevelBean? {
        val answerResult = answerResult
        if (answerResult == null || !answerResult.isRight || levelLayout!!.visibility == View.GONE) {
            return null
        }
        val userQuestionNum = answerResult.user_question_num
        val midLayBean: LevelBean? = answerResult.one
        val endLayBean: LevelBean? = answerResult.two
        if (midLayBean != null && userQuestionNum == midLayBean.level) {
            return midLayBean
        } else if (endLayBean != null && userQuestionNum == endLayBean.level) {
            return answerResult.two
        }
        return null
    }

    /**
     * Does nothing when source is null; otherwise passes its title and img_three_url to
     * levelOpenView.
     */
    private fun showOpenLevel(source: LevelBean?, isRefresh: Boolean) {
        Logger.log(TAG, "---isShowOpenLevel---")
        source?.apply {
            levelOpenView?.apply { show(title,img_three_url,isRefresh) }
        }
    }

    /**
     * Caps the left bar at mid, so a count past the first level shows it full.
     */
    private fun setLeftProgress(pb: ProgressBar, num: Int, mid: Int) {
        if (isActivityGone) {
            return
        }
        pb.progress = min(num, mid)
    }

    /**
     * Flips the analysis panel between VISIBLE and GONE; does nothing without a question or a
     * panel.
     */
    private fun toggleAnalyze() {
        if (this.question == null) {
            return
        }
        val lay = this.questionAnalyzeLay
        if (lay != null) {
            if (lay.visibility == View.VISIBLE) {
                lay.visibility = View.GONE
            } else {
                lay.visibility = View.VISIBLE
            }
        }
    }

    /**
     * With isRight false it opens a reward video, passing 5000 as the first argument, the same
     * number onContinueEvent requires of event.type. With isRight true it opens an interstitial
     * whose onAction runs the HOME, NEXT and REVIVE branches inline. eventCode carries the wanted
     * action through either path.
     */
    private fun showResultAd(isRight: Boolean, eventCode: Int) {
        if (!isRight) {
            if (adPresenter == null) {
                adPresenter = AdPresenter.from(activity)
            }
            adPresenter!!.setPositionAndTask(eventCode,"","")
            adPresenter!!.setResultListener(null)
            adPresenter!!.showRewardVideo(5000,activity)
        } else {
            InterFullSinglePresenter.from(activity)
                .show(eventCode, object : InterAdCallback {
                    override fun onAction(eventCode: Int) {
                        // Both guards stop a late callback from reporting after the activity is
                        // gone or after the direct home path has already reported.
                        if (isActivityGone) {
                            return
                        }
                        if (!resultEnabled) {
                            return
                        }
                        if (eventCode == EventType.REVIVE) {
                            requestRevive()
                        } else if (eventCode == EventType.HOME) {
                            requestReviveInfo()
                            dialogCallback?.onResult(1)
                            dismissDialog(false)
                        } else if (eventCode == EventType.NEXT) {
                            requestReviveInfo()
                            dialogCallback?.onResult(0)
                            dismissDialog(false)
                        }
                    }

                    override fun onAdShow(eventCode: Int) {
                    }

                    override fun onAdClick(eventCode: Int) {
                    }

                    override fun onAdClose(eventCode: Int) {
                    }
                }, activity)
        }
    }

    /**
     * Sends the user's id with empty success and error callbacks, so its outcome never affects the
     * dialog; called just before HOME and NEXT report.
     */
    private fun requestReviveInfo() {
        if (reviveRequest == null) {
            reviveRequest = ReviveRequest(object : ResultCallback2<Any> {
                override fun onSuccess(
                    bean: Any?,
                    tag: Int
                ) {

                }

                override fun onError(
                    msg: String?,
                    tag: Int
                ) {

                }
            })
        }
        reviveRequest!!.request(UserManager.getInstance().userId)
    }

    /**
     * Reports the current question number with "1" for the user. On success a matching level is
     * shown instead of closing. On error, or with no question, it shows a message, reports 0 and
     * dismisses.
     */
    private fun requestRevive() {
        val model = AnswerReportModel(object : ResultCallback2<AnswerResultBean> {
            override fun onSuccess(
                bean: AnswerResultBean?,
                tag: Int
            ) {
                if (isActivityGone) {
                    return
                }
                answerResult?.apply {
                    // Example: a count of 9 becomes 10, so with the level bar shown and one.level
                    // 10, getMatchedLevel returns the first level and the dialog stays open.
                    isRight = true
                    user_question_num = user_question_num +1
                }
                //展示等级解锁
                getMatchedLevel()?.apply {
                    showOpenLevel(this,false)
                } ?: apply {
                    dialogCallback?.onResult(0)
                    dismissDialog(false)
                }
            }

            override fun onError(
                msg: String?,
                tag: Int
            ) {
                if (isActivityGone) {
                    return
                }
                ToastHelper.showMessage(msg)
                dialogCallback?.onResult(0)
                dismissDialog(false)
            }
        })
        val question = question
        if (question != null) {
            model.report(UserManager.getInstance().userId, question.question_num.toString() + "", "1")
        } else {
            ToastHelper.showMessage("复活失败!")
            dialogCallback?.onResult(0)
            dismissDialog(false)
        }
    }

    /**
     * Shows zero until the count passes mid, then the raw count rather than the count minus mid.
     */
    private fun setRightProgress(pb: ProgressBar, num: Int, mid: Int) {
        if (isActivityGone) {
            return
        }
        pb.progress = if (num <= mid) 0 else num
    }

    /**
     * Only closes the analysis panel; handleClick calls it on a background tap and before the home
     * and next actions.
     */
    private fun hideAnalyze() {
        val lay = questionAnalyzeLay
        if (lay != null && lay.visibility == View.VISIBLE) {
            lay.visibility = View.GONE
        }
    }

    /**
     * Needs all three Lottie views, and returns without changing anything if any is null. A right
     * answer shows and plays them; a wrong one stops and hides them.
     */
    private fun playLottieAnimations(isRight: Boolean) {
        val rightLav = clickRightLottie
        if (rightLav == null) {
            return
        }
        val leftLav = clickLeftLottie
        val midLav = clickMidLottie
        if (leftLav == null || midLav == null) {
            return
        }
        if (isRight) {
            leftLav.visibility = View.VISIBLE
            leftLav.playAnimation()

            midLav.visibility = View.VISIBLE
            midLav.playAnimation()

            rightLav.visibility = View.VISIBLE
            rightLav.playAnimation()
        } else {
            leftLav.cancelAnimation()
            leftLav.visibility = View.GONE

            midLav.cancelAnimation()
            midLav.visibility = View.GONE

            rightLav.cancelAnimation()
            rightLav.visibility = View.GONE
        }
    }

    /**
     * Runs on the main thread and acts only while the activity is alive, resultEnabled is set and
     * event.type is 5000. It then branches on event.position like the interstitial's onAction.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContinueEvent(event: ContinueEvent?) {
        if (isActivityGone) {
            return
        }
        if (!resultEnabled) {
            return
        }
        if (event == null) {
            return
        }
        if (event.type != 5000) {
            return
        }
        if (event.position == EventType.REVIVE) {
            requestRevive()
        } else if (event.position == EventType.HOME) {
            requestReviveInfo()
            dialogCallback?.onResult(1)
            dismissDialog(false)
        } else if (event.position == EventType.NEXT) {
            requestReviveInfo()
            dialogCallback?.onResult(0)
            dismissDialog(false)
        }
    }


    /**
     * Wraps the click in a join point so aroundClick can play the click sound before handleClick
     * runs.
     */
    override fun onClick(v: View) {
        val joinPoint = AspectFactory.makeJoinPoint(clickStaticPart, this, this, v)
        aroundClick(this, v, joinPoint, AspectContext.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    companion object {

        /**
         * Built once when the companion object initialises and reused for every click.
         */
        private var clickStaticPart: JoinPoint.StaticPart? = null

        init {
            createClickStaticPart()
        }

        private fun createClickStaticPart() {
            val factory = AspectFactory("AnswerGoldDialogFragment.java", AnswerGoldDialogFragment::class.java)
            clickStaticPart = factory.makeMethodExecution("method-execution", factory.makeMethodSig("1", "onClick", "com.quateto.shenguanji.dialog.AnswerGoldDialogFragment", "android.view.View", "v", "", "void"), 243)
        }

        /**
         * Routes by view id; the home and next paths may defer their result to an ad, while the
         * others report and dismiss at once or only change the analysis panel.
         */
        private fun handleClick(fragment: AnswerGoldDialogFragment, v: View, joinPoint: JoinPoint) {

            when (v.id) {
                R.id.dialogLay -> {
                    fragment.hideAnalyze()
                }
                R.id.toExplainIv -> {
                    fragment.toggleAnalyze()
                }
                R.id.toHomeIv -> {
                    fragment.hideAnalyze()

                    val profile = fragment.userProfile
                    // resultEnabled stays true on this path, so the ad's outcome can still report
                    // home later.
                    if (profile != null && profile.close_red_num >= 2) {
                        //红包关闭次数达到两次 展示广告
                        fragment.showResultAd(false, EventType.HOME)
                        return
                    }

                    // Cleared first so that a late ad callback cannot report a second result after
                    // this one.
                    fragment.resultEnabled = false
                    fragment.dialogCallback?.onResult(1)
                    fragment.dismissDialog(false)
                }
                R.id.toNextIv -> {
                    fragment.hideAnalyze()
                    val answerResult: AnswerResultBean? = fragment.answerResult
                    val profile = fragment.userProfile
                    if (answerResult == null || profile == null) {
                        return
                    }
                    if (answerResult.isRight) {

                        if (profile.close_red_num < 2) {

                            Logger.log("FeedAdSinglePresenter", "onAdShow wrongClickSwitch = ${AppConfigStore.config.xxlWrongClickSwitch} ClickNum = ${AppConfigStore.config.xxlWrongClickNum}")

                            // When questions_num has reached xxlWrongClickNum, the switch is 1 and
                            // the A/B group is 111, continue is reported 2000 ms later instead of
                            // at once. Example: xxlWrongClickNum 5 qualifies questions_num 5 but
                            // not 4.
                            if(profile.questions_num >= AppConfigStore.config.xxlWrongClickNum && AppConfigStore.config.xxlWrongClickSwitch == 1 && AbTestHelper.getGroup() == 111){
                                fragment.destroyAd()
                                DelayUtils.postDelayed(object : SimpleTask() {
                                    override
                                    fun run() {
                                        fragment.dialogCallback?.onResult(0)
                                        fragment.dismissDialog(false)
                                    }
                                }, 2000)
                                return
                            }

                            fragment.dialogCallback?.onResult(0)
                            fragment.dismissDialog(false)
                        } else {

                            //红包关闭次数达到两次 展示广告
                            fragment.showResultAd(false, EventType.NEXT)
                        }
                    } else {
                        // A wrong answer's revive button opens the interstitial; only its onAction
                        // with REVIVE starts requestRevive.
                        fragment.showResultAd(true, EventType.REVIVE)
                    }
                }
                else -> {
                }
            }
        }

        /**
         * Plays the click sound, then handles the click; any exception from either is caught and
         * dropped, so a failed click does nothing further.
         */
        private fun aroundClick(fragment: AnswerGoldDialogFragment, v: View, joinPoint: JoinPoint, aspectContext: AspectContext, proceedingJoinPoint: ProceedingJoinPoint) {
            try {
                SoundEffectPlayer.playButtonClickSound()
                handleClick(fragment, v, proceedingJoinPoint)
            } catch (ignored: Exception) {
            }

        }
    }
}
