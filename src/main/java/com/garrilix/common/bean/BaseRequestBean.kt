/*
 * Generic reply status, defaulting to is_success 1, code 0 and empty msg.
 */
package com.garrilix.common.bean

data class BaseRequestBean constructor(
    var is_success: Int = 1,
    var code: Int = 0,
    var msg: String = ""
)
