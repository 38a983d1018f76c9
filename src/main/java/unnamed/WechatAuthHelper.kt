/*
 * Starts a WeChat authorization for a bind and sends the resulting code to the server. authWechat
 * and bindWechat record which flow is running in state, then send a SendAuth request whose state
 * field carries the caller's target. The caller routes the returned code into submitCode, and
 * submitCode's result reaches the listener.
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
 * Binds the user's WeChat: asks WeChat for an auth code (it comes back through the app's
 * WXEntryActivity as a WxAuthEvent for the target given), then [submitCode] has the server bind
 * the account and tells the listener. [state] is 0 while a withdrawal waits for the bind
 * ([authWechat]), 1 for a bind on its own ([bindWechat]).
 */
class WechatAuthHelper(activity: Activity, private val listener: TxAuthListener?) {
    private val api: IWXAPI = WXAPIFactory.createWXAPI(activity, WX_APP_ID, true)
    var state = 0
        private set

    fun authWechat(target: String) {
        // state is set before the request leaves, so it already names the flow when the code comes
        // back.
        state = 0
        sendAuth(target)
    }

    fun bindWechat(target: String) {
        state = 1
        sendAuth(target)
    }

    private fun sendAuth(target: String) {
        api.registerApp(WX_APP_ID)
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        // The target travels out and back with the request, letting the receiver of the reply tell
        // which page asked.
        req.state = target
        api.sendReq(req)
    }

    /** Whether WeChat is on the device. */
    fun isWechatInstalled(): Boolean = api.isWXAppInstalled

    fun submitCode(code: String) {
        // A null listener is allowed; the result is then dropped.
        NetworkClient.create(this).bindWx(code, ResultCallback(onSuccess = {
            listener?.onWechatBound(it)
        }, onFail = {
            listener?.onWechatBindFailed(it.errMsg)
        }))
    }

    companion object {
        /**
         * WechatLoginPresenter builds its own api with this same id.
         */
        const val WX_APP_ID = "wx_cytzj"
    }
}
