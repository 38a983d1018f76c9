/*
 * Submits withdraw through NetworkClient. The reply goes to the callback with code 0, or on
 * failure as the error's message and code.
 */
package com.quateto.shenguanji.model

import com.garrilix.common.bean.UserWithdrawResultBean
import com.garrilix.common.network.NetworkClient
import com.garrilix.common.network.ResultCallback
import unnamed.ResultCallback2

/**
 * A withdraw by rule: prepay "1" only checks it (the reply's prepay is "1"), "2" makes it. txType
 * 1 pays to WeChat, 2 to Alipay; the server takes the rule's amount.
 */
class WithdrawRepository(private val callback: ResultCallback2<UserWithdrawResultBean>) {

    fun submit(withdrawId: String?, prepay: String?, type: String?, txType: String?) {
        // Checking and making a withdrawal are the same call, differing only in prepay; the second
        // argument is an empty string in both.
        NetworkClient.create(this).withdraw(withdrawId, "", prepay, type, txType,
            ResultCallback({ callback.onResult(it, 0) }, { callback.onError(it.errMsg, it.errCode) }))
    }
}
