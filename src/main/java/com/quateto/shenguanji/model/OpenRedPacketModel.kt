/*
 * Each load makes one request, openAnswerRed, with the user and the packet's orderId. The reply
 * goes on as a result with code 0, or as the error's message and code.
 */
package com.quateto.shenguanji.model

import com.garrilix.common.bean.RedPackageBean
import com.garrilix.common.network.NetworkClient
import com.garrilix.common.network.ResultCallback
import unnamed.ResultCallback2

/** Opens a red packet of the answer page's list. */
class OpenRedPacketModel(private val callback: ResultCallback2<RedPackageBean>) {

    fun load(userId: String?, orderId: String?) {
        NetworkClient.create(this).openAnswerRed(userId, orderId, ResultCallback({ callback.onResult(it, 0) }, { callback.onError(it.errMsg, it.errCode) }))
    }
}
