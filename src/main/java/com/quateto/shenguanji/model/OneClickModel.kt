/*
 * Fetches the one-click answers in a single call and passes the reply to the callback as a result
 * with code 0, or passes on the error's message and code.
 */
package com.quateto.shenguanji.model

import com.garrilix.common.bean.LgOneClickBean
import com.garrilix.common.network.NetworkClient
import com.garrilix.common.network.ResultCallback
import unnamed.ResultCallback2

/** The one-click answers won by a reward video. */
class OneClickModel(private val callback: ResultCallback2<LgOneClickBean>) {

    fun load() {
        NetworkClient.create(this).oneClickAnswer(ResultCallback({ callback.onResult(it, 0) }, { callback.onError(it.errMsg, it.errCode) }))
    }
}
