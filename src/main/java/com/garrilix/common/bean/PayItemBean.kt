package com.garrilix.common.bean

/**
 * One pay channel of the wallet page: payType 2 Alipay, 1 WeChat; its icons (the big one for the
 * list, the small one beside the account line), whether it is the checked one, whether the user
 * has bound it and under which name.
 */
class PayItemBean(
    var payType: Int,
    var title: String,
    var check: Boolean,
    var icon: Int,
    var miniIcon: Int,
    var bind: Boolean,
    var nickName: String?
)
