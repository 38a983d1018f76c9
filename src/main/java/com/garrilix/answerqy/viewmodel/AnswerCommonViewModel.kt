/*
 * Holds the LiveData behind the answer screens' phone, withdrawal, signup, round-closing and
 * result requests, together with the calls that fill them. Each request method calls one
 * NetworkClient API and writes the outcome into its own LiveData, which the UI reads through a
 * getter and observes. On failure, Boolean results become false and bean results become null, so
 * observers must handle null. Signing up goes through requestSignup, which raises isEnrolling
 * before the call; the signup success callback lowers it again.
 */
package com.garrilix.answerqy.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.AnswerNewQYResultBean
import com.garrilix.common.bean.SendCodeBean
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.NetworkClient
import com.garrilix.common.network.ResultCallback
import com.garrilix.common.network.SuccessCallback
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class AnswerCommonViewModel : BaseViewModel() {


    private val sendCodeLiveData: MutableLiveData<SendCodeBean> = MutableLiveData()
    private val bindMobileResult: MutableLiveData<Boolean> = MutableLiveData()//绑定手机
    private val applyWithdrawResult: MutableLiveData<Boolean> = MutableLiveData()//提现结果
    private val toggleLiveData: MutableLiveData<Boolean> = MutableLiveData()
    private val signupFlagResult: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Starts at false, unlike the other fields, so an observer attached before any close request
     * receives false rather than nothing.
     */
    private val closeWinResult: MutableLiveData<Boolean> = MutableLiveData(false)
    private val answerMessage: MutableLiveData<String> = MutableLiveData()
    private val messageLiveData: MutableLiveData<String> =
        MutableLiveData()
    private val signupStatus: MutableLiveData<String> = MutableLiveData()  // 报名活动状态
    private val answerResult: MutableLiveData<AnswerNewQYResultBean> = MutableLiveData()  // 猜题结果

    // 请求猜题结果
    fun requestAnswerResult() {
        // A failed request posts null, so observers of answerResult must treat null as the error
        // case.
        NetworkClient.api(this).answerResult(ResultCallback({
            answerResult.value = it
        }, {
            answerResult.value = null
        }))
    }

    fun getSendCodeLiveData(): MutableLiveData<SendCodeBean> {
        return sendCodeLiveData
    }


    fun getSignupStatus(): MutableLiveData<String> {
        return signupStatus
    }

    fun requestCloseWinAnswer() {
        NetworkClient.api(this).closeWinAnswer(ResultCallback({
            closeWinResult.value = true
        }, { closeWinResult.value = false }))
    }

    fun getApplyWithdrawResult(): MutableLiveData<Boolean> {
        return applyWithdrawResult
    }


    fun getAnswerResult(): MutableLiveData<AnswerNewQYResultBean> {
        return answerResult
    }

    fun getBindMobileResult(): MutableLiveData<Boolean> {
        return bindMobileResult
    }

    fun requestSendVerifyCode(phone: String) {
        NetworkClient.api(this).sendVerifyCode(phone, ResultCallback({
            sendCodeLiveData.value = it
        }, {
            sendCodeLiveData.value = null
        }))
    }

    /**
     * Only whether the request succeeded is kept; the reply body is discarded and any failure
     * becomes false.
     */
    fun requestApplyWithdraw(phone: String, pay_type: String) {
        NetworkClient.api(this).applyWithdraw(phone, pay_type, ResultCallback({
            applyWithdrawResult.value = true
        }, {
            applyWithdrawResult.value = false
        }))
    }

    fun requestBindMobile(phone: String, yzm: String) {
        NetworkClient.api(this).bindMobile(phone, yzm, ResultCallback({
            bindMobileResult.value = true
        }, {
            bindMobileResult.value = false

        }))
    }

    fun getCloseWinResult(): MutableLiveData<Boolean> {
        return closeWinResult
    }

    fun getMessageLiveData(): MutableLiveData<String> {
        return messageLiveData
    }

    fun getAnswerMessage(): MutableLiveData<String> {
        return answerMessage
    }


    fun getSignupFlagResult(): MutableLiveData<Boolean> {
        return signupFlagResult
    }

    fun getToggleLiveData(): MutableLiveData<Boolean> {
        return toggleLiveData
    }
    fun requestSignupActivity() {
        // Only a success handler is passed, so isEnrolling and signupStatus change only when this
        // callback runs.
        NetworkClient.api(this).signupActivity(SuccessCallback {
            isEnrolling.value = false
            // The status falls back to "0" when the reply or its bm_is_success is null. For
            // example, bm_is_success "0" stores "0" and toasts the server msg, or "报名失败" when msg
            // is empty; "1" stores "1" and shows the success toast.
            getSignupStatus().value = it?.bm_is_success ?: "0"
            if (it?.bm_is_success == "0") {
                ToastHelper.showToast(if (!TextUtils.isEmpty(it.msg)) it.msg else "报名失败")
            } else {
                ToastHelper.showToast("报名成功！\n请在7天内完成答题任务")
            }
        })
    }


    // 报名请求进行中
    val isEnrolling: MutableLiveData<Boolean> = MutableLiveData(false)

    // 闯关结果
    fun requestChallengeResult() = requestAnswerResult()

    // 报名参加闯关
    fun requestSignup() {
        // Set before the request starts so the flag is already true while the call is in flight;
        // requestSignupActivity sets it back to false.
        isEnrolling.value = true
        requestSignupActivity()
    }

    // 结束本轮闯关，进入下一轮
    fun requestNextChallenge() = requestCloseWinAnswer()
}
