/*
 * Shows a centered popup that loads a rule page from url in a JLWebView and keeps the confirm
 * button locked behind a countdown. The dialog is the web view's loading listener: a finished page
 * starts the countdown once, and load errors reload the page up to maxRetries times before closing
 * the dialog and finishing the host activity. onDestroy detaches and destroys the web view.
 */
package com.quateto.market.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.NonNull
import androidx.lifecycle.lifecycleScope

import com.garrilix.common.web.JLWebView
import com.lxj.xpopup.core.CenterPopupView
import com.youliang.cytzj.R

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import unnamed.AppConfigStore
import unnamed.ClickCallback3
import unnamed.Logger
import unnamed.WebLoadingListener

@SuppressLint("ViewConstructor")
class CashRedRuleDialog(
    @NonNull private val activity: Activity,
    private val url: String,
    private val confirmCallback: ClickCallback3<Unit>
) : CenterPopupView(activity), WebLoadingListener {

    private var webView: JLWebView? = null
    private var ruleWebViewContainer: FrameLayout? = null
    /**
     * Both error callbacks share this counter, so HTTP errors and other load errors draw from one
     * budget of reloads.
     */
    private var retryCount = 0
    private val maxRetries = 3

    /**
     * Set by the first countdown so that later onPageFinished calls, for example after a reload,
     * do not start a second one.
     */
    private var countdownStarted = false

    override fun getImplLayoutId(): Int = R.layout.dialog_cash_red_rule

    override fun getPopupWidth(): Int = 0

    override fun getPopupHeight(): Int = 0

    override fun onCreate() {
        super.onCreate()
        val okBtn = findViewById<TextView>(R.id.okBtn)
        okBtn.text = "我已经知晓(3)"
        initWebView()
    }

    private fun initWebView() {
        ruleWebViewContainer = findViewById(R.id.ruleWebView)
        webView = JLWebView(activity, activity)
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        webView?.layoutParams = layoutParams
        webView?.loadUrl(url)
        webView?.setWebLoadingListener(this)
        Logger.d("CashRedRuleDialog", "loadUrl = $url")
        ruleWebViewContainer?.apply {
            removeAllViews()
            addView(webView)
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {}

    private fun startCountdown() {
        lifecycleScope.launch {
            if (countdownStarted) return@launch
            countdownStarted = true
            val okBtn = findViewById<TextView>(R.id.okBtn)
            // 读取配置的倒计时时间，默认3秒
            var delayTime = AppConfigStore.appConfig?.bai_yuan_rule_time ?: 3
            // The do-while shows the start value for at least one second: with 3 the label reads
            // 3, 2, 1 and unlocks after three seconds, and with 0 it still shows 0 once.
            do {
                okBtn.text = "我已经知晓($delayTime)"
                delay(1000)
                delayTime--
            } while (delayTime > 0)
            okBtn.text = "我已经知晓"
            // The confirm action is attached only here, after the countdown ends.
            okBtn.setOnClickListener {
                confirmCallback.invoke()
                dismiss()
            }
        }
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        startCountdown()
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        // Post-increment: reloads happen while retryCount is 0, 1 and 2, so the fourth error shows
        // the toast and finishes the activity.
        if (retryCount++ < maxRetries) {
            webView?.reload()
        } else {
            Toast.makeText(activity, "数据加载失败，请稍后再重试", Toast.LENGTH_SHORT).show()
            dismiss()
            activity.finish()
        }
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        // A null request is not skipped; only requests known to be for a sub-frame are ignored.
        if (request?.isForMainFrame == false) return
        if (retryCount++ < maxRetries) {
            webView?.reload()
        } else {
            Toast.makeText(activity, "数据加载失败，请稍后再重试", Toast.LENGTH_SHORT).show()
            dismiss()
            activity.finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        webView?.apply {
            // The view is removed from its parent before destroy() runs.
            parent?.let {
                (it as ViewGroup).removeView(this)
            }
            destroy()
        }
        webView = null
    }
}
