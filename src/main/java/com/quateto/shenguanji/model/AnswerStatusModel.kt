/*
 * Makes one request for the user and forwards its untyped result through ResultCallback2.
 */
package com.quateto.shenguanji.model

import com.garrilix.common.network.NetworkClient
import com.garrilix.common.network.ResultCallback
import unnamed.ResultCallback2

/** Spends one of the user's one-click answers on the current question. */
class AnswerStatusModel(private val callback: ResultCallback2<Any>) {

    fun load(userId: String?) {
        // Success reports code 0 whatever the server answered, and failure passes its message and
        // code.
        NetworkClient.create(this).useOneClick(userId, ResultCallback({ callback.onResult(it, 0) }, { callback.onError(it.errMsg, it.errCode) }))
    }
}
