/*
 * Posts the user id to "hbyRedPack" through NetworkRequest's listener and maps its two outcomes
 * onto the callback's two methods.
 */
package com.quateto.shenguanji.model

import com.garrilix.common.bean.RedPackageBean
import com.garrilix.common.network.NetworkRequest
import unnamed.ResultCallback2

/** Takes the red envelope rain's red pack for a user; the callback hears the pack or the error. */
class RedPackLoader(private val callback: ResultCallback2<RedPackageBean>) {

    fun load(userId: String?) {
        NetworkRequest.post("hbyRedPack", mapOf<String, Any?>("userId" to userId), RedPackageBean::class.java,
            object : NetworkRequest.Listener<RedPackageBean> {
                override fun onSuccess(data: RedPackageBean?, code: Int, msg: String?) {
                    // A success reply without a body still counts as an error, carrying the
                    // server's code and message (empty when null). Unlike the NetworkClient
                    // models, a real result keeps the server's code rather than 0.
                    if (data == null) {
                        callback.onError(msg ?: "", code)
                    } else {
                        callback.onResult(data, code)
                    }
                }

                override fun onFailure(serverError: Boolean, code: Int, msg: String?) {
                    callback.onError(msg ?: "", code)
                }
            })
    }
}
