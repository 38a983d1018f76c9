/*
 * Sends the wallet page's server requests and routes each answer to the UserWalletView held in
 * view. view may be null, and answers that arrive after it is cleared are dropped. WeChat binds go
 * through WechatAuthHelper and Alipay binds through alipayAuth. Both helpers are built with the
 * activity and with this presenter as their listener, so their results come back through the
 * overrides below.
 */
package unnamed

import android.app.Activity
import com.garrilix.common.bean.WechatBean
import com.garrilix.common.network.NetworkClient
import com.garrilix.common.network.ResultCallback
import com.quateto.shenguanji.view.UserWalletView

/**
 * The wallet page's requests: the wallet, a withdrawal by rule, binding WeChat or Alipay, the
 * captcha and the one-pass phone check. Each answer goes to the page's view.
 */
class WithdrawPresenter(activity: Activity) : PageListener, TxAuthListener {
    var view: UserWalletView? = null
    private val wechatAuth = WechatAuthHelper(activity, this)
    private val alipayAuth = LoadingDialog(activity, this)

    fun loadWallet() {
        // A failed wallet load is shown through RewardDialogHelper, not through the view.
        NetworkClient.create(this).userWallet(ResultCallback({ view?.onWalletLoaded(it) }, {
            RewardDialogHelper.showError(it.errMsg)
        }))
    }

    /** state "1" checks the withdrawal, "2" makes it; type 1 pays to WeChat, 2 to Alipay. */
    fun withdraw(withdrawId: String?, state: String?, type: String?) {
        // Both outcomes go to the view: the result, or the error's code and message so the view
        // can tell failures apart.
        NetworkClient.create(this).withdraw(withdrawId, "", state, "", type, ResultCallback({
            view?.onWithdrawResult(it)
        }, {
            view?.onWithdrawError(it.errCode, it.errMsg)
        }))
    }

    fun bindZfb() {
        alipayAuth.show()
    }

    /** WeChat's code comes back as a WxAuthEvent for WECHAT_TARGET: hand it to [submitWechatCode]. */
    fun bindWx() {
        wechatAuth.bindWechat(WECHAT_TARGET)
    }

    fun submitWechatCode(code: String) {
        wechatAuth.submitCode(code)
    }

    fun isWechatAvailable(): Boolean = wechatAuth.isWechatInstalled()

    /** The one-pass check's token and access code, for the server to check the phone. */
    fun verifySuccess(token: String?, accessToken: String?) {
        NetworkClient.create(this).yiDunPhoneAuth(token, accessToken, ResultCallback({ view?.onPhoneVerified() }, {
            view?.onYiDunFailed(it.errMsg, it.errCode)
        }))
    }

    fun validateCaptcha(validate: String?, captchaId: String?) {
        NetworkClient.create(this).yiDunVerify(UserManager.getInstance().uid, validate, captchaId, ResultCallback({
            // A negative check and a failed request are treated alike: both report the failure to
            // the server.
            if (it.isResult) view?.onCaptchaPassed() else onCaptchaFailed()
        }, {
            onCaptchaFailed()
        }))
    }

    /** A failed captcha counts against the user's tries; the answer says whether they are used up. */
    fun onCaptchaFailed() {
        // If this report fails in turn, the view hears nothing.
        NetworkClient.create(this).reportVerifyError(UserManager.getInstance().uid, ResultCallback({
            view?.onYiDunVerifyError(it)
        }, {
        }))
    }

    override fun onAlipayBound() {
        view?.onZfbBindSuccess()
    }

    override fun onAlipayBindFailed(msg: String?) {
        view?.onBindError(msg)
    }

    override fun onWechatBound(info: WechatBean?) {
        view?.onWechatBindSuccess(info)
    }

    override fun onWechatBindFailed(msg: String?) {
        // The message is not passed on; the view only learns that the bind failed.
        view?.onBindFailed()
    }

    companion object {
        /**
         * This value is sent as the auth request's state, so the returned WxAuthEvent can be
         * matched to this page.
         */
        const val WECHAT_TARGET = "UserWallet"
    }
}
