/*
 * Sends one answer report to the server and returns its result bean through ResultCallback2.
 */
package com.quateto.shenguanji.model

import com.garrilix.common.bean.AnswerResultBean
import com.garrilix.common.network.NetworkClient
import com.garrilix.common.network.ResultCallback
import unnamed.ResultCallback2

/** Reports a question as answered (type 0 solved by the player); the server counts it and answers the new state. */
class AnswerReportModel(private val callback: ResultCallback2<AnswerResultBean>) {

    fun report(userId: String?, questionNum: String?, type: String?) {
        // The three strings are passed unchanged. Success is reported with code 0, and failure
        // with the error's message and code.
        NetworkClient.create(this).answerReport(userId, questionNum, type, ResultCallback({ callback.onResult(it, 0) }, { callback.onError(it.errMsg, it.errCode) }))
    }
}
