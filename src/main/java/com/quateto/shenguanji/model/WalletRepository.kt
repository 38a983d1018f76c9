/*
 * Loads userWallet, which takes no user argument, and hands the wallet to the callback with code
 * 0, or hands on the failure's message and code.
 */
package com.quateto.shenguanji.model

import com.garrilix.common.bean.UserWalletBean
import com.garrilix.common.network.NetworkClient
import com.garrilix.common.network.ResultCallback
import unnamed.ResultCallback2

/** The user's wallet (money, bindings and withdraw rules) for the withdraw task dialogs. */
class WalletRepository(private val callback: ResultCallback2<UserWalletBean>) {

    /** The server knows the user by the request's uid; userId is the caller's record of it. */
    fun load(userId: String?) {
        NetworkClient.create(this).userWallet(ResultCallback({ callback.onResult(it, 0) }, { callback.onError(it.errMsg, it.errCode) }))
    }
}
