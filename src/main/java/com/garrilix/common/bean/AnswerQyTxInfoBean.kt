package com.garrilix.common.bean

/**
 * The withdraw offer on the question page: its money and the seconds before it goes away.
 */
data class AnswerQyTxInfoBean(
    var money: String = "",
    var out_time: Int = 0,
)
