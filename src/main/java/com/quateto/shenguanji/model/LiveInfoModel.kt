/*
 * Loads the life information and forwards it through ResultCallback2.
 */
package com.quateto.shenguanji.model

import com.garrilix.common.bean.LiveInfoBean
import com.garrilix.common.network.NetworkClient
import com.garrilix.common.network.ResultCallback
import unnamed.ResultCallback2

/** The lives state once they have run out. */
class LiveInfoModel(private val callback: ResultCallback2<LiveInfoBean>) {

    fun load() {
        // No user id is sent. Success reports code 0, and failure the error's message and code.
        NetworkClient.create(this).lifeInfo(ResultCallback({ callback.onResult(it, 0) }, { callback.onError(it.errMsg, it.errCode) }))
    }
}
