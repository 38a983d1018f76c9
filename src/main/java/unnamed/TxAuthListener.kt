/*
 * Receives the WeChat bind's result: the server's bean on success, or an error message.
 */
package unnamed

import com.garrilix.common.bean.WechatBean

/** What the WeChat bind ([WechatAuthHelper]) reports back. */
interface TxAuthListener {
    fun onWechatBound(info: WechatBean?)

    fun onWechatBindFailed(msg: String?)
}
