/*
 * Maps a JSON response onto Gson-bound Kotlin data classes, where each property is tied to a JSON
 * key by @SerializedName and nested objects are parsed into the nested classes declared inside the
 * outer one. Every constructor parameter has a default, so Kotlin emits a no-argument constructor
 * that Gson uses. Keys missing from the JSON keep these defaults, while a key sent as an explicit
 * null overwrites the default with null. All properties are var, so a parsed instance can be
 * changed in place by whoever holds it.
 */
package com.garrilix.common.bean

import com.google.gson.annotations.SerializedName

/**
 * Defaults vary by field: tx_lun_bo starts as an empty list but dzp_tap as null, the two countdown
 * fields start at 0, both upgrade fields start at 1, and most others start at null, so readers
 * must null-check each Int?, Boolean? and Double? before use.
 */
data class CytzjHomePageBean(

    @SerializedName("live") var liveData: LiveData? = null,
    @SerializedName("tx_lun_bo") var tx_lun_bo: List<String>? = listOf(),
    //进度
    @SerializedName("js_tx_jindu") var js_tx_jindu: JsTxJindu? = null,
    //进度后面是否输出快速提现
    @SerializedName("end_of_quick_withdrawal") var end_of_quick_withdrawal :Boolean? = null,
    @SerializedName("image") var image: Images? = null,
    //左上角领取元所需要的数据
    @SerializedName("ling_qian_yuan") var ling_qian_yuan: LingQianYuan? = null,
    //是否可提现
    @SerializedName("is_ke_tixian") var is_ke_tixian: Int? = null,
    //可提现的
    @SerializedName("ke_tixian_gold") var ke_tixian_gold: Double? = null,
    @SerializedName("is_ke_tixian_name") var is_ke_tixian_name: String? = null,
    @SerializedName("rain_red_next_live_time") var rain_red_next_live_time: Int? = 0,
    @SerializedName("shake_num_next_live_time") var shake_num_next_live_time: Int? = 0,
    //每次倒计时结束后被抢完的数量
    @SerializedName("rain_red_num") var rain_red_num: Int? = null,

    @SerializedName("rain_name") var rain_name: String? = null,
    @SerializedName("dzp_name") var dzp_name: String? = null,
    @SerializedName("dzp_tap") var dzp_tap: List<String>? = null,
    @SerializedName("shake_name") var shake_name: String? = null,
    //振动抢红包剩余可抢
    @SerializedName("shake_num") var shake_num: Int? = null,
    @SerializedName("moneyTree") var moneyTree: MoneyTree? = null,
    @SerializedName("cheng_yu_tap") var cheng_yu_tap: String? = null,
    //活动规则链接
    @SerializedName("ctivity_rules_link") var ctivityRulesLink: String? = "",
    //	变身猫仙领猫粮活动状态，0|不可领取 1| 可领取 2|已被领取
    @SerializedName("bm_cg_status") var bmCgStatus: Int? = 0,
    //获取猫粮领取信息
    @SerializedName("get_cg_info") var getCgInfo: GetCgInfo? = GetCgInfo(),
    // 签到30天 错误 true 显示的签到成功
    @SerializedName("sgin_finish") var sginFinish: Boolean? = false,
    @SerializedName("withdrawal_upgrade") var withdrawal_upgrade: Int? = 1,
    @SerializedName("normal_upgrade") var normal_upgrade: Int? = 1,


    ) {

    // num defaults to -1 rather than null, so a response without the key reads as -1, which stays
    // distinct from a sent 0.
    data class MoneyTree(
        @SerializedName("unlock") var unlock: Int? = null,
        @SerializedName("money_tree_close") var money_tree_close: Boolean? = null,
        @SerializedName("next_live_time") var next_live_time: Int? = null,
        @SerializedName("red") var red: String? = null,
        @SerializedName("taskid") var taskid: String? = null,
        @SerializedName("name") var name: String? = null,
        @SerializedName("num") var num: Int? = -1
    )

    // Every counter here is a nullable Int that stays null when its key is absent. Gson's Int
    // reading accepts a quoted whole number such as "3", but a fractional value such as 2.5 fails
    // the whole parse with a JsonSyntaxException.
    data class LiveData(
        @SerializedName("video_num") var video_num: Int? = null,
        @SerializedName("remove_red_num") var remove_red_num: Int? = null,
        @SerializedName("video_day_num") var video_day_num: Int? = null,
        @SerializedName("lives") var lives: Int? = null,
        @SerializedName("next_live_time") var next_live_time: Int? = null,
        @SerializedName("free_power_num_admin") var free_power_num_admin: Int? = null,
        @SerializedName("free_power_num") var free_power_num: Int? = null,
        @SerializedName("revive_num") var revive_num: Int? = null
    )

    // start, end, now and percentage are Int, so a fractional number sent for any of them fails
    // the whole parse. money, high and dw are String, and Gson reads a bare JSON number into them
    // as its text.
    data class JsTxJindu(
        @SerializedName("num") var num: Int? = null,
        @SerializedName("money") var money: String? = null,
        @SerializedName("text") var text: String? = null,
        @SerializedName("start") var start: Int? = null,
        @SerializedName("end") var end: Int? = null,
        @SerializedName("now") var now: Int? = null,
        @SerializedName("dw") var dw: String? = null,
        @SerializedName("high") var high: String? = null,
        @SerializedName("percentage") var percentage: Int? = null
    )

    // Each *_switch Boolean pairs by prefix with a *_icon String. An absent switch stays null, so
    // a check written as == true treats it the same as false.
    data class Images(
        @SerializedName("hby_switch") var hby_switch: Boolean? = null,
        @SerializedName("yyy_switch") var yyy_switch: Boolean? = null,
        @SerializedName("task_switch") var task_switch: Boolean? = null,
        @SerializedName("yqs_switch") var yqs_switch: Boolean? = null,
        @SerializedName("dzp_switch") var dzp_switch: Boolean? = null,
        @SerializedName("phb_switch") var phb_switch: Boolean? = null,
        @SerializedName("set_switch") var set_switch: Boolean? = null,
        //	登录提现开关   true|红 false|灰红
        @SerializedName("login_switch") var login_switch: Boolean? = null,
        //	每日任务开关   true|红 false|灰红
        @SerializedName("renwu_switch") var renwu_switch: Boolean? = null,
        //	每日活动开关   true|红 false|灰红
        @SerializedName("byhd_switch") var byhd_switch: Boolean? = null,
        //	签到奖励开关   true|红 false|灰红
        @SerializedName("qiandao_switch") var qiandao_switch: Boolean? = null,

        @SerializedName("hby_icon") var hby_icon: String? = null,
        @SerializedName("yyy_icon") var yyy_icon: String? = null,
        @SerializedName("task_icon") var task_icon: String? = null,
        @SerializedName("yqs_icon") var yqs_icon: String? = null,
        @SerializedName("dzp_icon") var dzp_icon: String? = null,
        @SerializedName("phb_icon") var phb_icon: String? = null,
        @SerializedName("set_icon") var set_icon: String? = null,

        @SerializedName("login_icon") var login_icon: String? = null,
        @SerializedName("qiandao_icon") var qiandao_icon: String? = null,
        @SerializedName("byhd_icon") var byhd_icon: String? = null,
        @SerializedName("renwu_icon") var renwu_icon: String? = null
    )

    // Three independent strings, each left null when its key is missing.
    data class LingQianYuan(
        @SerializedName("txt_one") var txt_one: String? = null,
        @SerializedName("txt_two") var txt_two: String? = null,
        @SerializedName("img") var img: String? = null
    )

    // bmCgStatus, cgingInfo and cgadopt have no @SerializedName, so Gson matches them by their
    // exact Kotlin names. That makes this bmCgStatus read the key "bmCgStatus" and never the outer
    // "bm_cg_status". cgingInfo is typed Any, so Gson fills it with generic maps, lists, strings,
    // doubles or booleans, and it keeps a bare Any() when the key is absent.
    data class GetCgInfo(
        var bmCgStatus: Int? = 0,
         var cgingInfo: Any? = Any(),
         @SerializedName("bm_count") var bmCount: Int? = 0,
         var cgadopt : Int?  = 0
    )
}
