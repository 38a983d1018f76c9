/*
 * list defaults to null and each Item's strings default to empty, so only the list needs a null
 * check before showing.
 */
package com.garrilix.common.bean.cytzj

/**
 * The rolling list of recent withdrawals the sign-up and double red pocket popups show: who took
 * how much, and when.
 */
data class WithdrawInfoRoll(
    var list: List<Item>? = null
) {
    data class Item(
        var nickname: String? = "",
        var money: String? = "",
        var time: String? = ""
    )
}
