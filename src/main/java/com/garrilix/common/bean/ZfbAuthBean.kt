/*
 * Data class wrapping one mutable auth_str string that has a default value.
 */
package com.garrilix.common.bean

data class ZfbAuthBean(
    var auth_str: String = ""
)
