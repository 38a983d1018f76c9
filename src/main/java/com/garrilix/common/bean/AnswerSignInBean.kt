/*
 * Models the sign-in week: whether signing is finished, and each day's energy and status.
 */
package com.garrilix.common.bean

import com.google.gson.annotations.SerializedName

/**
 * The win-cash tab's sign-in: the days with their energy reward.
 */
data class AnswerSignInBean(
    var result: Result? = null,
) {
    /**
     * signed_finish is a nullable Boolean, so callers compare it with true rather than using it as
     * a condition directly.
     */
    data class Result(
        var signed_finish: Boolean? = false,
        var daily_gold: List<Daily_gold> = emptyList(),
    ) {
        data class Daily_gold(
            var day: Int = 0,
            var gold: Int = 0,
            // 0 not yet, 1 can receive today, 2 received
            var status: Int = 0,
            @SerializedName("is_today")
            var todayFlag: Boolean = false,
            // the sign-in dialog's choice, and which day is today (the dialog sets both)
            var select: Boolean = false,
            var today: Int = 0,
        ) {
            /**
             * Reads todayFlag, which the JSON key is_today fills through SerializedName; the
             * function keeps the is_today() name for callers.
             */
            fun is_today(): Boolean = todayFlag

            // 1 when the day is signed and its energy waits to be received
            fun is_signed(): Int = if (status == 1) 1 else 0
        }
    }
}
