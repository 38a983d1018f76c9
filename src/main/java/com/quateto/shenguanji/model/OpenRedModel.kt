/*
 * Calls answerPassRed with the given user and position. The packet reaches the callback's onResult
 * with code 0, and a failure reaches onError with the error's own message and code.
 */
package com.quateto.shenguanji.model

import com.garrilix.common.bean.RedPackageBean
import com.garrilix.common.network.NetworkClient
import com.garrilix.common.network.ResultCallback
import unnamed.ResultCallback2

/** The red packet of a passed question, taken without a video. */
class OpenRedModel(private val callback: ResultCallback2<RedPackageBean>) {

    fun load(userId: String?, position: String?) {
        NetworkClient.create(this).answerPassRed(userId, position, ResultCallback({ callback.onResult(it, 0) }, { callback.onError(it.errMsg, it.errCode) }))
    }
}
