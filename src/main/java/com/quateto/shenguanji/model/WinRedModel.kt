/*
 * Sends the money and withdrawId strings to winRed as given. The untyped reply goes to the
 * callback with code 0, and a failure goes with its message and code.
 */
package com.quateto.shenguanji.model

import com.garrilix.common.network.NetworkClient
import com.garrilix.common.network.ResultCallback
import unnamed.ResultCallback2

/** Changes the upgrade's money into the user's red packet balance. */
class WinRedModel(private val callback: ResultCallback2<Any>) {

    fun load(money: String?, withdrawId: String?) {
        NetworkClient.create(this).winRed(money, withdrawId, ResultCallback({ callback.onResult(it, 0) }, { callback.onError(it.errMsg, it.errCode) }))
    }
}
