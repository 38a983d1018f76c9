/*
 * Describes one lottery draw, what it paid and the draws left, with every field defaulted so the
 * class has a no-argument constructor.
 */
package com.garrilix.common.bean

/**
 * One draw of the win-cash tab's lottery page: the prize (jp_pos 1 fast pass, 2 time speed-up,
 * 3/5 red packet, 7 party time, 4/6/8 energy), whether a video doubles it, and the draws left.
 */
data class AnswerLotteryResultBean(
    var jp_pos: Int = 0,
    var is_double: Int = 0,
    var energy: Int = 0,
    var jp_data: JpData = JpData(),
    var cj_surplus_count: Int = 0,
) {
    /**
     * Every field except continued_time is nullable, so a prize that fills none of them leaves
     * them null.
     */
    data class JpData(
        var jl_str: String? = null,
        var user_money: String? = null,
        var withdraw_tips: String? = null,
        var continued_time: Int = 0,
    )
}
