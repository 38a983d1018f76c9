/*
 * Mutable holder of nullable text and integer settings; every field has a default, so it builds
 * without arguments.
 */
package com.garrilix.common.bean.cytzj

data class HomeRedBean(
    var str:String ?="",

    var ad_time: Int ?=0,
    var ad_type: Int ?=0,
    var start: String ?="0",
    var end: Int ?=0,
    var zui_gao: Int ?=0,
    var sp_tap_text_one: String ?="",
    var ad_hou_xu_num:Int ?=0,
    var quanping_ad_time:Int ?=0,
    var ad_type_nt: Int ?=0
)
