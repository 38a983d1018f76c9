/*
 * Holds the progress of the daily withdraw task.
 */
package com.garrilix.common.bean

/**
 * The win-cash tab's daily task: the withdraw task (cgrwtx) counts levels passed today.
 */
data class AnswerDailyTaskBean(
    var cgrwtx: Cgrwtx? = null,
) {
    /**
     * Example: finish_num 3 and need_num 5 means two more levels today. cgrwtx itself may be null,
     * so callers must check it first.
     */
    data class Cgrwtx(
        var finish_num: Int = 0,
        var need_num: Int = 0,
        var is_tx: Boolean = false,
    )
}
