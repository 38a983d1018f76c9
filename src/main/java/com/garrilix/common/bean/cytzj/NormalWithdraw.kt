/*
 * Gson holder for a titled list of withdrawal rules, with every field nullable.
 */
package com.garrilix.common.bean.cytzj

import com.google.gson.annotations.SerializedName

data class NormalWithdraw(
    @SerializedName("rule_list")
    var ruleList: List<Rule>? = null,
    @SerializedName("title")
    var title: String? = null
)
