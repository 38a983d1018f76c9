/*
 * Chains three steps on one show call: a server call for the auth string, the blocking Alipay auth
 * on a new thread, and a server bind of the returned code, with the auth result posted back to the
 * main thread. The activity is held only weakly.
 */
package unnamed

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.alipay.sdk.app.AuthTask
import com.garrilix.common.network.NetworkClient
import com.garrilix.common.network.ResultCallback
import java.lang.ref.WeakReference

/**
 * Binds the user's Alipay: [show] fetches the auth string from the server, lets Alipay's AuthTask
 * ask the user (off the main thread), then has the server bind the returned auth code and tells
 * the listener.
 */
class LoadingDialog(activity: Activity, private val listener: PageListener?) {
    /**
     * A cleared reference ends the flow after the first reply without telling the listener.
     */
    private val activityRef = WeakReference(activity)
    private val mainHandler = Handler(Looper.getMainLooper())

    fun show() {
        NetworkClient.create(this).zfbAuthInfo(ResultCallback(onSuccess = { bean ->
            val activity = activityRef.get() ?: return@ResultCallback
            Thread {
                // authV2 waits until the user finishes in Alipay, which is why it runs on its own
                // thread.
                val result = AuthTask(activity).authV2(bean.auth_str, true)
                mainHandler.post { onAuthResult(result) }
            }.start()
        }, onFail = {
            listener?.onAlipayBindFailed(it.errMsg)
        }))
    }

    private fun onAuthResult(result: Map<String, String>?) {
        // Picks auth_code from the result's &-separated pairs: "a=1&auth_code=X&b=2" gives X.
        val authCode = result?.get("result")?.split("&")
            ?.firstOrNull { it.startsWith("auth_code=") }?.substringAfter("auth_code=")
        // Only status 9000 with a non-empty code goes on to binding; otherwise the listener gets
        // the memo, which may be null.
        if (result?.get("resultStatus") != "9000" || authCode.isNullOrEmpty()) {
            listener?.onAlipayBindFailed(result?.get("memo"))
            return
        }
        NetworkClient.create(this).bindZfb(authCode, ResultCallback(onSuccess = {
            listener?.onAlipayBound()
        }, onFail = {
            listener?.onAlipayBindFailed(it.errMsg)
        }))
    }
}
