/*
 * Drives a withdrawal from the user's choice through to the server's answer, publishing each step
 * as LiveData or as an integer code on `callback`. A withdrawal goes through four gates in order:
 * binding the chosen channel, a captcha, a phone check, and then a two-phase server request. Each
 * gate that passes clears its own flag on the shared `withdrawInfo` and calls `verifyAndWithdraw`
 * again, so the chain restarts until no gate stops it. `attach` has to run first: it registers for
 * EventBus and builds the helpers, and their results come back through the listener overrides and
 * the `@Subscribe` handlers.
 */
package com.common.withdraw.tixian

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.garrilix.common.app.AppSettings
import com.garrilix.common.bean.WechatBean
import com.garrilix.common.event.WxAuthEvent
import com.garrilix.common.event.UserVerifyEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.helper.txauth.MessageAuthActivity
import com.garrilix.common.helper.txauth.YiDunAuthUtil
import com.garrilix.common.network.NetworkClient
import com.garrilix.common.network.ResultCallback
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaConfiguration
import com.netease.nis.captcha.CaptchaListener

import java.lang.ref.WeakReference

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.ActivityChecker
import unnamed.LoadingDialog
import unnamed.Logger
import unnamed.PageListener
import unnamed.RewardDialogHelper
import unnamed.TxAuthListener
import unnamed.UserManager
import unnamed.WechatAuthHelper

/**
 * The `WechatAuthHelper` and `LoadingDialog` built in `attach` get this instance as their
 * listener, so their bind results arrive in the `on…Bound` and `on…BindFailed` overrides below.
 */
open class WithdrawViewModel : BaseViewModel(), TxAuthListener, PageListener {
    private val tag = "WithdrawViewModel"
    /**
     * Holds the bean for the withdrawal in progress. The gates change its flags in place, and each
     * re-entry into `verifyAndWithdraw` reads those changes.
     */
    var withdrawInfo: WithdrawInfoBean? = null
        private set
    /**
     * Takes a step code and an optional payload. The shown code only ever passes null, with codes
     * 0, 5, 6, 7, 8 and 9.
     */
    var callback: (Int, Any?) -> Unit = { _, _ -> }
    //提现请求阶段：1 首次请求，2 再次请求
    var state = 1
    private var wechatHelper: WechatAuthHelper? = null
    private var alipayHelper: LoadingDialog? = null
    var activity: Activity? = null
        private set
    val bindTypeLiveData = MutableLiveData<Int>()
    val verifyPhoneLiveData = MutableLiveData<Boolean>()
    val withdrawInfoLiveData = MutableLiveData<WithdrawInfoBean>()
    val txTypeLiveData = MutableLiveData<Int>()
    //余额不足
   val balanceInsufficientLiveData = MutableLiveData<Boolean>()
    //提现前需要看视频
    val needVideoLiveData = MutableLiveData<Boolean>()
    /**
     * Set only in `startMessageAuth`. `onUserVerityEvent` acts on an event only when this matches
     * the runtime class name.
     */
    private var authPosition: String = ""

    /**
     * Built on the first `showCaptcha` call and reused on later calls.
     */
    private var captchaListener: CaptchaListener? = null
    /**
     * The captcha builder reads the activity through this weak reference, while `activity` keeps a
     * strong one until `onCleared`.
     */
    private var activityRef: WeakReference<Activity>? = null

    var sceneType = 0
        private set
    private var useLiveData = true//true：本界面处理数据，false：其他界面处理数据

    /**
     * Runs in two phases that share `state`. A call with `state` 1 moves it to 2, then either
     * stops for a video or calls itself again. A call with `state` 2 publishes the result.
     */
    @SuppressLint("NullSafeMutableLiveData")
    fun requestWithdraw(buyMoneyInfo: WithdrawInfoBean?) {
        NetworkClient
            .request(this)
            .withdraw(buyMoneyInfo?.withdraw_id,
                buyMoneyInfo?.money.toString(),
                state.toString(),
                buyMoneyInfo?.type ?: "",
                buyMoneyInfo?.txType.toString(),
                ResultCallback({
                    if (state == 1) {
                        state = 2

                        Log.e("devuser","isNeedWithdrawVideo:" + buyMoneyInfo?.isNeedWithdrawVideo)
                        // When a video is required, the flow stops here with `state` already 2, so
                        // the next call to this method sends the second phase.
                        if (buyMoneyInfo != null && buyMoneyInfo.isNeedWithdrawVideo) {
                            this.needVideoLiveData.setValue(true)
                        } else {
                            requestWithdraw(buyMoneyInfo)
                        }
                    } else {
                        // Second phase: the tips from the response are copied onto the caller's
                        // bean, and that bean is posted to `withdrawInfoLiveData`.
                        callback.invoke(9, null)
                        it?.txType = buyMoneyInfo?.txType ?: 1
                        buyMoneyInfo?.tips = it?.withdraw_tips2!!
                        buyMoneyInfo?.answerTips = it?.withdraw_tips!!
                        this@WithdrawViewModel.withdrawInfoLiveData.setValue(buyMoneyInfo!!)
                    }
                }, {
                    // On failure `state` is left as it is, so the next call repeats the same
                    // phase.
                    ToastHelper.show(it.errMsg)
                }))
    }

    /**
     * Resetting `state` to 1 makes every re-entry from a passed gate start the server request at
     * its first phase.
     */
    fun verifyAndWithdraw(withdrawBean: WithdrawInfoBean?,sceneParam:Int = 0){
        state = 1
        this.sceneType = sceneParam
        withdrawBean ?: return
        // If the amount is above `user_money`, only `balanceInsufficientLiveData` fires, and no
        // channel or gate is checked.
        if (withdrawBean.money > withdrawBean.user_money) {
            balanceInsufficientLiveData.value = true
            return
        }
        //微信优先
        if (withdrawBean.money >= 0.3) {
            if (withdrawBean.bind_zfb && !withdrawBean.bind_wx) {
                withdrawBean.txType = 2
            } else {
                withdrawBean.txType = 1
            }
        } else {
            //提现小于3毛，支付宝提现
            withdrawBean.txType = 2
        }

        this.withdrawInfo = withdrawBean
        // If the chosen channel is not bound, the flow stops. It either asks the screen to bind
        // through `bindTypeLiveData` or starts the bind flow directly, and the bound callback then
        // re-enters this method.
        when (withdrawInfo!!.txType) {
            1 -> {
                if (!withdrawInfo!!.bind_wx) {
                    if (useLiveData) {
                        bindTypeLiveData.setValue(withdrawInfo!!.txType)
                    } else {
                        bindWechat()
                    }
                    return
                }
            }
            2 -> {
                if (!withdrawInfo!!.bind_zfb) {
                    if (useLiveData) {
                        bindTypeLiveData.setValue(withdrawInfo!!.txType)
                    } else {
                        bindAlipay()
                    }
                    return
                }
            }
        }
        // The captcha is checked before the phone. `verifyCaptchaRequest` clears
        // `is_verify_captcha` before re-entering, so the phone check runs on the next pass.
        if (withdrawInfo!!.is_verify_captcha) {
            showCaptcha()
            return
        }
        if (withdrawInfo!!.is_verify_phone) {
            verifyPhoneLiveData.setValue(true)
            return
        }
        requestWithdraw(withdrawInfo)
    }

    /**
     * Same gate chain as `verifyAndWithdraw`, but it keeps the caller's `txType` and skips the
     * balance check. Gates that pass re-enter `verifyAndWithdraw`, which runs both of them.
     */
    fun verifyAndWithdrawBySelectType(withdrawBean: WithdrawInfoBean?,sceneParam:Int = 0){
        state = 1
        this.sceneType = sceneParam
        withdrawBean ?: return

        this.withdrawInfo = withdrawBean
        when (withdrawInfo!!.txType) {
            1 -> {
                if (!withdrawInfo!!.bind_wx) {
                    if (useLiveData) {
                        bindTypeLiveData.setValue(withdrawInfo!!.txType)
                    } else {
                        bindWechat()
                    }
                    return
                }
            }
            2 -> {
                if (!withdrawInfo!!.bind_zfb) {
                    if (useLiveData) {
                        bindTypeLiveData.setValue(withdrawInfo!!.txType)
                    } else {
                        bindAlipay()
                    }
                    return
                }
            }
        }
        if (withdrawInfo!!.is_verify_captcha) {
            showCaptcha()
            return
        }
        if (withdrawInfo!!.is_verify_phone) {
            verifyPhoneLiveData.setValue(true)
            return
        }
        requestWithdraw(withdrawInfo)
    }

    fun continueAfterPhoneVerify() {
        withdrawInfo?.let {
            // Clearing the flag lets the re-entry get past the phone gate and reach
            // `requestWithdraw`.
            withdrawInfo?.is_verify_phone = false
            callback.invoke(8, null)
            verifyAndWithdraw(withdrawInfo)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Balances the registration in `attach`.
        EventBus.getDefault().unregister(this)
        activity = null
    }

    fun attach(activity: Activity) {
        this.activity = activity
        activityRef = WeakReference(activity)
        // The `isRegistered` guard matters because EventBus throws if the same subscriber is
        // registered twice, and `attach` may run more than once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // The helpers stay null until this block runs. Until then `bindWechat`, `bindAlipay` and
        // `handleWechatCode` do nothing.
        activityRef?.get()?.let {
            YiDunAuthUtil.getInstance().init(it)
            wechatHelper = WechatAuthHelper(it, this)
            alipayHelper = LoadingDialog(it, this)
        }
    }

    /**
     * Marks the channel as bound and re-enters the chain. Code 5 is sent even when no withdrawal
     * is pending.
     */
    override fun onAlipayBound() {
        withdrawInfo?.let {
            withdrawInfo!!.bind_zfb = true
            txTypeLiveData.setValue(withdrawInfo!!.txType)
            verifyAndWithdraw(withdrawInfo)
        }
        callback.invoke(5, null)
    }

    override fun onAlipayBindFailed(errorMsg: String?) {
        ToastHelper.show("绑定失败，请稍后再试！")
        callback.invoke(0, null)
    }

    override fun onWechatBound(wechatBean: WechatBean?) {
        withdrawInfo?.let {
            withdrawInfo!!.bind_wx = true
            txTypeLiveData.setValue(withdrawInfo!!.txType)
            // Re-enters the chain only when the helper's `state` is 0. Otherwise only the flag and
            // `txTypeLiveData` are updated.
            if (wechatHelper?.state == 0) {
                verifyAndWithdraw(withdrawInfo)
            }
        }
        Log.e("devuser", "微信登录成功--")
        callback.invoke(6, null)
    }

    override fun onWechatBindFailed(errorMsg: String?) {
        ToastHelper.show("绑定失败，请稍后再试！")
        callback.invoke(0, null)
    }

    /**
     * Passes the code from `onBindWxEvent` to the helper, which reports back through
     * `onWechatBound` or `onWechatBindFailed`.
     */
    fun handleWechatCode(code: String) {
        wechatHelper?.submitCode(code)
    }

    private fun showCaptcha() {
        AppSettings.instance.loading = true
        if (captchaListener == null) {
            captchaListener = object : CaptchaListener {
                override fun onClose(closeType: Captcha.CloseType) {
                    when (closeType) {
                        //用户关闭验证码
                        Captcha.CloseType.USER_CLOSE -> {
                            Logger.d(tag, "YiDunVerify onClose 用户关闭验证码 ")
                            // Closing by the user ends the flow with code 0. The other close types
                            // only log, because success continues through `onValidate`.
                            callback.invoke(0, null)
                        }
                        //验证成功自动关闭
                        Captcha.CloseType.VERIFY_SUCCESS_CLOSE -> {
                            Logger.d(tag, "YiDunVerify onClose 校验通过，流程自动关闭 ")
                        }
                        Captcha.CloseType.TIP_CLOSE -> {
                            Logger.d(tag, "YiDunVerify onClose loading关闭")
                        }
                    }
                }

                override fun onError(code: Int, msg: String) {
                    Logger.d(tag, "YiDunVerify code = $code msg = $msg")
                }

                override fun onReady() {
                    Logger.d(tag, "YiDunVerify onReady")
                }

                override fun onValidate(result: String, validate: String, msg: String) {
                    Logger.d(tag, "YiDunVerify result = $result validate = $validate msg = $msg")
                    // A non-empty `validate` token goes to the server for checking. An empty one
                    // is reported as a verify error.
                    if (!TextUtils.isEmpty(validate)) {
                        Logger.d(tag, "YiDunVerify 验证成功 ")
                        verifyCaptchaRequest(validate, withdrawInfo?.captcha_id ?: "")
                    } else {
                        Logger.d(tag, "YiDunVerify 验证失败 ")
                        reportYiDunVerifyError()
                    }
                }
            }
        }
        // With an empty `captcha_id` no captcha is shown, so the withdrawal waits without a
        // callback.
        if (!TextUtils.isEmpty(withdrawInfo?.captcha_id)) {
            val captchaId =withdrawInfo?.captcha_id?:""
            val modeName =CaptchaConfiguration.ModeType.MODE_CAPTCHA.toString()
            // Uses `MODE_CAPTCHA` only when `verify_mode` equals that enum's string form. Any
            // other value, null included, selects `MODE_INTELLIGENT_NO_SENSE`.
            val isModeCaptcha = modeName == withdrawInfo?.verify_mode
            val mode = if (isModeCaptcha) CaptchaConfiguration.ModeType.MODE_CAPTCHA else CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE
            Logger.d(tag, "YiDunVerify captchaId = $captchaId isModeCaptcha = $isModeCaptcha")
            val conf: CaptchaConfiguration = CaptchaConfiguration.Builder()
                .captchaId(captchaId)
                .mode(mode)
                .listener(captchaListener)
                .timeout(10000)
                .debug(AppSettings.instance.isDebug)
                .build(activityRef?.get())
            Captcha.getInstance().init(conf).validate()
        }
    }

    /**
     * 根据响应提示进入相应验证界面
     */
    fun startYiDunPhoneVerify() {
        // When both one-pass tokens are present, the server verifies the phone. Otherwise the
        // message auth screen opens.
        YiDunAuthUtil.getInstance().start { onePass, oAuth ->
            if (onePass.isNotEmpty() && oAuth.isNotEmpty()) {
                startPhoneAuth(onePass, oAuth)
            } else {
                startMessageAuth("", "")
            }
        }
        YiDunAuthUtil.getInstance().close()
    }

    private fun startPhoneAuth(onePass: String, oAuth: String) {
        requestPhoneAuth(onePass, oAuth)
    }

    /**
     * 请求易盾验证接口
     */
    fun verifyCaptchaRequest(validate: String, captcha_id: String) {
        NetworkClient
            .request(this)
            .verifyCaptcha(UserManager.getInstance().getToken(),
                validate,
                captcha_id,
                ResultCallback({
                    // Only a result with `isResult` true clears the captcha flag and continues. A
                    // null or false result is handled like a failed request.
                    if (null != it && it.isResult) {
                        withdrawInfo?.let {
                            withdrawInfo!!.is_verify_captcha = false
                            //继续提现
                            callback.invoke(7, null)
                            verifyAndWithdraw(withdrawInfo)
                        }
                    } else {
                        RewardDialogHelper.showError("验证失败，请重新验证!")
                        callback.invoke(0, null)
                    }
                }) {
                    RewardDialogHelper.showError("验证失败，请重新验证!")
                    callback.invoke(0, null)
                })
    }

    fun requestPhoneAuth(onePass: String?, oAuth: String?) {
        NetworkClient
            .request(this)
            .phoneAuth(UserManager.getInstance().getToken(),
                onePass,
                oAuth,
                ResultCallback({
                    // Any successful response continues the chain without its payload being
                    // inspected.
                    continueAfterPhoneVerify()
                }) {
                    RewardDialogHelper.showError("验证失败，请重新验证!")
                    callback.invoke(0, null)
                })
    }

    /**
     * 联网点验证上报
     */
    fun reportYiDunVerifyError() {
        NetworkClient
            .request(this)
            .reportYiDunError(UserManager.getInstance().getToken(),
                ResultCallback({
                    it?.let {
                        // `isCaptchaVerifyOut` ends the flow with code 0 and destroys the captcha
                        // instance. The text is shown whenever it is non-empty, whichever way that
                        // flag is set.
                        if (it.isCaptchaVerifyOut) {
                            callback.invoke(0, null)
                            try {
                                Captcha.getInstance().destroy()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        if (!it.captchaVerifyOutText.isNullOrEmpty()) {
                            RewardDialogHelper.showError(it.captchaVerifyOutText)
                        }
                    }
                }) {
                    ToastHelper.show(it.errMsg)
                })
    }

    /**
     * 用户验证成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserVerityEvent(event: UserVerifyEvent?) {
        Log.e(tag, "认证成功--authPosition:$authPosition")
        // The match on `authPosition` ignores verify events that a different screen class started.
        if (null != event && authPosition == javaClass.simpleName){
            continueAfterPhoneVerify()
        }
    }

    /**
     * 微信绑定成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onBindWxEvent(wxAuthEvent: WxAuthEvent?) {
        Log.e(tag, "绑定微信成功--simpleName:" + javaClass.simpleName)
        // The position passed to the helper in `bindWechat` or `cancelWithdraw` is the runtime
        // class name, so only the same class accepts the returned code.
        if (null != wxAuthEvent && !TextUtils.isEmpty(wxAuthEvent.code) && TextUtils.equals(
                javaClass.simpleName,
                wxAuthEvent.position)
        ) {
            handleWechatCode(wxAuthEvent.code)
        }
    }

    /**
     * 是否进入验证界面
     */
    private fun startMessageAuth(onePass: String, oAuth: String) {
        if (ActivityChecker.isAlive(activity)) {
            var intent = Intent(activity, MessageAuthActivity::class.java)
            // Records the runtime class name so that the later `UserVerifyEvent` is accepted by
            // `onUserVerityEvent`.
            authPosition = javaClass.simpleName
            intent.putExtra("position", 0)
            activity?.startActivity(intent)
        }
    }

    fun cancelWithdraw(){
        // With `withdrawInfo` null, a later `onWechatBound` only sends code 6 and does not
        // re-enter the chain.
        withdrawInfo = null
        AppSettings.instance.loading = true
        wechatHelper?.bindWechat(javaClass.simpleName)
    }


    fun bindWechat() {
        AppSettings.instance.loading = true
        wechatHelper?.authWechat(javaClass.simpleName)
    }

    fun bindAlipay() {
        AppSettings.instance.loading = true
        // `alipayHelper` reports back through `onAlipayBound` or `onAlipayBindFailed`.
        alipayHelper?.show()
    }
}
