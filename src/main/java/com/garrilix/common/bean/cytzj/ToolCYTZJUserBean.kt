/*
 * Holds a user's profile fields and a list of id, text and url items, each defaulted so an empty
 * bean can be built.
 */
package com.garrilix.common.bean.cytzj

data class ToolCYTZJUserBean(
    var list: List<MineItem> = emptyList(),
    var user_id: Int? = 0,
    var user_pic: String? = "",
    var user_uname: String? = "",
    var daka_num: Int? = 0,
    var data_day: Int? = 0
) {
    data class MineItem(
        var id: Int? = -1,
        var text: String? = "",
        var url: String? = ""
    )
}
