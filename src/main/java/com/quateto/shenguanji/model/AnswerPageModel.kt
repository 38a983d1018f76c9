/*
 * Loads the answer page's data for a user and passes it on through a ResultCallback2.
 */
package com.quateto.shenguanji.model

import com.garrilix.common.bean.AnswerPageBean
import com.garrilix.common.network.NetworkClient
import com.garrilix.common.network.ResultCallback
import unnamed.ResultCallback2

/** The answer page's lives, level and money. */
class AnswerPageModel(private val callback: ResultCallback2<AnswerPageBean>) {

    fun load(userId: String?) {
        // Success always reports code 0, and failure passes the error's message and code, in that
        // order.
        NetworkClient.create(this).getLives(userId, ResultCallback({ callback.onResult(it, 0) }, { callback.onError(it.errMsg, it.errCode) }))
    }
}
