/*
 * Holds a user's account snapshot as decoded by Gson: binding and logout flags, gold and money
 * balances, risk status, withdrawal options, and several URLs and text strings. Nested withdraw
 * objects and the string list arrive as already-parsed child values, and nothing here validates or
 * combines them.
 */
package com.garrilix.common.bean.cytzj

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-arg constructor that Gson can use. Keys
 * absent from the JSON therefore keep these defaults (false, 0, an empty yzsm), while an explicit
 * JSON null overwrites them. Gson fills money as an unspecific Number, and openid as whatever JSON
 * type arrives.
 */
data class MineUserInfoBean(
        @SerializedName("bind_wx")
    var bindWx: Boolean? = false,
        @SerializedName("bind_zfb")
    var bindZfb: Boolean? = false,
        @SerializedName("is_logout")
    var is_logout: Boolean? = false,
        @SerializedName("gold")
    var gold: Int? = null,
        @SerializedName("gold_money")
    var goldMoney: String? = null,
        @SerializedName("isOldUser")
    var isOldUser: Boolean? = null,
        @SerializedName("level_withdraw")
    var levelWithdraw: LevelWithdraw? = null,
        @SerializedName("money")
    var money: Number? = 0,
        @SerializedName("normal_withdraw")
    var normalWithdraw: NormalWithdraw? = null,
        @SerializedName("openid")
    var openid: Any? = null,
        @SerializedName("risk")
    var risk: Int? = null,
        @SerializedName("risk_tips")
    var riskTips: String? = null,
        @SerializedName("status")
    var status: String? = null,
        @SerializedName("tixian_list")
    var tixianList: List<String>? = null,
        @SerializedName("uid")
    var uid: String? = null,
        @SerializedName("uname")
    var uname: String? = null,
        @SerializedName("zfb_nick_name")
    var zfb_nick_name: String? = null,
        @SerializedName("pic")
    var pic: String? = null,
        @SerializedName("waiter_url")
    var waiter_url: String? = null,
        @SerializedName("withdraw_error_url")
    var withdrawErrorUrl: String? = null,
        @SerializedName("withdraw_rule_url")
    var withdrawRuleUrl: String? = null,
        @SerializedName("zfb_zdtx_text")
    var zfb_zdtx_text: String? = null,
        @SerializedName("wx_zdtx_text")
    var wx_zdtx_text: String? = null,
        @SerializedName("is_xbb_update")
    var is_xbb_update: Boolean? = false,
        @SerializedName("yzsm")
    var yzsm: String?=""
)
