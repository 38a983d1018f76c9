/*
 * Sends reviveInfo for the user. The reply, untyped as Any, reaches the callback with code 0, and
 * a failure arrives with its message and code.
 */
package com.quateto.shenguanji.model

import com.garrilix.common.network.NetworkClient
import com.garrilix.common.network.ResultCallback
import unnamed.ResultCallback2

/** Asks for the user's revive info (how many questions a revive has passed) after the result's video. */
class ReviveRequest(private val callback: ResultCallback2<Any>) {

    fun request(userId: String?) {
        NetworkClient.create(this).reviveInfo(userId, ResultCallback({ callback.onResult(it, 0) }, { callback.onError(it.errMsg, it.errCode) }))
    }
}
