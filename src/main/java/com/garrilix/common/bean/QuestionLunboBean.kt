/*
 * Built in code, it starts with an empty list, and each Item starts with empty strings rather than
 * nulls.
 */
package com.garrilix.common.bean

/**
 * The rolling list of recent withdrawals on the question page.
 */
data class QuestionLunboBean(
    var tixian_list: List<Item> = emptyList(),
) {
    data class Item(
        var nickname: String = "",
        var avatar: String = "",
        var money: String = "",
    )
}
