/*
 * Holds one rule record read from JSON by Gson, with each annotated property bound to its
 * snake_case key; the fields cover captcha and phone verification, levels, money amounts and
 * withdrawal status, all nullable.
 */
package com.garrilix.common.bean.cytzj

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor; Gson can call it,
 * keeping isBig false and jlsp_num 0 when those keys are absent, while taskProgress and isSelect
 * match by their own names.
 */
data class Rule(

    @SerializedName("captcha_id")
    var captchaId: String? = null,

    @SerializedName("describe")
    var describe: String? = null,

    @SerializedName("is_big")
    var isBig: Boolean? = false,

    @SerializedName("is_finish")
    var isFinish: Boolean? = null,

    @SerializedName("is_verify_captcha")
    var isVerifyCaptcha: Boolean? = null,

    @SerializedName("is_verify_phone")
    var isVerifyPhone: Int? = null,

    @SerializedName("level")
    var level: Int? = null,

    @SerializedName("ltv")
    var ltv: Double? = null,

    @SerializedName("money")
    var money: Number? = null,

    @SerializedName("show_max_money")
    var show_max_money: String? = null,

    @SerializedName("need_level")
    var needLevel: Int? = null,

    @SerializedName("user_level")
    var userLevel: Int? = null,

    @SerializedName("verify_mode")
    var verifyMode: String? = null,

    @SerializedName("winning_probability")
    var winningProbability: Int? = null,

    @SerializedName("withdraw_error_msg")
    var withdrawErrorMsg: String? = null,

    @SerializedName("type")
    var type: String? = null,

    @SerializedName("withdraw_id")
    var withdrawId: Int? = null,

    @SerializedName("withdraw_status")
    var withdrawStatus: Int? = null,

    @SerializedName("jlsp_num")
    var jlsp_num: Int? = 0,

    var taskProgress:Int?=null,
    var  isSelect: Boolean = false,
    )
