/*
 * Shows a login popup with two buttons, each of which closes the popup and starts a login through
 * a helper. Registration with EventBus happens in onCreate and is removed in onDestroy. A
 * WxAuthEvent that carries a code and the WX_AUTH position is passed to the presenter's
 * loginWithCode. Results come back through the listener overrides: failures only show a toast,
 * while successes call refreshListener and then show a toast.
 */
package com.garrilix.answerqy.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import androidx.databinding.DataBindingUtil
import com.garrilix.answerqy.R
import com.garrilix.answerqy.databinding.DialogLoginBinding
import com.garrilix.common.bean.WechatBean
import com.garrilix.common.event.EventType
import com.garrilix.common.event.WxAuthEvent
import com.garrilix.common.helper.ToastHelper
import com.lxj.xpopup.core.CenterPopupView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.LoadingDialog
import unnamed.LoginListener
import unnamed.PageListener
import unnamed.WechatLoginPresenter

/**
 * refreshListener runs after either successful login, before the toast is shown.
 */
@SuppressLint("ViewConstructor")
class LoginDialog(mActivity: Activity, private val refreshListener: () -> Unit) :
    CenterPopupView(mActivity), LoginListener<WechatBean>, PageListener {

    private val activity: Activity = mActivity

    private var binding: DialogLoginBinding? = null
    private var wechatLogin: LoadingDialog? = null
    private var alipayLogin: WechatLoginPresenter<LoginDialog>? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_login
    }

    /**
     * Runs on the main thread. The event is ignored if the activity is destroyed, the presenter is
     * not yet created, the code is null or empty, or the position differs from the WX_AUTH string
     * that onWechatClick passes to login.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWXEvent(event: WxAuthEvent?) {
        if (activity.isDestroyed || alipayLogin == null) return
        if (event?.code.isNullOrEmpty()) return
        if (event?.position != EventType.WX_AUTH.toString()) return
        alipayLogin?.loginWithCode(event?.code)
    }

    override fun onDestroy() {
        // This is paired with the registration in onCreate and happens before super.onDestroy().
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    override fun onCreate() {
        super.onCreate()
        // EventBus throws when the same subscriber registers twice, so the check keeps a repeated
        // onCreate from crashing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        binding = DataBindingUtil.bind(popupImplView)
        binding?.clickHandler = LoginClickHandler()
        // Both helpers get this dialog as their listener, so their outcomes arrive in the override
        // methods below.
        alipayLogin = WechatLoginPresenter(activity, this)
        wechatLogin = LoadingDialog(activity, this)
    }

    inner class LoginClickHandler {
        fun onCloseClick() {
            dismiss()
        }

        /**
         * The dialog dismisses itself before starting the login tagged WX_AUTH; the returned auth
         * code is matched by that tag in onBindWXEvent.
         */
        fun onWechatClick() {
            dismiss()
            alipayLogin?.login(EventType.WX_AUTH.toString())
        }

        fun onAlipayClick() {
            dismiss()
            wechatLogin?.show()
        }
    }

    override fun onAlipayBindFailed(msg: String?) {
        // Every result callback returns early once the activity is destroyed, so no toast or
        // refresh happens on a dead screen.
        if (activity.isDestroyed) return
        ToastHelper.show("支付宝登录失败")
    }

    override fun onWechatLoginFail(msg: String?) {
        if (activity.isDestroyed) return
        ToastHelper.show("微信登录失败")
    }

    override fun onWechatLoginSuccess(data: WechatBean?) {
        if (activity.isDestroyed) return
        refreshListener.invoke()
        ToastHelper.show("微信登录成功")
    }

    override fun onAlipayBound() {
        if (activity.isDestroyed) return
        refreshListener.invoke()
        ToastHelper.show("支付宝登录成功")
    }
}
