/*
 * Each load sends winningProbability for the given user. The callback's onResult always gets code
 * 0, and a failed request goes to onError with its message and code.
 */
package com.quateto.shenguanji.model

import com.garrilix.common.bean.WinningProbabilityBean
import com.garrilix.common.network.NetworkClient
import com.garrilix.common.network.ResultCallback
import unnamed.ResultCallback2

/** The chance of the withdrawal the player is working towards. */
class ProbabilityModel(private val callback: ResultCallback2<WinningProbabilityBean>) {

    fun load(userId: String?) {
        NetworkClient.create(this).winningProbability(userId, ResultCallback({ callback.onResult(it, 0) }, { callback.onError(it.errMsg, it.errCode) }))
    }
}
