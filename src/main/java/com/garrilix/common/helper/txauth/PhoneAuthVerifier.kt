/*
 * The three values go to the phoneAuth request under userId, token and accessToken; any reply,
 * whatever its data, goes to onSuccess with 211, and a failure goes to onError with the error's
 * message and code.
 */
package com.garrilix.common.helper.txauth

import com.garrilix.common.network.NetworkClient
import com.garrilix.common.network.ResultCallback
import unnamed.ResultCallback2

/**
 * Has the server check the phone number from the one-tap login. A passed check reaches the
 * callback with status 211 (the phone check's action code, as MessageVerifier reports its checks).
 */
class PhoneAuthVerifier(private val callback: ResultCallback2<Any?>) {

    fun verifyServer(userId: String?, token: String?, accessToken: String?) {
        NetworkClient.request(this).phoneAuth(userId, token, accessToken,
            ResultCallback({ callback.onSuccess(it, 211) }, { callback.onError(it.errMsg, it.errCode) }))
    }
}
