/*
 * Hosts a web page in a JLWebView and turns the page's messages and reward-ad events into red-pack
 * dialogs. The page URL comes from the "url" argument, and the page talks back through a
 * JavaScript bridge named "android" that lands in onCallNative. A "SHOW_REDPACKET" message opens
 * the random red-pack dialog, and opening that dialog plays a reward ad. The fragment hears about
 * the ad only through EventBus: a finished REWARD_AD task loads and shows the user's red pack, and
 * a skip brings the random dialog back. Closing either dialog or an "EXIT_GAME" message finishes
 * the host activity. EventBus registration happens in onCreate and is undone in onDestroy.
 */
package com.quateto.shenguanji.fragment

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import com.quateto.base.BaseFragment
import com.quateto.shenguanji.R
import com.quateto.shenguanji.dialog.RandomRedPackDialogFragment
import com.quateto.shenguanji.dialog.ShowRedPackDialogFragment
import com.quateto.shenguanji.model.RedPackLoader
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.common.app.AppSettings
import com.garrilix.common.bean.HbyJsBean
import com.garrilix.common.bean.RedPackageBean
import com.garrilix.common.event.AdSkipEvent
import com.garrilix.common.event.EventType
import com.garrilix.common.event.TaskRewardEvent
import com.garrilix.common.web.JLWebView
import com.garrilix.common.web.JsInteraction
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.DismissListener
import unnamed.JsHbyListener
import unnamed.LoginChecker
import unnamed.Logger
import unnamed.ResultCallback2
import unnamed.SoundEffectPlayer
import unnamed.Tracker
import unnamed.UserManager
import unnamed.WebLoadingListener

class HbyFragment : BaseFragment() ,View.OnClickListener, JsHbyListener, WebLoadingListener {
    private val TAG="DT-HbyActivity"
    /**
     * Filled from the "url" argument in onCreateView before initWebView loads it; stays empty when
     * there are no arguments.
     */
    private var url = ""

    /**
     * Captured in onCreateView; initWebView, loadAd and the finish calls dereference it, so they
     * rely on onCreateView having run.
     */
    private var activity: FragmentActivity? = null
    private var rootLayout: RelativeLayout? = null
    private var webView: JLWebView? = null
    private val mHander = Handler()
    private var randomRedPackDialog: RandomRedPackDialogFragment? = null
    private var redPackLoader: RedPackLoader? = null

    private var redPackDialog: ShowRedPackDialogFragment? = null

    private var adPresenter: AdPresenter? = null

    /**
     * 加载红包信息
     */
    private fun loadRedPack() {
        // The loader is built once and reused; its callbacks check isActivityGone because a result
        // can arrive after the host is gone.
        if (redPackLoader == null) {
            redPackLoader = RedPackLoader(object : ResultCallback2<RedPackageBean> {
                override fun onSuccess(bean: RedPackageBean, statusCode: Int) {
                    if (isActivityGone) {
                        return
                    }
                    // The tracking event fires only on a successful load, just before the dialog
                    // is shown.
                    Tracker.getInstance().onEvent(AppSettings.PAGE_HOME, "home_hbyicon_click")
                    showRedPack(bean)
                }

                // Load errors are dropped, so a failed load shows nothing.
                override fun onError(error: String, statusCode: Int) {
                    if (isActivityGone) {
                        return
                    }
                }
            }
            )
        }
        // Each call reloads the red pack for the current user id.
        redPackLoader!!.load(UserManager.getInstance().getUserId())
    }

    private fun showRedPack(bean: RedPackageBean) {
        // A logged-out user sees nothing, even after a successful load.
        if (!LoginChecker.isLoggedIn()) {
            return
        }
        // One dialog instance is reused and shown only when it is not already showing, so repeated
        // reward events do not stack dialogs.
        if (redPackDialog == null) {
            redPackDialog = ShowRedPackDialogFragment.newInstance()
        }
        if (!redPackDialog!!.isShowing) {
            redPackDialog!!.showWithRedPackage(getChildFragmentManager(), TAG, bean)
        }
        // Replaced on every call; dismissing the red pack finishes the whole host activity, not
        // just this fragment.
        redPackDialog!!.setDismissListener(object : DismissListener {
            override fun onDismiss() {
                if (activity != null) {
                    activity!!.finish()
                }
            }
        })
    }

    private fun handleClick(v: View) {
        v.id
    }

    override fun onClick(v: View) {
        // Any exception from the sound or the click handling is swallowed.
        try {
            SoundEffectPlayer.playButtonClickSound()
            handleClick(v)
        } catch (ignored: Exception) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed for the two @Subscribe handlers; it is paired with the unregister call in
        // onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        activity = getActivity()
        val layout = inflater.inflate(
            R.layout.activity_wb_hby, container, false
        ) as LinearLayout
        val intent = getArguments()
        if (intent != null) {
            url = intent.getString("url", "")
        }
        // Runs after activity and url are set, because initWebView uses both.
        initWebView(layout)
        return layout
    }

    private fun showRandomRedPack() {
        if (!LoginChecker.isLoggedIn()) {
            return
        }
        if (randomRedPackDialog == null) {
            randomRedPackDialog = RandomRedPackDialogFragment.newInstance()
        }
        // Reset on every call. onOpen starts the reward ad, whose completion comes back as a
        // TaskRewardEvent, and onClose finishes the host activity.
        randomRedPackDialog!!.setListener(object : RandomRedPackDialogFragment.RedPackListener {
            override fun onOpen() {
                loadAd(EventType.REWARD_AD)
            }

            override fun onClose() {
                if(activity!=null){
                    activity!!.finish()
                }
            }

        })
        if (!randomRedPackDialog!!.isShowing()) {
            randomRedPackDialog!!.showWithTitle(
                getChildFragmentManager(),
                TAG,
                "点击红包雨，获得现金红包",
                true
            )
        }
    }

    private fun loadAd(type: Int) {
        if (isActivityGone) {
            return
        }
        // Created lazily from the host activity and reused afterwards.
        if (adPresenter == null) {
            adPresenter = AdPresenter.getInstance(activity!!)
        }
        adPresenter!!.load(type, "", "")
        // No listener is kept, so this fragment learns the ad's outcome only through the EventBus
        // subscribers below.
        adPresenter!!.setListener(null)
        adPresenter!!.showAd(14000, activity)
    }

    /**
     * 广告任务完成事件
     * 加载红包
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTaskDoneEvent(event: TaskRewardEvent?) {
        if (isActivityGone || event == null) {
            return
        }
        // Only REWARD_AD completions count. The full chain is: open random red pack, reward ad,
        // this event, loadRedPack, red-pack dialog.
        if (event.position == EventType.REWARD_AD) {
            loadRedPack()
        }
    }

    /**
     * 广告跳过后，弹出随机红包
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdSkip(event: AdSkipEvent?) {
        if (isActivityGone || event == null) {
            return
        }
        if (event != null) {
            // After a skipped ad the random red-pack dialog comes back, so the user can open it
            // again.
            showRandomRedPack()
        }
    }


    override fun onDestroy() {
        // The web view is destroyed and detached before super.onDestroy; EventBus is unregistered
        // last.
        if (webView != null) {
            webView!!.destroy()
            rootLayout!!.removeView(webView)
            webView = null
        }
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onPause() {
        super.onPause()
        // Forwards the fragment's pause and resume to the web view so the page's activity follows
        // the fragment.
        if (webView != null) {
            webView!!.onPause()
        }
    }

    override fun onResume() {
        super.onResume()
        if (webView != null) {
            webView!!.onResume()
        }
    }


    private fun initWebView(layout: LinearLayout) {
        rootLayout = layout.findViewById(R.id.root_layout)
        // Created in code and sized to fill its parent, then placed as the only child of
        // root_layout.
        webView = JLWebView(activity!!, activity!!)
        val rlParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        webView!!.layoutParams = rlParams
        val jsInteraction = JsInteraction()
        jsInteraction.setJsHbyListener(this)

        // Page calls on the "android" object reach onCallNative through jsInteraction.
        webView!!.addJavascriptInterface(jsInteraction, "android")
        webView!!.loadUrl(url)
        webView!!.setWebLoadingListener(this)
        Logger.d(TAG, "loadUrl = $url")
        // Clears whatever the layout holds in root_layout so the web view is its only child.
        rootLayout!!.removeAllViews()
        rootLayout!!.addView(webView)
    }

    /**
     * The loading callbacks are registered but empty, so page progress and errors cause no UI
     * change.
     */
    override fun onProgressChanged(view: WebView, newProgress: Int) {

    }

    override fun onPageFinished(view: WebView, url: String) {

    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap) {

    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {

    }

    override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {

    }

    override fun onInvisible() {
        // Sets a transparent status bar with dark text and white status and navigation colours
        // when onInvisible is called.
        ImmersionBar.with(this).run {
            transparentStatusBar()
            statusBarDarkFont(true)
            statusBarColor("#ffffff")
            navigationBarColor("#ffffff")
        }.init()
    }

    // H5 通过 JsInteraction 回调到这里
    override fun onCallNative(data: String) {
        Logger.d(TAG, "callNative data = $data")
        // Every message is logged first; empty data or a gone activity then stops handling.
        if (isActivityGone || TextUtils.isEmpty(data)) {
            return
        }
        // A null parse result ends handling. For example, {"msgType":"EXIT_GAME"} finishes the
        // host activity, "SHOW_REDPACKET" opens the random red pack, and any other msgType is
        // ignored.
        val hbyJsBean = Gson().fromJson(data, HbyJsBean::class.java) ?: return
        if ("EXIT_GAME" == hbyJsBean.msgType) {
            if (activity!=null){
                activity!!.finish()
            }
            return
        }
        if ("SHOW_REDPACKET" == hbyJsBean.msgType) {
            showRandomRedPack()
            return
        }
    }



}
