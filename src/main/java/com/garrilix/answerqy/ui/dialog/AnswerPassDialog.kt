/*
 * Shows a centered pass dialog whose body text is rendered from HTML and whose two image buttons
 * each end by dismissing it. On creation it loads an optional feed ad, attaches click handling to
 * both buttons and fills the text when one was given. The feed ad is requested only for non-VIP
 * users and only when showFeed is true.
 */
package com.garrilix.answerqy.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.Html
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.garrilix.ad.msdk.presenter.FeedAdNativeSinglePresenter
import com.garrilix.answerqy.R
import com.garrilix.answerqy.ui.dialog.base.BaseCenterPopupView
import com.garrilix.common.app.AppSettings

@SuppressLint("ViewConstructor")
class AnswerPassDialog(context: Context, val str:String, val showFeed:Boolean ,private val cancelCallback: () -> Unit, private val submitCallback: () -> Unit) : BaseCenterPopupView(context),
    View.OnClickListener {

    //加载Feed广告
    private fun loadFeedAd() {
        //如果不是vip状态下而且需要显示Feed才要加载Feed广告
        if(AppSettings.isVip().not() && showFeed){
            // No ad is requested when the layout has no adContainerFly view.
            val container = findViewById<FrameLayout>(R.id.adContainerFly)
            if(container != null){
                var feedAdNativeSinglePresenter = FeedAdNativeSinglePresenter
                    .create(context as Activity)
                feedAdNativeSinglePresenter.setRenderInfo(true,"闯千关答题过关红包弹窗","")
                feedAdNativeSinglePresenter.showFeedAd(container,context as Activity)
            }
        }
    }
    override fun getImplLayoutId(): Int = R.layout.dialog_answer_pass

    override fun onClick(v: View) {
        when(v.id){
            R.id.passBtnIv->{
                submitCallback()
            }
            R.id.closeIv->{
                submitCallback()
            }
        }
        // The dismissal runs after every click handled here, including views whose id matches
        // neither branch.
        dismiss()
    }

    override fun onCreate() {
        super.onCreate()
        loadFeedAd()
        findViewById<ImageView>(R.id.closeIv).setOnClickListener(this)
        findViewById<ImageView>(R.id.passBtnIv).setOnClickListener(this)
        // An empty str leaves the layout's own text in place.
        if(str.isNotEmpty()){
            findViewById<TextView>(R.id.passTextTv).text = Html.fromHtml(str,Html.FROM_HTML_MODE_COMPACT)
        }
    }

    companion object {
        /** The woven click's body (the closure runs it): the dialog's own onClick. */
        @JvmStatic
        fun handleClick(dialog: AnswerPassDialog, v: View, joinPoint: org.aspectj.lang.JoinPoint) {
            dialog.onClick(v)
        }
    }
}
