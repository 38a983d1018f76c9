/*
 * Wraps one network call that cancels the account and turns its result into the two-method
 * callback the caller passed in.
 */
package com.quateto.shenguanji.model

import com.garrilix.common.network.NetworkClient
import com.garrilix.common.network.ResultCallback
import java.net.HttpURLConnection

/**
 * Asks the server to cancel the signed-in user's account. A request the server carried out
 * reaches onSuccess with code 200; a refusal or no connection reaches onFail with its code and
 * message.
 */
class AccountDestroyRequest(private val callback: RequestCallback) {

    interface RequestCallback {
        fun onSuccess(code: Int, msg: String?)
        fun onFail(code: Int, msg: String?)
    }

    fun send() {
        // Success always reports HTTP_OK with an empty message, whatever the server sent. Failure
        // forwards the error's own code and message.
        NetworkClient.create(this).destroyAccount(ResultCallback(
            onSuccess = { callback.onSuccess(HttpURLConnection.HTTP_OK, "") },
            onFail = { callback.onFail(it.errCode, it.errMsg) }
        ))
    }
}
