/*
 * Shows the result of a lottery spin as a dialog fragment: either a life reward, or a cash reward
 * that can be doubled by watching a reward video. Callers pass the mode and the result through
 * showDialog, which stores them before showing. initContentView binds the views only when both an
 * activity and a result exist, and then sets isShowingState. A click on the double layout either
 * closes the dialog or builds a RewardVideoParam for showRewardVideo. Ad progress and ad errors
 * come back through onAdProgress and onReportEvent, and both dismissDialog and onDismiss clear
 * isShowingState.
 */
package com.quateto.shenguanji.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.quateto.base.BaseDialogFragment
import com.quateto.shenguanji.R
import com.garrilix.common.bean.LotteryResultData
import com.garrilix.common.bean.RewardVideoParam
import unnamed.Callback0
import unnamed.ScreenHelper
import unnamed.Tracker

class LotteryDialog : BaseDialogFragment(), View.OnClickListener {

    private var isLife: Boolean = false
    private var contentTv: TextView? = null
    private var doubleBtn: TextView? = null
    private var doubleLay: ConstraintLayout? = null
    /**
     * True after a successful bind in initContentView, until dismissDialog or onDismiss clears it;
     * isDialogShowing returns it.
     */
    private var isShowingState: Boolean = false
    private var resultData: LotteryResultData? = null
    private var callback: Callback0? = null
    private var bgIv: ImageView? = null

    override fun getLayoutId(): Int = R.layout.dialog_lottery
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initContentView(view: View?) {
        val context = activity
        val resultData = this.resultData
        // Without an activity or a result nothing is bound and the dialog stays empty, so
        // showDialog must supply resultData before the view is built.
        if (context != null && resultData != null) {
            isShowingState = true
            contentTv = view?.findViewById(R.id.contentTv)
            val closeBtn = view?.findViewById<ImageView>(R.id.close_btn)
            val iconIv = view?.findViewById<ImageView>(R.id.iconIv)
            val videoIv = view?.findViewById<ImageView>(R.id.videoIv)
            doubleBtn = view?.findViewById(R.id.double_btn)
            doubleLay = view?.findViewById(R.id.double_lay)
            bgIv = view?.findViewById(R.id.iv_bg)
            closeBtn!!.setOnClickListener(this)
            doubleLay!!.setOnClickListener(this)

            if (isLife) {
                videoIv!!.visibility = View.GONE
                doubleBtn!!.text = "确定"
                // Life rewards show gold after toInt, while the cash branch below formats gold
                // without converting it.
                val money = resultData.gold.toInt()
                contentTv!!.text =
                    Html.fromHtml(context.getString(R.string.lottery_dialog_tips_life, money.toString() + ""))
                iconIv!!.setBackgroundResource(R.mipmap.img_lottery_life)
            } else {
                // A non-empty did means a video can double the reward, so the video icon and the
                // doubling label are shown; otherwise the button only confirms.
                if (!TextUtils.isEmpty(resultData.did)) {
                    videoIv!!.visibility = View.VISIBLE
                    doubleBtn!!.text = "奖励翻倍X2"
                } else {
                    videoIv!!.visibility = View.GONE
                    doubleBtn!!.text = "确定"
                }
                contentTv!!.text =
                    Html.fromHtml(context.getString(R.string.lottery_dialog_tips_money, resultData.gold.toString() + ""))
                iconIv!!.setBackgroundResource(R.mipmap.img_lottery_red)
            }
        }
    }

    override fun onAdProgress(progressTime: Float, dId: String?) {
        if (isActivityGone()) {
            return
        }
        if (contentTv != null && doubleLay != null) {
            // Reuses the cash tip string with the ad's progressTime as its value, and hides the
            // double layout, which removes the doubling button.
            contentTv!!.text = Html.fromHtml(activity!!.getString(R.string.lottery_dialog_tips_money, progressTime.toString() + ""))
            doubleLay!!.visibility = View.GONE
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            // Removes any earlier add of this same fragment before showing; an exception from
            // either step falls back to showSafely.
            ft.remove(this).commit()
            super.show(manager, tag)
        } catch (e: Exception) {
            showSafely(manager, tag)
        }
    }

    override fun showSafely(manager: FragmentManager, tag: String?) {
        try {
            // Sets DialogFragment's private mDismissed to false and mShownByMe to true through
            // reflection, then adds the fragment with commitAllowingStateLoss; a missing or
            // inaccessible field is only logged.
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

    override fun onReportEvent(eventId: String?) {
        if (isActivityGone()) {
            return
        }
        // Only the full error event is handled, and any other id is ignored.
        if ("RewardVideoErrorFull" == eventId) {
            onRewardVideoError(true)
        }
    }

    override fun isDialogShowing(): Boolean {
        return isShowingState
    }

    fun showDialog(manager: FragmentManager, tag: String?, isLife: Boolean, resultData: LotteryResultData?) {
        this.isLife = isLife
        this.resultData = resultData
        show(manager, tag)
        showTag = "大转盘界面弹框"
    }

    override fun isActivityGone(): Boolean {
        val activity = activity
        // If any of these holds, the ad callbacks above return early.
        return activity == null || activity.isDestroyed || activity.isFinishing || !isAdded || isDetached
    }

    fun dismissDialog() {
        isShowingState = false
        // The callback runs before the dismiss attempt, and an exception from
        // dismissAllowingStateLoss is printed, not thrown.
        callback?.invoke()
        try {
            dismissAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDismiss(di: DialogInterface) {
        super.onDismiss(di)
        isShowingState = false
    }

    private fun requestDoubleReward() {
        val vParam = RewardVideoParam()
        vParam.type = 2000
        // onClick calls this only when resultData?.did is non-empty, and that requires resultData
        // to be non-null.
        vParam.did = resultData!!.did
        vParam.taskId = ""

        showRewardVideo(vParam)
        Tracker.getInstance().trackEvent(activity, "count_click_dzp_double")
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.close_btn -> dismissDialog()
            R.id.double_lay -> {
                // 生命奖励或无did时直接关闭，红包奖励观看视频翻倍
                if (isLife || TextUtils.isEmpty(resultData?.did)) {
                    dismissDialog()
                } else {
                    requestDoubleReward()
                }
            }
        }
    }


    override fun onResume() {
        super.onResume()
        bgIv?.let {
            val lp = it.layoutParams
            // The height is 310 dp converted to pixels, and the image becomes visible 300 ms
            // later, with bgIv read again at that time.
            lp.height = ScreenHelper.dpToPx(requireContext(), 305f + 5f).toInt()
            it.layoutParams = lp

            it.postDelayed({
                bgIv?.visibility = View.VISIBLE
            }, 300)
        }
    }
    companion object {
        @JvmStatic
        fun newInstance(): LotteryDialog {
            val args = Bundle()
            val fragment = LotteryDialog()
            fragment.arguments=args
            return fragment
        }
    }
}
