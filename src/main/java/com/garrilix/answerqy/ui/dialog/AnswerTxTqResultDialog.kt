/*
 * Shows the result of a withdrawal privilege attempt: onCreate fills either a win layout with a
 * styled amount and a CountDownTimer, or a lose layout, and tracks the outcome. The callback gets
 * 1 only when the button is pressed while money is positive. Closing, the countdown reaching zero
 * and a non-positive x_time all give 0. onDismiss cancels the timer, so dismissing by a click
 * stops a later onFinish from calling back a second time.
 */
package com.garrilix.answerqy.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.CountDownTimer
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.LineHeightSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.garrilix.ad.msdk.presenter.FeedAdNativeSinglePresenter
import com.garrilix.answerqy.R
import com.garrilix.answerqy.ui.dialog.base.BaseCenterPopupView
import com.garrilix.common.app.AppSettings
import com.garrilix.common.bean.AnswerTxInfoBean
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.Tracker
import unnamed.dp2px
import unnamed.secondToTime

@SuppressLint("ViewConstructor")
class AnswerTxTqResultDialog(context: Context,
                             val result : AnswerTxInfoBean?,
                             private val callback:(Int,AnswerTxInfoBean?)->Unit): BaseCenterPopupView(context),
    View.OnClickListener {

    /**
     * Bound in onCreate to the view with id txTimeTv; the timer writes the remaining time here and
     * the lose branch hides it.
     */
    private var timeTextView:TextView? =  null
    //用于维护 CountDownTimer 对象
    private var countDownTimer: CountDownTimer? = null

    /**
     * Skipped for VIP users; context is cast to Activity, so the dialog must be built from one.
     */
    private fun loadAd(){
        if (AppSettings.isVip()){
            return
        }
        val container = findViewById<FrameLayout>(R.id.adContainerFly)
        if (container != null){
            val presenter = FeedAdNativeSinglePresenter.getInstance(context as Activity)
            presenter.setRenderInfo(true,"闯千关答题提现特权结果弹窗","")
            presenter.loadFeedAd(container, context as Activity)
        }
    }

    /**
     * Nulling the field lets startCountdown create a new timer, and makes the calls from onFinish
     * and then onDismiss harmless.
     */
    private fun cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer?.cancel()
            countDownTimer = null
        }
    }

    /**
     * Returns early when a timer exists, so at most one runs. With second = 90 it lasts 90000 ms,
     * ticking each 1000 ms with the remaining whole seconds formatted by secondToTime.
     */
    private fun startCountdown(second : Int) {
        if (countDownTimer != null) {
            return
        }
        countDownTimer = object : CountDownTimer(second * 1000L, 1000) { //参数1：需要倒计时的时间。参数2：时间间隔
            override fun onTick(millisUntilFinished: Long) { //第一个方法，是在进行倒计时的过程中需要处理的事情，参数为剩余时间。
                timeTextView?.text = Html.fromHtml(
                    context.getString(
                        R.string.answer_tx_tq_money_time,
                        (millisUntilFinished / 1000).toInt().secondToTime()
                    ),
                    Html.FROM_HTML_MODE_COMPACT
                )
            }

            override fun onFinish() { //第二个方法，是在时间终止之后需要处理的事情。
                cancelTimer()
                timeTextView?.text = Html.fromHtml(
                    context.getString(
                        R.string.answer_tx_tq_money_time,
                        "00:00"
                    ),
                    Html.FROM_HTML_MODE_COMPACT
                )
                callback.invoke(0,result)
                dismiss()
            }
        }.start()
    }

    override fun getImplLayoutId() = R.layout.dialog_answer_tx_tq_result

    override fun onCreate() {
        super.onCreate()
        loadAd()
        val closeIv = findViewById<ImageView>(R.id.closeIv)
        val itemBg = findViewById<ImageView>(R.id.itemBg)
        val iv_title_top = findViewById<ImageView>(R.id.iv_title_top)
        val failImage = findViewById<ImageView>(R.id.image1)
        val txTextTv = findViewById<TextView>(R.id.txTextTv)
        // This local holds the button btnTv, while timeTextView holds the view with id txTimeTv.
        val txTimeTv = findViewById<TextView>(R.id.btnTv)
        timeTextView = findViewById<TextView>(R.id.txTimeTv)

        closeIv.setOnClickListener(this)
        txTimeTv.setOnClickListener(this)

        if (result != null && result.money > 0f){
            iv_title_top.setImageResource(R.mipmap.pic_money_red_win)
            failImage.gone()
            txTimeTv.text = "立即提现"
            timeTextView?.visible()

            val text = "获得打款金额\n${result.money}元"
            val ss = SpannableString(text)
            // The six characters before the newline get size 26, the newline and digits get 67,
            // and the last character gets 27. For money 1.5 the text has 11 characters, giving
            // spans 0–6, 6–10 and 10–11.
            val moneyStart = 6
            val moneyEnd = ss.length
            ss.setSpan(AbsoluteSizeSpan(26,true), 0, moneyStart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // LineHeightSpan.Standard exists only from API 29, so older devices keep the default
            // line height.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                ss.setSpan(LineHeightSpan.Standard(dp2px(30)), 0, moneyStart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            ss.setSpan(AbsoluteSizeSpan(67,true), moneyStart, moneyEnd-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            ss.setSpan(AbsoluteSizeSpan(27,true), moneyEnd-1, moneyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            txTextTv.text = ss
            txTextTv.setLineSpacing(0f, 1f)
            //倒计时
            if (result.x_time > 0){
                startCountdown(result.x_time)
            }else{
                // Without a countdown time the dialog reports 0 and closes right after creation.
                callback.invoke(0,result)
                dismiss()
            }
            Tracker.getInstance().track(AppSettings.appContext,"cqg_ctxtqhb_partake","win")
        }else{
            iv_title_top.setImageResource(R.mipmap.pic_money_red_fail)
            failImage.setImageResource(R.mipmap.al_pic_tixian_fail)
            failImage.visible()
            txTextTv.setLineSpacing(dp2px(3).toFloat(), 1f)
            txTextTv.text = Html.fromHtml(
                txTextTv.context.getString(
                    R.string.answer_tx_tq_money_fail),
                Html.FROM_HTML_MODE_COMPACT
            )
            txTimeTv.text = "继续玩"
            timeTextView?.gone()
            Tracker.getInstance().track(AppSettings.appContext,"cqg_ctxtqhb_partake","lose")
        }
    }

    override fun onDismiss() {
        cancelTimer()
        super.onDismiss()
    }

    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.closeIv) {
            callback.invoke(0,result)
        }else if (id == R.id.btnTv) {
            // Elvis binds tighter than the comparison, so a null result counts as 0f and reports
            // 0.
            if (result?.money?:0f > 0f){
                callback.invoke(1,result)
            }else{
                callback.invoke(0,result)
            }
        }
        // Every click dismisses, which also cancels a running countdown through onDismiss.
        dismiss()
    }

    companion object {
        /** The woven click's body (the closure runs it): the dialog's own onClick. */
        @JvmStatic
        fun handleClick(dialog: AnswerTxTqResultDialog, v: View, joinPoint: org.aspectj.lang.JoinPoint) {
            dialog.onClick(v)
        }
    }
}
