package com.garrilix.common.bean

/** A message the red envelope rain's page sends the app: EXIT_GAME or SHOW_REDPACKET. */
data class HbyJsBean(
    var msgType: String? = ""
)
