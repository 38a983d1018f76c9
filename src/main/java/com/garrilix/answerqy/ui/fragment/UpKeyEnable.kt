package com.garrilix.answerqy.ui.fragment

internal fun AnswerQYFragment.updateKeyEnable(){
    for (keyBean in answerKeys) {
        val questionBean = questionBean ?: continue
        val live = questionBean.live ?: continue
        // With zero lives and showInterFullAd() false, a key is enabled only when partTime is
        // above zero.
        keyBean.keyEnable = if (live.lives == 0&&!AnswerQYFragment.showInterFullAd()) {
            (questionBean.cgInfo?.partTime ?: 0) > 0
        }else{
            true
        }
    }
}
