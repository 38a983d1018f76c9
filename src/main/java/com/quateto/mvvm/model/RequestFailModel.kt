/*
 * Mutable data holder for a failed request: whether the server failed, its code and message.
 */
package com.quateto.mvvm.model

data class RequestFailModel(
    var serverError: Boolean = false, //是否服务器错误
    var errCode: Int = 0, //错误码
    var errMsg: String = "" //错误信息
)
