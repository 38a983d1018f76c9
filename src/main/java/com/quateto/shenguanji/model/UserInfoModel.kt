/*
 * Makes the same answerQuestion request as QuestionModel, but the bean goes to
 * presenter.showQuestionIdiom rather than to a callback with a code. A failure reaches
 * presenter.onError with the error's message and code.
 */
package com.quateto.shenguanji.model

import com.garrilix.common.network.NetworkClient
import com.garrilix.common.network.ResultCallback
import unnamed.AnswerPresenter

/**
 * The answer page's reload: the user's current question with the page's state (lives, one-click
 * answers, red packet and withdrawal progress), shown through the presenter. The reload after a
 * question is done, a life is added or one-click answers are won brings the next question this way.
 */
class UserInfoModel(private val presenter: AnswerPresenter) {

    fun load(userId: String?) {
        NetworkClient.create(this).answerQuestion(userId, ResultCallback({ presenter.showQuestionIdiom(it) }, { presenter.onError(it.errMsg, it.errCode) }))
    }
}
