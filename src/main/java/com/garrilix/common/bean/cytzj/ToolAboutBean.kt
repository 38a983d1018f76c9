/*
 * Holds a list of about entries, each an id, text and url with defaults.
 */
package com.garrilix.common.bean.cytzj

data class ToolAboutBean(
    var list_data: List<AboutItem> = emptyList()) {
    data class AboutItem(
        var id: Int ? = -1,
        var text: String ? = "",
        var url : String ? = ""
    )
}
