/*
 * Makes one add-life request and forwards the returned bean through ResultCallback2.
 */
package com.quateto.shenguanji.model

import com.garrilix.common.bean.LiveBean
import com.garrilix.common.network.NetworkClient
import com.garrilix.common.network.ResultCallback
import unnamed.ResultCallback2

/** Adds a life (after a video). */
class LiveModel(private val callback: ResultCallback2<LiveBean>) {

    fun load(userId: String?) {
        // Success reports code 0, and failure passes the error's message and code.
        NetworkClient.create(this).addLife(ResultCallback({ callback.onResult(it, 0) }, { callback.onError(it.errMsg, it.errCode) }))
    }
}
