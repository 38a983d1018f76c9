/*
 * Loads answerQuestion for the given user and forwards the bean to the callback with code 0, or
 * the error's message and code. UserInfoModel asks the same endpoint for the presenter.
 */
package com.quateto.shenguanji.model

import com.garrilix.common.bean.QuestionIdiomBean
import com.garrilix.common.network.NetworkClient
import com.garrilix.common.network.ResultCallback
import unnamed.ResultCallback2

/** The user's current question with the page's state. */
class QuestionModel(private val callback: ResultCallback2<QuestionIdiomBean>) {

    fun load(userId: String?) {
        NetworkClient.create(this).answerQuestion(userId, ResultCallback({ callback.onResult(it, 0) }, { callback.onError(it.errMsg, it.errCode) }))
    }
}
