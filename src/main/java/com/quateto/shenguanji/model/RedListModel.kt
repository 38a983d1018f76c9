/*
 * Loads answerRedList for one user. The callback gets the list with code 0, or the failure's
 * message and code.
 */
package com.quateto.shenguanji.model

import com.garrilix.common.bean.RedListBean
import com.garrilix.common.network.NetworkClient
import com.garrilix.common.network.ResultCallback
import unnamed.ResultCallback2

/** The red packets of the answer page. */
class RedListModel(private val callback: ResultCallback2<RedListBean>) {

    fun load(userId: String?) {
        NetworkClient.create(this).answerRedList(userId, ResultCallback({ callback.onResult(it, 0) }, { callback.onError(it.errMsg, it.errCode) }))
    }
}
