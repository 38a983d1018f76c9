/*
 * Login screen that offers Alipay and WeChat sign-in or a guest skip, and every successful path
 * ends at the feed screen. Each login button clears any pending success, marks login as in
 * progress in AppSettings and hands off to its presenter. The WeChat auth code comes back as a
 * WxAuthEvent on EventBus and is passed to loginWithCode. The listener callbacks then report
 * success or failure. On success the screen navigates at once if it is in the foreground;
 * otherwise loginSucceeded holds the result until onResume. EventBus registration opens in
 * initView and closes in onDestroy.
 */
package com.garrilix.answerqy.ui.activity

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.example.library_mvvm.base.BaseDbActivity
import com.garrilix.answerqy.R
import com.garrilix.answerqy.databinding.ActivityLoginBinding
import com.garrilix.answerqy.viewmodel.LoginViewModel
import com.garrilix.common.app.AppSettings
import com.garrilix.common.bean.WechatBean
import com.garrilix.common.event.EventType
import com.garrilix.common.event.WxAuthEvent
import com.garrilix.common.helper.ToastHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ActivityStatHelper
import unnamed.AppConfigStore
import unnamed.KeyValueStore
import unnamed.LoadingDialog
import unnamed.LoginListener
import unnamed.PageListener
import unnamed.RedPacketAdapter
import unnamed.RouteHelper
import unnamed.Tracker
import unnamed.ViewHeightSetter
import unnamed.WechatLoginPresenter

@Route(path = "/b_answer_qy/LoginActivity")
class LoginActivity : BaseDbActivity<LoginViewModel, ActivityLoginBinding>(), LoginListener<WechatBean>, PageListener {

    /**
     * Created in initView; the click handlers use safe calls, so they do nothing while this is
     * null.
     */
    private var wechatPresenter: WechatLoginPresenter<LoginActivity>? = null
    private var alipayPresenter: LoadingDialog? = null
    /**
     * True only between onResume and the next onPause or onStop; it decides whether a success
     * callback may navigate immediately.
     */
    private var resumed: Boolean = false
    /**
     * Pending-success flag: set by a success callback and consumed by onResume. A new attempt or a
     * failure clears it so a stale result never navigates.
     */
    private var loginSucceeded: Boolean = false

    private fun initEvent() {
        // Both login buttons reset the pending flag and raise the in-progress flag before
        // starting, so onDestroy or a failure callback must lower it again.
        RedPacketAdapter.setSingleClickListener(mDatabind.alipayLoginButton) {
            loginSucceeded = false
            AppSettings.setLoginInProgress(true)
            alipayPresenter?.show()
        }
        RedPacketAdapter.setSingleClickListener(mDatabind.wechatLoginButton) {
            loginSucceeded = false
            AppSettings.setLoginInProgress(true)
            wechatPresenter?.login(EventType.WECHAT_LOGIN.toString())
        }
        RedPacketAdapter.setSingleClickListener(mDatabind.jumpButton) {
            // Guest path: stores the skip flag, tracks a "youke" sign-in event and leaves without
            // logging in.
            KeyValueStore.putBoolean("KEY_IS_JUMP_LOGIN_PAGE", true)
            Tracker.getInstance().track(AppSettings.appContext, "launchpg_signin", "youke")
            navigateToFeed()
        }
    }

    private fun initStatusBar() {
        ActivityStatHelper.setStatusBarTransparent(this)
        val params = mDatabind.statusBarLayout
        // Sizes the spacer view to the status bar height so content starts below the now
        // transparent status bar.
        ViewHeightSetter.setViewHeight(params, ActivityStatHelper.getStatusBarHeight(this))
    }

    private fun navigateToFeed() {
        RouteHelper.navigate("/app/FeedMainActivity")
        // Finishing removes the login screen, so back from the feed does not return here.
        finish()
    }

    private fun showBalance() {
        // Falls back to "0.00" when the config, user data or money is null, and an exact "0" is
        // widened to the same text; any other value, such as "12.5", is shown as it is.
        var money = AppConfigStore.appConfig?.userData?.money ?: "0.00"
        if (TextUtils.equals(money, "0")) {
            money = "0.00"
        }
        val text = SpannableString(money + "元")

        val textSize = AbsoluteSizeSpan(20, true)
        val end = text.length
        // The span covers only the last character, the appended 元, at 20dp. For "0.00元" the length
        // is 5, so the span is 4 to 5.
        text.setSpan(textSize, end - 1, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        mDatabind.moneyText.setText(text)


        val animation: Animation = AnimationUtils.loadAnimation(this, R.anim.anim_login_badge)
        mDatabind.badgeImage.setAnimation(animation)
    }

    override fun initView(savedInstanceState: Bundle?) {
        loginSucceeded = false
        // Checked first because EventBus rejects registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initStatusBar()
        initEvent()
        showBalance()
        wechatPresenter = WechatLoginPresenter(this, this)
        alipayPresenter = LoadingDialog(this, this)
    }

    override fun layoutId(): Int {
        return R.layout.activity_login
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWXEvent(eventType: WxAuthEvent?) {
        // Drops events that arrive after destroy, before the presenter exists, with no code, or
        // tagged for a position other than the WECHAT_LOGIN string that the WeChat button passes
        // to login.
        if (isDestroyed || wechatPresenter == null || eventType == null || TextUtils.isEmpty(eventType.code)
            || !TextUtils.equals(eventType.position, EventType.WECHAT_LOGIN.toString())
        ) {
            return
        }
        wechatPresenter?.loginWithCode(eventType.code)
    }

    override fun onDestroy() {
        // The in-progress flag is lowered before unregistering, whatever state the login is in.
        AppSettings.setLoginInProgress(false)
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        // A success that arrived while the screen was in the background is acted on here, once.
        if (loginSucceeded) {
            loginSucceeded = false
            navigateToFeed()
        }
        // Raised on every resume, even when no login attempt has started.
        AppSettings.setLoginInProgress(true)
        Tracker.getInstance().trackEvent(AppSettings.appContext, "signinpg_view")
    }

    override fun onStop() {
        super.onStop()
        resumed = false
    }

    override fun onAlipayBindFailed(msg: String?) {
        if (isDestroyed) {
            return
        }
        // Failure clears both flags and shows a toast, but stays on this screen.
        loginSucceeded = false
        AppSettings.setLoginInProgress(false)
        ToastHelper.showToast("支付宝登录失败")
    }

    override fun onWechatLoginFail(msg: String?) {
        if (isDestroyed) {
            return
        }
        loginSucceeded = false
        AppSettings.setLoginInProgress(false)
        ToastHelper.showToast("微信登录失败")
    }

    override fun onWechatLoginSuccess(bean: WechatBean?) {
        if (isDestroyed) {
            return
        }
        ToastHelper.showToast("微信登录成功")
        Tracker.getInstance().track(AppSettings.appContext, "launchpg_signin", "wechat")
        // Leave right away while in the foreground, otherwise on the next resume
        loginSucceeded = true
        if (resumed) {
            navigateToFeed()
            // Cleared after navigating so a resume before finish completes cannot navigate a
            // second time.
            loginSucceeded = false
        }
    }

    override fun onAlipayBound() {
        if (isDestroyed) {
            return
        }
        ToastHelper.showToast("支付宝登录成功")
        Tracker.getInstance().track(AppSettings.appContext, "launchpg_signin", "alipay")
        // Same deferral rule as the WeChat success path.
        loginSucceeded = true
        if (resumed) {
            navigateToFeed()
            loginSucceeded = false
        }
    }
}
