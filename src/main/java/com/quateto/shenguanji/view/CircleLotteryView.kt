/*
 * Wraps an inflated lottery-wheel layout and runs one spin per result. Callers first call
 * onCreateView, which inflates and binds the views and then signals onReady. bindPageData then
 * shows the daily quota and rules, and startRotation takes a result, maps its type to a wheel
 * slot, spins, and lowers the remaining count. WheelSurfView calls back rotateBefore, which sets
 * the rotating flag and signals onStart, and rotateEnd, which passes the result to the listener by
 * type and clears the flag 800 ms later. Methods that touch the UI return early once the activity
 * is null, finishing or destroyed.
 */
package com.quateto.shenguanji.view

import android.animation.ValueAnimator
import android.app.Activity
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.quateto.shenguanji.R
import com.garrilix.common.bean.LotteryPageData
import com.garrilix.common.bean.LotteryResultData
import com.garrilix.common.widget.wheelsurfview.RotateListener
import com.garrilix.common.widget.wheelsurfview.WheelSurfView
import org.aspectj.lang.JoinPoint
import unnamed.AspectFactory
import unnamed.DelayUtils
import unnamed.LotteryCallback
import unnamed.LotteryResultListener
import unnamed.Logger
import unnamed.RewardDialogHelper
import unnamed.SimpleTask
import unnamed.SoundEffectPlayer

class CircleLotteryView(
    activity: Activity?,
    hideBackButton: Boolean,
    callback: LotteryCallback?,
    resultListener: LotteryResultListener?
) : View.OnClickListener, RotateListener {

    private var activity: Activity? = activity
    private var callback: LotteryCallback? = callback
    private var resultListener: LotteryResultListener? = resultListener
    private var hideBackButton: Boolean = hideBackButton
    private var rootView: View? = null
    private var lotteryRoot: RelativeLayout? = null
    /**
     * This is lateinit and set only in initViews, so startRotation, bindPageData and the text
     * fields need onCreateView to have run with a non-null activity first.
     */
    private lateinit var wheelSurfView: WheelSurfView
    private var result: LotteryResultData? = null
    /**
     * onHidden and onVisible toggle this, and the shown code only logs it.
     */
    private var visible: Boolean = true
    /**
     * rotateBefore sets this, and it is cleared 800 ms after rotateEnd, on every bindPageData with
     * data, and in startRotation when no draws remain.
     */
    private var rotating: Boolean = false
    private var dayDrawsNum: Int = 0
    private var userDrawsNum: Int = 0
    private lateinit var residueTimesText: TextView
    private lateinit var ruleText: TextView

    private fun notifyStart() {
        callback?.onStart()
    }

    private fun notifyReady() {
        callback?.onReady()
    }

    private fun initViews() {
        val view = rootView ?: return
        wheelSurfView = view.findViewById(R.id.wheelSurfView)
        residueTimesText = view.findViewById(R.id.residue_times)
        val backContainer = view.findViewById<LinearLayout>(R.id.back)
        ruleText = view.findViewById(R.id.circleRuleTv)
        backContainer.setOnClickListener(this)
        if (hideBackButton) {
            backContainer.visibility = View.GONE
        }
        wheelSurfView.setRotateListener(this)
    }

    override fun onClick(v: View) {
        AspectFactory.makeJoinPoint(joinPoint, this, this, v)
        try {
            SoundEffectPlayer.playButtonClickSound()
            if (v.id == R.id.back) {
                activity?.finish()
            }
        } catch (e: Exception) {}
    }

    override fun rotateBefore(view: ImageView?) {
        // Repeated rotateBefore calls while a spin is flagged do not fire onStart again.
        if (rotating) {
            return
        }
        rotating = true
        notifyStart()
    }

    override fun rotating(va: ValueAnimator?) {}

    override fun rotateEnd(position: Int, des: String?) {
        if (isActivityGone()) {
            return
        }
        // result holds the data from the latest startRotation, and types other than 1, 2 and 3
        // reach no listener method.
        val data = result
        val listener = resultListener
        if (data != null && listener != null) {
            when (data.getType()) {
                1 -> listener.onResultType1(data)
                // Type 2 passes no result data to the listener.
                2 -> listener.onResultType2()
                3 -> listener.onResultType3(data)
            }
        }
        // The flag stays set for 800 ms after the wheel stops, so a new rotateBefore in that
        // window does not call onStart.
        DelayUtils.runDelayed(object : SimpleTask() {
            override fun run() {
                rotating = false
            }
        }, 800)
        Logger.debug("CircleLotteryView", "rotateEnd  position = $position")
    }

    /**
     * Returns null until onCreateView has inflated the layout.
     */
    fun getLotteryRoot(): View? {
        return lotteryRoot
    }

    fun bindPageData(pageData: LotteryPageData?) {
        if (isActivityGone()) {
            return
        }
        if (pageData != null) {
            rotating = false
            dayDrawsNum = pageData.getDay_draws_num()
            userDrawsNum = pageData.getUser_draws_num()
            // With day 5 and user 3 the text reads (2次); with user 7 the result is clamped from -2
            // to 0.
            var remainingDraws = dayDrawsNum - userDrawsNum
            if (remainingDraws < 0) {
                remainingDraws = 0
            }
            val tips = pageData.getRotary_table_tips()
            // Null or empty tips leave the previous rule text unchanged, and non-empty tips are
            // rendered as HTML.
            if (!TextUtils.isEmpty(tips)) {
                ruleText.text = Html.fromHtml(tips)
            }
            residueTimesText.text = "(${remainingDraws}次)"
        }
    }

    fun onHidden() {
        // visible is cleared only when the back button is hidden, whereas onVisible always sets
        // it.
        if (hideBackButton) {
            visible = false
        }
        Logger.debug("CircleLotteryView", "isVisible = $visible")
    }

    fun onRequestError(msg: String?) {
        // The error is logged even when the activity is already gone.
        Logger.error("CircleLotteryView", msg)
        if (isActivityGone()) {
            return
        }
        // Messages containing any of the three listed phrases get no generic failure dialog.
        if (!TextUtils.isEmpty(msg) && (msg!!.contains("用尽") || msg.contains("全部完成") || msg.contains("明日再来"))) {
            return
        }
        RewardDialogHelper.showMessage("获取数据失败，请再试！")
    }

    fun onVisible() {
        visible = true
        Logger.debug("CircleLotteryView", "isVisible = $visible")
    }

    fun onCreateView(savedInstanceState: Bundle?) {
        val act = activity ?: return
        // The layout is inflated with no parent, and lotteryRoot is looked up inside it.
        rootView = LayoutInflater.from(act).inflate(R.layout.view_circle_lottery, null)
        lotteryRoot = rootView!!.findViewById(R.id.lottery_root)
        initViews()
        notifyReady()
    }

    fun onNoDrawsLeft() {
        if (isActivityGone()) {
            return
        }
        RewardDialogHelper.showMessage("本日抽奖次数已用尽")
    }

    fun onResume() {}

    fun onPause() {}

    fun onDestroy() {}

    fun startRotation(data: LotteryResultData?) {
        if (isActivityGone()) {
            return
        }
        if (data != null) {
            // The count rises before the slot is chosen, so the remaining text already includes
            // this spin, and null data changes nothing.
            userDrawsNum++
            result = data
            val resultType = data.getType()
            // Type 1 maps to slot 1, type 2 to slot 2 and type 3 to slot 8, and any other type
            // falls back to slot 1, the same as type 1.
            val targetIndex = if (resultType == 1) {
                1
            } else if (resultType == 2) {
                2
            } else if (resultType == 3) {
                8
            } else {
                1
            }
            Logger.debug("CircleLotteryView", "rotateBefore position = $targetIndex type ${result!!.getType()}")
            wheelSurfView.startRotate(targetIndex)
            var remainingDraws = dayDrawsNum - userDrawsNum
            if (remainingDraws < 0) {
                remainingDraws = 0
            }
            // With day 3 and user 2 before the call, user becomes 3 and remaining becomes 0, so
            // the flag is cleared here without waiting for rotateEnd.
            if (remainingDraws <= 0) {
                rotating = false
            }
            residueTimesText.text = "(${remainingDraws}次)"
        }
    }

    private fun isActivityGone(): Boolean {
        val act = activity
        // isDestroyed is checked along with isFinishing, so an activity that is already torn down
        // also counts as gone.
        return act == null || act.isFinishing || act.isDestroyed
    }

    companion object {
        private var joinPoint: JoinPoint.StaticPart? = null

        init {
            val factory = AspectFactory("CircleLotteryView.java", CircleLotteryView::class.java)
            // This is built once when the class loads and describes onClick, and onClick passes it
            // to makeJoinPoint on every tap.
            joinPoint = factory.makeStaticPart(
                "method-execution",
                factory.makeMethodSig(
                    "1",
                    "onClick",
                    "com.quateto.shenguanji.view.CircleLotteryView",
                    "android.view.View",
                    "v",
                    "",
                    "void"
                ),
                219
            )
        }
    }
}
