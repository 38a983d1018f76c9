/*
 * Signs in with WeChat in two steps. login sends a SendAuth request with the userinfo scope and
 * the caller's state. loginWithCode sends the returned code to the server's bindWx and passes the
 * result bean or the error message to the listener.
 */
package unnamed

import android.app.Activity
import com.garrilix.common.bean.WechatBean
import com.garrilix.common.network.NetworkClient
import com.garrilix.common.network.ResultCallback
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Signs in with WeChat: [login] asks WeChat for an auth code (it comes back through the app's
 * WXEntryActivity as a WxAuthEvent with the state given), then [loginWithCode] has the server tie
 * the WeChat account to this user and tells the listener.
 */
class WechatLoginPresenter<V>(activity: Activity, private val listener: LoginListener<WechatBean>?) {
    private val api: IWXAPI = WXAPIFactory.createWXAPI(activity, WechatAuthHelper.WX_APP_ID, true)

    fun login(state: String) {
        api.registerApp(WechatAuthHelper.WX_APP_ID)
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = state
        // When sendReq returns false, the listener hears the not-installed message and nothing
        // else is sent.
        if (!api.sendReq(req)) {
            listener?.onWechatLoginFail("微信未安装")
        }
    }

    fun loginWithCode(code: String?) {
        // A null code is passed on to the request as it is.
        NetworkClient.create(this).bindWx(code, ResultCallback(onSuccess = {
            listener?.onWechatLoginSuccess(it)
        }, onFail = {
            listener?.onWechatLoginFail(it.errMsg)
        }))
    }
}
