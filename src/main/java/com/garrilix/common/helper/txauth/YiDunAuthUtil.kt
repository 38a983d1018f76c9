/*
 * A single shared instance holds one callback at a time. setCallback or start(callback) replaces
 * whatever was set before, and each token reply goes to the callback current when it arrives.
 * TxDTUpgradeHelper calls init on construction and sets its callback before calling start.
 */
package com.garrilix.common.helper.txauth

import android.app.Activity
import com.netease.nis.quicklogin.QuickLogin
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener

/**
 * The one-pass phone check (NetEase Yidun): init fetches the carrier's number ahead, start asks
 * for the token and access code and hands both to the callback (two empty strings when the check
 * failed), which the caller sends to the server.
 */
class YiDunAuthUtil private constructor() {
    /**
     * Null until set; a reply that arrives while it is null is dropped by the safe call.
     */
    private var callback: ((String, String) -> Unit)? = null
    /**
     * Starts false and follows the outcome of the prefetch.
     */
    private var numberReady = false

    companion object {
        @JvmField
        val instance: YiDunAuthUtil = YiDunAuthUtil()

        /**
         * Returns the same object as instance, for Java callers that use a getter.
         */
        @JvmStatic
        fun getInstance(): YiDunAuthUtil = instance
    }

    fun init(activity: Activity) {
        // Passes the application context, not the activity.
        QuickLogin.getInstance().init(activity.applicationContext, "")
        QuickLogin.getInstance().prefetchMobileNumber(object : QuickLoginPreMobileListener() {
            override fun onGetMobileNumberSuccess(YDToken: String?, mobileNumber: String?) {
                numberReady = true
            }

            override fun onGetMobileNumberError(YDToken: String?, msg: String?) {
                numberReady = false
            }
        })
    }

    fun setCallback(callback: (String, String) -> Unit) {
        this.callback = callback
    }

    fun start(callback: (String, String) -> Unit) {
        setCallback(callback)
        start()
    }

    fun start() {
        QuickLogin.getInstance().onePass(object : QuickLoginTokenListener() {
            override fun onGetTokenSuccess(YDToken: String?, accessCode: String?) {
                // A null token or code becomes "", so callers can test both with isNotEmpty.
                callback?.invoke(YDToken ?: "", accessCode ?: "")
            }

            override fun onGetTokenError(YDToken: String?, msg: String?) {
                // The error message is dropped; a failure reaches the callback only as two empty
                // strings.
                callback?.invoke("", "")
            }
        })
    }

    fun close() {
        QuickLogin.getInstance().quitActivity()
    }
}
