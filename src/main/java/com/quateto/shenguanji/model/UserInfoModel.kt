package com.quateto.shenguanji.model

import com.garrilix.common.bean.AnswerResultBean
import com.garrilix.common.network.NetworkClient
import com.garrilix.common.network.ResultCallback
import unnamed.ResultCallback2

/** The user's state on the answer page (level, lives, red packet and withdrawal progress). */
class UserInfoModel(private val callback: ResultCallback2<AnswerResultBean>) {

    fun load(userId: String?) {
        NetworkClient.create(this).answerUserInfo(userId, ResultCallback({ callback.onResult(it, 0) }, { callback.onError(it.errMsg, it.errCode) }))
    }
}
