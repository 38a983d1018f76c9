/*
 * Two outcomes of an Alipay bind; the failure message may be null.
 */
package unnamed

/** What the Alipay bind ([LoadingDialog]) reports back. */
interface PageListener {
    fun onAlipayBound()

    fun onAlipayBindFailed(msg: String?)
}
