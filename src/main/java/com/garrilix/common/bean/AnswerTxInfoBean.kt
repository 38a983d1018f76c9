package com.garrilix.common.bean

/**
 * 提现弹框信息
 */
data class AnswerTxInfoBean(
    var withdraw_id: String = "",//提现id
    var captcha_id: String = "",//激励ID
    var flag: String = "",//optional-分享免广告
    var is_verify_captcha: Boolean = false,//是否需要验证码
    var is_verify_phone: Boolean = false,//是否需要手机验证码
    var bind_zfb: Boolean = false,//是否绑定支付宝
    var bind_wx: Boolean = false,//是否绑定微信
    var money: Float = 0f,//提现金额
    var user_money: Float = 0f,//余额
    var type: String = "",//微信弹框 weixin
    var verify_mode: String = "",//验证方式 blend-混合验证 ai-智能验证
    var winning_probability_ad: String = "",//激励id
    var x_time: Int = 0,//是否需要直播教程
    var txType: Int = 0, //1.转账提现  2.微信提现
    var withdrawTips: String = "", //微信提现
    var withdrawTips2: String = "", //微信提现
    var is_big: Boolean? = false, // 是否开放至尊VIP提现
)
