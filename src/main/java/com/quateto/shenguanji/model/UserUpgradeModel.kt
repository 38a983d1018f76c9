/*
 * Makes one upgrade request, carrying the two flags as the strings given. The bean reaches the
 * callback with code 0, and a failure arrives with its message and code. For example, an
 * ad-watched withdrawal upgrade sends "1" and "1".
 */
package com.quateto.shenguanji.model

import com.garrilix.common.bean.UserUpgradeBean
import com.garrilix.common.network.NetworkClient
import com.garrilix.common.network.ResultCallback
import unnamed.ResultCallback2

/** Takes the level upgrade (is_look_ad 1 after an ad; up_type 1 the withdrawal upgrade, 2 the normal one). */
class UserUpgradeModel(private val callback: ResultCallback2<UserUpgradeBean>) {

    fun load(isLookAd: String?, upType: String?) {
        NetworkClient.create(this).upgrade(isLookAd, upType, ResultCallback({ callback.onResult(it, 0) }, { callback.onError(it.errMsg, it.errCode) }))
    }
}
