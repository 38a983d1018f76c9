/*
 * Parses the server's answer when the player leaves the question page.
 */
package com.garrilix.common.bean

/**
 * What the server says when the player leaves the question page: whether to show a retain result.
 */
data class AnswerBackBean(
    var outres: Outres = Outres(),
) {
    /**
     * Every parameter has a default, so Kotlin also gives this class a no-argument constructor;
     * is_show starts at 0.
     */
    data class Outres(
        var is_show: Int = 0,
        var money: String = "",
        var msg: String = "",
    )
}
