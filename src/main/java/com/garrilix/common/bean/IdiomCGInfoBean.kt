/*
 * Defines Kotlin data classes that Gson fills from JSON, with @SerializedName fixing most keys.
 * One parse yields the outer record, its optional AdReward, and its gkList of IdiomLevel entries.
 */
package com.garrilix.common.bean

import com.google.gson.annotations.SerializedName

/**
 * remainingTime defaults to -1 only when built in Kotlin. sjjsb_time, cj_surplus_count and
 * cj_cd_time have no annotation, so Gson matches them by field name.
 */
data class IdiomCGInfoBean(
    @SerializedName("adReward")
    var adReward: AdReward?,
    @SerializedName("cgNum")
    var cgNum: Int,
    @SerializedName("endTime")
    var endTime: Int,
    @SerializedName("remainingTime")
    var remainingTime: Int? = -1,
    @SerializedName("startTime")
    var startTime: Int,
    @SerializedName("isSign")
    var isSign: Int,
    @SerializedName("gkList")
    var gkList: List<IdiomLevel>,
    @SerializedName("distanceGk")
    var distanceGk: Int,
    @SerializedName("cashMoney")
    var cashMoney: Int,
    @SerializedName("partTime")
    var partTime: Int,
    @SerializedName("partTimeMax")
    var partTimeMax: Int,
    @SerializedName("fastNum")
    var fastNum: Int,
    var sjjsb_time: Int,
    // 抽奖剩余次数
    var cj_surplus_count: Int,
    // 抽奖冷却时间
    var cj_cd_time: Int,
){
    /**
     * Held through the nullable adReward, so it may be absent.
     */
    data class AdReward(
        @SerializedName("cgAdVideoMsg")
        var cgAdVideoMsg: String,
        @SerializedName("cgLookSkipCd")
        var cgLookSkipCd: Int,
        @SerializedName("cgLookSkipDayNum")
        var cgLookSkipDayNum: Int,
        @SerializedName("gqNum")
        var gqNum: Int
    )

    /**
     * withdraMsg may be null, and currentGk has no annotation, so it binds by its own name.
     */
    data class IdiomLevel(
        @SerializedName("gkNum")
        var gkNum: Int,
        @SerializedName("gkStatus")
        var gkStatus: Int,
        @SerializedName("withdraMsg")
        var withdraMsg: String?,
        var currentGk: Int
    )

}
