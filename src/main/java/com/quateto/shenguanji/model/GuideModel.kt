/*
 * Sends one guide request for the user, with value and type passed through unchanged, and forwards
 * the result.
 */
package com.quateto.shenguanji.model

import com.garrilix.common.bean.GuideBean
import com.garrilix.common.network.NetworkClient
import com.garrilix.common.network.ResultCallback
import unnamed.ResultCallback2

/** Reads (value "get") or records ("update") the user's answer guide. */
class GuideModel(private val callback: ResultCallback2<GuideBean>) {

    fun load(userId: String?, value: String?, type: String?) {
        // Success reports code 0, and failure passes the error's message and code.
        NetworkClient.create(this).answerGuide(userId, value, type, ResultCallback({ callback.onResult(it, 0) }, { callback.onError(it.errMsg, it.errCode) }))
    }
}
