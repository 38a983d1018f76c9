package com.garrilix.common.bean

/**
 * The win-cash tab's sign-in: the days with their energy reward.
 */
data class AnswerSignInBean(
    var result: Result? = null,
) {
    data class Result(
        var signed_finish: Boolean? = false,
        var daily_gold: List<Daily_gold> = emptyList(),
    ) {
        data class Daily_gold(
            var day: Int = 0,
            var gold: Int = 0,
            // 0 not yet, 1 can receive today, 2 received
            var status: Int = 0,
        )
    }
}
