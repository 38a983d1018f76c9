/*
 * Runs the sign-in screen's network calls and publishes each result in its own LiveData. Each
 * request method calls NetworkClient and posts the response body on success. On failure it posts
 * null, or false for phone auth, so observers treat null as failure. The four requests share no
 * state and can be called in any order.
 */
package com.quateto.signin

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.SignInResultBean
import com.garrilix.common.bean.YiDunVerifyBean
import com.garrilix.common.bean.YiDunVerifyErrorBean
import com.garrilix.common.network.NetworkClient
import com.garrilix.common.network.ResultCallback
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.UserManager

class SignInViewModel : BaseViewModel() {

    /**
     * The setter is private, so observers can't swap the LiveData instance, although they can
     * still post values to it.
     */
    var signInResult = MutableLiveData<SignInResultBean?>()
        private set
    /**
     * Only success or failure is kept; the phone auth response body is discarded.
     */
    val phoneAuthResult = MutableLiveData<Boolean>()
    val yiDunVerifyResult = MutableLiveData<YiDunVerifyBean?>()
    val verifyErrorResult = MutableLiveData<YiDunVerifyErrorBean?>()

    /**
     * Sends the current user id with the captcha validate token and captcha id.
     */
    fun requestYiDunVerify(validate: String, captcha_id: String) {
        NetworkClient.create(this).verifyYiDun(
            UserManager.getInstance().userId, validate, captcha_id, ResultCallback({
                yiDunVerifyResult.value = it
            }, {
                yiDunVerifyResult.value = null
            })
        )

    }

    fun reportYiDunVerifyError() {
        NetworkClient.create(this).reportYiDunError(
            UserManager.getInstance().userId, ResultCallback({
                verifyErrorResult.value = it
            }, {
                verifyErrorResult.value = null
            })
        )
    }

    /**
     * All five arguments are passed to answerSignIn unchanged and in the same order.
     */
    fun requestAnswerSignIn(type: String, money: String, withdraw_id: String, pay_type: String, prepay: String) {
        NetworkClient.create(this).answerSignIn(
            type, money, withdraw_id, pay_type, prepay, ResultCallback({
                signInResult.value = it
            }, {
                signInResult.value = null
            })
        )
    }

    fun requestYiDunPhoneAuth(token: String, accessToken: String) {
        NetworkClient.create(this).yiDunPhoneAuth(token, accessToken, ResultCallback({
            phoneAuthResult.value = true
        }, {
            phoneAuthResult.value = false
        })
        )
    }
}
