package com.garrilix.common.bean

/** The feed ad under a popup: whether to show it, the popup's name for the ad reports, and the did it reports with. */
data class BottomADParam(
    var isShowBottomAD: Boolean = false,
    var positionBottomAD: String = "",
    var did: String = ""
)
