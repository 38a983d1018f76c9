package com.garrilix.common.bean

/**
 * What a sign-in on the win-cash tab gave: energy.
 */
data class AnswerSignInResultBean(
    var day: Int = 0,
    var gold: Int = 0,
)
