/*
 * Gson fills both properties from the cgInfo and live keys named here.
 */
package com.garrilix.common.bean

import com.google.gson.annotations.SerializedName

data class AnswerUserInfoBean(
    @SerializedName("cgInfo") var cgInfo: IdiomCGInfoBean,//答题答对直播信息
    @SerializedName("live") var live: LiveBean//直播线路

)
