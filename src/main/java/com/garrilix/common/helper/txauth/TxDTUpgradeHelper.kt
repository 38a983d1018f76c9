/*
 * Drives one upgrade withdraw through its detours. startWithdraw stores the bean and either asks
 * the host to bind Alipay or sends the withdraw. A 10010 failure sends the host to the phone
 * check, and a passed check or a later binding re-enters startWithdraw with the stored bean. The
 * helper keeps no step counter, so every resume starts again from the binding test. The host must
 * call setResultListener before starting, because the default listener drops every code.
 */
package com.garrilix.common.helper.txauth

import android.app.Activity
import com.garrilix.common.app.AppSettings
import com.garrilix.common.bean.UserUpgradeBean
import com.garrilix.common.bean.WechatBean
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.NetworkClient
import com.garrilix.common.network.ResultCallback
import java.lang.ref.WeakReference
import unnamed.LoadingDialog
import unnamed.Logger
import unnamed.PageListener
import unnamed.RewardDialogHelper
import unnamed.TxAuthListener
import unnamed.UserManager

/**
 * The withdraw of a level upgrade's reward on the classic answer page (a small amount, paid to
 * Alipay). The host hears, through the result listener:
 *  - 1 - withdraw paid -- UserWithdrawResultBean
 *  - 2 - the phone is to be checked (the host asks for the phone permission, then checkPhoneState)
 *  - 3 - the phone check failed: the host opens the SMS check (then onUserVerified)
 *  - 4 - Alipay is not bound: the host shows the bind dialog -- UserUpgradeBean (then startAliAuth)
 */
class TxDTUpgradeHelper(activity: Activity) : TxAuthListener, PageListener {
    private val logTag = "TxDTUpgradeHelper"
    private val activityRef = WeakReference(activity)
    /**
     * Set by each startWithdraw call that has a bean; every resume path reads it and does nothing
     * while it is null.
     */
    private var upgradeBean: UserUpgradeBean? = null
    /**
     * Receives the code and payload listed in the class doc; setResultListener replaces it rather
     * than adding to it.
     */
    private var resultListener: (Int, Any?) -> Unit = { _, _ -> }
    private val alipayAuth = LoadingDialog(activity, this)

    /**
     * Sets up the shared YiDun instance with this activity each time a helper is made.
     */
    init {
        YiDunAuthUtil.instance.init(activity)
    }

    fun setResultListener(listener: (Int, Any?) -> Unit) {
        resultListener = listener
    }

    /** Alipay bound: the withdraw is sent; else the host is asked to show the bind dialog. */
    fun startWithdraw(bean: UserUpgradeBean?) {
        if (bean == null) return
        upgradeBean = bean
        // Example: with bind_zfb false, the helper reports 4 with the bean and sends nothing; once
        // onAlipayBound sets the flag to true, the same bean gets past this test.
        if (!bean.bind_zfb) {
            resultListener.invoke(4, bean)
            return
        }
        doWithdraw(bean)
    }

    private fun doWithdraw(bean: UserUpgradeBean) {
        // Sends an empty withdrawId, the bean's money as text, state "2" (make the withdrawal),
        // type "upgrade" and txType "2".
        NetworkClient.request(this).withdraw(
            "", bean.money.toString(), "2", "upgrade", "2",
            ResultCallback(onSuccess = {
                it?.txType = 2
                resultListener.invoke(1, it)
            }, onFail = {
                // 10010: the phone is to be checked first.
                if (it.errCode == 10010) {
                    // 10010 yields code 2 with no payload; the bean stays stored, so
                    // onUserVerified can try again.
                    resultListener.invoke(2, null)
                } else {
                    ToastHelper.show(it.errMsg)
                }
            })
        )
    }

    /** The one-tap phone check (after the permission prompt); a failure goes on to the SMS check. */
    fun checkPhoneState() {
        // The callback is set before start so that the token reply reaches this helper; it
        // replaces any callback another user of the shared instance set.
        YiDunAuthUtil.instance.setCallback { sign, token ->
            if (sign.isNotEmpty() && token.isNotEmpty()) {
                // Both strings are non-empty only when YiDun returned a token and a code; the
                // current uid is sent with them.
                NetworkClient.request(this).phoneAuth(
                    UserManager.getInstance().uid, sign, token,
                    ResultCallback(onSuccess = { onUserVerified() }, onFail = {
                        RewardDialogHelper.showError("验证失败，请重新验证!")
                        resultListener.invoke(3, null)
                    })
                )
            } else {
                // An empty token or code means the one-tap check failed on the device, so the host
                // moves on to the SMS check.
                resultListener.invoke(3, null)
            }
        }
        YiDunAuthUtil.instance.start()
    }

    /** The phone was checked (one tap or SMS): the pending withdraw goes on. */
    fun onUserVerified() {
        // Restarts from the binding test rather than calling doWithdraw directly.
        upgradeBean?.let { startWithdraw(it) }
    }

    fun startAliAuth() {
        // Raises the app-wide loading flag before showing the dialog built at construction with
        // this helper as its listener.
        AppSettings.instance.loading = true
        alipayAuth.show()
    }

    /** The code WeChat handed back for this helper: it binds the account. */
    fun bindWx(code: String?) {
        NetworkClient.request(this).bindWx(code, ResultCallback(onSuccess = { onWechatBound(it) }, onFail = {
            onWechatBindFailed(it.errMsg)
        }))
    }

    override fun onWechatBound(info: WechatBean?) {
        Logger.d(logTag, "wechat bound")
        // After a WeChat binding the stored withdraw is tried again; nothing clears the bean.
        upgradeBean?.let { startWithdraw(it) }
    }

    override fun onWechatBindFailed(msg: String?) {
        ToastHelper.show("绑定失败，请稍后再试！")
    }

    override fun onAlipayBound() {
        upgradeBean?.let {
            // Marks the stored bean as bound locally, so startWithdraw goes on to doWithdraw
            // instead of reporting 4 again.
            it.bind_zfb = true
            startWithdraw(it)
        }
    }

    override fun onAlipayBindFailed(msg: String?) {
        ToastHelper.show("绑定失败，请稍后再试！")
    }
}
