/*
 * Holds a single First entry and a nullable list of ReadItem entries; every field has a default,
 * so an empty bean can be built.
 */
package com.garrilix.common.bean.cytzj

data class ToolReadBean(
    var lis_t: List<ReadItem>? = emptyList(),
    var first: First? = First()
) {
    data class ReadItem(
        var id: Int? = 0,
        var img: String? = "",
        var name: String? = "",
        var pinyin: String? = "",
        var shiyi: String? = "",
        var d_gu: String? = "",
        var liu_lan_num: Int? = 0
    )

    /**
     * Has the same fields as ReadItem but is a separate type, so one cannot be passed where the
     * other is expected without copying.
     */
    data class First(
        var id: Int? = 0,
        var img: String? = "",
        var name: String? = "",
        var pinyin: String? = "",
        var shiyi: String? = "",
        var d_gu: String? = "",
        var liu_lan_num: Int? = 0
    )
}
