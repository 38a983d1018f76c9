package com.garrilix.common.bean.cytzj

//签到
data class ToolSignInBean(
    var isSuccess: Int? = 0
)
