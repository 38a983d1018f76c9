/*
 * Withdrawal request reply; both fields are nullable strings that default to empty.
 */
package com.garrilix.common.bean

data class ApplyWithdrawBean(
    var msg: String? = "",//申请成功，请稍后查收
    var is_success: String? = "",//是否成功申请提现
)
