/*
 * Gson binds each JSON key named in SerializedName to its property; all properties are nullable
 * and default to null.
 */
package com.garrilix.common.bean.cytzj

import com.google.gson.annotations.SerializedName

data class LevelWithdraw(
    // 升级提现按钮下文案
    @SerializedName("desc")
    var desc: String? = null,
    @SerializedName("rule_list")
    var ruleList: List<Rule>? = null,
    // 升级提现弹窗标题
    @SerializedName("title")
    var title: String? = null
)
