/*
 * Makes one call, rankList, which takes no parameters. Its bean, typed as nullable here, goes to
 * the callback with code 0, and a failure goes with its message and code.
 */
package com.quateto.shenguanji.model

import com.garrilix.common.bean.RankBean
import com.garrilix.common.network.NetworkClient
import com.garrilix.common.network.ResultCallback
import unnamed.ResultCallback2

/** Fetches the rankings (by level and by money won) for the older rank dialog. */
class RankPresenter(private val callback: ResultCallback2<RankBean?>) {

    fun fetch() {
        NetworkClient.create(this).rankList(ResultCallback({ callback.onResult(it, 0) }, { callback.onError(it.errMsg, it.errCode) }))
    }
}
