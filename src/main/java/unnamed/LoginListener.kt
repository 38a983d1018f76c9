/*
 * T is the caller's bean type; both the bean and the message may be null.
 */
package unnamed

/** What a WeChat sign-in ([WechatLoginPresenter]) reports back. */
interface LoginListener<T> {
    fun onWechatLoginSuccess(bean: T?)

    fun onWechatLoginFail(msg: String?)
}
