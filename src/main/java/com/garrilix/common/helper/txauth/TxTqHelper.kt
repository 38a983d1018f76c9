/*
 * Drives a withdrawal through its gates: balance check, channel pick, WeChat or Alipay binding,
 * captcha or phone verification, and finally the withdraw request. startWithdraw and
 * withdrawBySelectType each stop at the first gate that is not met and report it through the
 * integer callback. When a binding or verification later succeeds, the matching handler flips the
 * flag on the held txInfo and re-runs whichever entry point withdrawType records, so the flow
 * resumes at the next gate. The host either assigns callback directly or calls setCallback to
 * translate the event codes into the Callback interface.
 */
package com.garrilix.common.helper.txauth

import android.app.Activity
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.garrilix.common.R
import com.garrilix.common.app.AppSettings
import com.garrilix.common.bean.AnswerTxInfoBean
import com.garrilix.common.bean.UserWithdrawResultBean
import com.garrilix.common.bean.WechatBean
import com.garrilix.common.dialog.CommonDialog
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.NetworkClient
import com.garrilix.common.network.ResultCallback
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaConfiguration
import com.netease.nis.captcha.CaptchaListener
import java.lang.ref.WeakReference
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.LoadingDialog
import unnamed.Logger
import unnamed.PageListener
import unnamed.RewardDialogHelper
import unnamed.TxAuthListener
import unnamed.UserManager
import unnamed.WechatAuthHelper

/**
 *  Note:
 *  - 提现辅助类（微信/支付宝/滑动验证/短信验证）
 */
class TxTqHelper() : BaseViewModel(), TxAuthListener, PageListener {

    /** 验证方式，为1时大额提现先弹出验证提示框 */
    private var verifyMode = 0
    private val logTag = "TxHelper"
    /**
     * The request being processed; each entry point stores it so the bind and verify handlers can
     * flip its flags and resume with the same object.
     */
    private var txInfo: AnswerTxInfoBean? = null
    /**
     * Held weakly so this helper does not keep the Activity alive; showVerifyDialog returns early
     * once the Activity is gone.
     */
    var activityRef: WeakReference<Activity>? = null
        private set
    private var wechatAuth: WechatAuthHelper? = null
    /**
     * Shown by startAlipayBind; it is constructed with this helper as its listener.
     */
    private var alipayAuth: LoadingDialog? = null
    /**
     * Created on the first startCaptcha call and reused for later ones.
     */
    private var captchaListener: CaptchaListener? = null
    /**
     * Decides which entry point the success handlers re-run: 0 restarts startWithdraw, 1 restarts
     * withdrawBySelectType.
     */
    private var withdrawType = 0            //0：startWithdraw 1：withdrawBySelectType

    /**
     * Receives (event code, payload) pairs as listed above startWithdraw; the default ignores them
     * all, so events sent before a host assigns it or calls setCallback are lost.
     */
    var callback: (Int, Any?) -> Unit = { t, v -> }
    /**
     * When true, an unbound channel raises event 4 for a prompt; when false, the WeChat or Alipay
     * authorization is launched at once.
     */
    private var needShowBindDialog = true        //是否需显示绑定提示弹框
    /**
     * HTML text shown in the large-amount verify dialog; a null value renders as empty text.
     */
    private var dialogMessage: String? = ""

    /**
     * The auth helpers are only built when the Activity is still reachable; with the no-argument
     * constructor wechatAuth and alipayAuth stay null, and calls through them do nothing.
     */
    constructor(activity: Activity) : this() {
        activityRef = WeakReference(activity)
        activityRef?.get()?.let { a ->
            YiDunAuthUtil.instance.init(a)
            wechatAuth = WechatAuthHelper(a, this)
            alipayAuth = LoadingDialog(a, this)
        }
    }

    fun getType() = withdrawType

    /**
     * Only startWithdraw reads this; withdrawBySelectType prompts for every large amount.
     */
    fun setVerifyMode(mode: Int) {
        this.verifyMode = mode
    }

    fun setDialogMessage(message: String?) {
        this.dialogMessage = message
    }

    /**
     *  UI event:
     *   - 0 - close
     *   - 1 - withdraw success  -- UserWithdrawResultBean
     *   - 2 - phone verify
     *   - 3 - phone verify fail
     *   - 4 - show bind dialog
     *   - 5 - alipay bind success
     *   - 6 - wechat bind success
     *   - 7 - verify captcha ok
     *   - 8 - phone verify ok
     *   - 9 - money > user_money
     *   - 10 - alipay not bound
     *   - 11 - wechat not bound
     *  Note:
     *  - 提现：
     *      1.提现金额是否大于用户余额 -yes--> 通知提现被拒绝
     *                  |
     *                 No
     *      2.判断提现渠道 --> 金额>=0.3 微信，否则支付宝
     *                  |
     *      3.渠道是否已经绑定 -no--> 通知未绑定
     *                  |
     *                 yes
     *      4.是否需要滑动验证 / 手机验证 -yes--> 验证（verifyMode为1且大额时先弹框提示）
     *                  |
     *                 No
     *      5.提交提现
     */
    fun startWithdraw(info: AnswerTxInfoBean?) {
        // Set before the null check, so the resume handlers target this flow even when info is
        // null.
        this.withdrawType = 0
        if (info == null) return
        this.txInfo = info
        // Example: money 5.0 against user_money 3.0 stops here with event 9, and nothing else
        // runs.
        if (info.money > info.user_money) {             // 提现余额不能大于用户总余额
            callback.invoke(9, info)                  //弹框提示用户提现被拒绝
            return
        }
        // The amount alone picks the channel: 0.5 gives txType 1 (WeChat) and 0.2 gives txType 2
        // (Alipay); an unbound channel ends here with 11 or 10.
        if (info.money >= 0.3) {
            info.txType = 1
            if (!info.bind_wx) {               // 微信渠道 & 微信未绑定
                callback.invoke(11, info)
                return
            }
        } else {
            info.txType = 2
            if (!info.bind_zfb) {               // 支付渠道 & 支付宝未绑定
                callback.invoke(10, info)
                return
            }
        }
        this.txInfo = info
        when (info.txType) {
            1 -> {          //微信渠道
                if (!info.bind_wx) {       //微信未绑定
                    if (needShowBindDialog) {
                        callback.invoke(4, info)    //弹框提示
                    } else {
                        startWechatAuth()                //直接拉取微信授权
                    }
                    return
                }
            }
            2 -> {          //支付宝渠道
                if (!info.bind_zfb) {                               //支付宝未绑定
                    if (needShowBindDialog) {
                        callback.invoke(4, info)    //弹框提示
                    } else {
                        startAlipayBind()               //直接拉取支付宝授权
                    }
                    return
                }
            }
        }
        // Captcha is checked before phone; validateCaptcha clears is_verify_captcha on success, so
        // the re-run skips this block and reaches the phone check.
        if (info.is_verify_captcha) {
            // is_big is nullable, so the prompt comes first only for an explicit true together
            // with verifyMode 1.
            if (verifyMode == 1 && info.is_big == true) {
                showVerifyDialog(2)
            } else {
                startCaptcha()
            }
            return
        }
        if (info.is_verify_phone) {
            if (verifyMode == 1 && info.is_big == true) {
                showVerifyDialog(1)
            } else {
                // Event 2 asks the host to start phone verification; onPhoneVerified later clears
                // is_verify_phone and re-enters.
                callback.invoke(2, null)
            }
            return
        }
        // Reached only when the balance, binding and both verification gates have passed.
        doWithdraw(info)
    }


    /**
     *  Note:
     *  - 提现选择框（按已选择的提现渠道）
     *      1.判断提现渠道 --> 微信 or 支付宝
     *                  |
     *      2.是否已经绑定 -no--> 弹框提示 微信/支付宝 未绑定 或直接拉取授权
     *                  |
     *                 yes
     *      3.是否需要滑动验证 / 手机验证 -yes--> 验证（大额时先弹框提示）
     *                  |
     *                 No
     *      4.doWithdraw
     */
    fun withdrawBySelectType(info: AnswerTxInfoBean?) {
        // Unlike startWithdraw, there is no balance check and txType is taken as already chosen by
        // the caller; a txType other than 1 or 2 skips the binding check.
        this.withdrawType = 1
        Log.e("zhangsan", "verifyAndWithdrawBySelectType")
        if (info == null) return
        this.txInfo = info

        when (info.txType) {
            1 -> {          //微信渠道
                if (!info.bind_wx) {       //微信未绑定
                    Log.e("zhangsan", "isNeedShowBindDialog:" + needShowBindDialog)
                    if (needShowBindDialog) {
                        callback.invoke(4, info)    //弹框提示
                    } else {
                        startWechatAuth()                //直接拉取微信授权
                    }
                    return
                }
            }
            2 -> {          //支付宝渠道
                if (!info.bind_zfb) {       //支付宝未绑定
                    if (needShowBindDialog) {
                        callback.invoke(4, info)    //弹框提示
                    } else {
                        startAlipayBind()               //直接拉取支付宝授权
                    }
                    return
                }
            }
        }
        if (info.is_verify_captcha) {
            // Here any large amount gets the prompt first, regardless of verifyMode.
            if (info.is_big == true) {
                showVerifyDialog(2)
            } else {
                startCaptcha()
            }
            return
        }
        if (info.is_verify_phone) {
            if (info.is_big == true) {
                showVerifyDialog(1)
            } else {
                callback.invoke(2, null)
            }
            return
        }
        doWithdraw(info)
    }

    /**提交验证码验证*/
    fun submitVerifyCode(code: String) {
        // Goes to wechatAuth, so it does nothing when the helper was built without an Activity.
        wechatAuth?.submitCode(code)
    }

    //--------------On Event----------------
    fun onPhoneVerified() {
        // Without a held txInfo nothing happens, not even event 8.
        txInfo?.run {
            is_verify_phone = false
            callback.invoke(8, null)
            if (withdrawType == 0) {
                startWithdraw(txInfo)
            } else {
                withdrawBySelectType(txInfo)
            }
        }
    }

    /**
     * Marks the request as WeChat-bound and re-runs the flow only when wechatAuth reports state 0;
     * event 6 is sent once inside and once after, so with a held txInfo the host receives it
     * twice.
     */
    override fun onWechatBound(info: WechatBean?) {
        txInfo?.run {
            bind_wx = true
            callback.invoke(6, null)
            if (wechatAuth?.state == 0) {
                if (withdrawType == 0) {
                    startWithdraw(txInfo)
                } else {
                    withdrawBySelectType(txInfo)
                }

            }
        }
        callback.invoke(6, null)
    }

    /**
     * Any bind failure shows a toast and closes with event 0; msg is not used.
     */
    override fun onWechatBindFailed(msg: String?) {
        ToastHelper.show("绑定失败，请稍后再试！")
        callback.invoke(0, null)
    }

    /**
     * Unlike the WeChat handler, the flow re-runs without a state check, and event 5 is sent only
     * after the re-run returns.
     */
    override fun onAlipayBound() {
        txInfo?.run {
            bind_zfb = true
            if (withdrawType == 0) {
                startWithdraw(txInfo)
            } else {
                withdrawBySelectType(txInfo)
            }
        }
        callback.invoke(5, null)
    }

    override fun onAlipayBindFailed(msg: String?) {
        ToastHelper.show("绑定失败，请稍后再试！")
        callback.invoke(0, null)
    }

    //--------------Private Method------------
    private fun verifyPhone(sign: String, token: String) {
        verifyPhoneAuth(sign, token)
    }

    /**
     * The sign and token arguments are ignored; only event 3 is emitted.
     */
    private fun notifyPhoneAuthFailed(sign: String, token: String) {
        callback.invoke(3, null)
    }

    /**
     * Type 2 leads to the slider captcha and any other value to event 2 for phone verification;
     * closing via the icon only dismisses the dialog, with no event.
     */
    private fun showVerifyDialog(type: Int) {
        val ctx = activityRef?.get() ?: return
        val builder = CommonDialog(ctx, true)
        builder.setCanceledOnTouchOutside(true)
        val view = View.inflate(ctx, R.layout.dialog_new_withdraw_verify, null)
        val mMsgTv = view.findViewById<TextView>(R.id.tv_msg)
        val verifyBtn = view.findViewById<Button>(R.id.verify_btn)
        val closeIv = view.findViewById<ImageView>(R.id.closeIv)
        mMsgTv.text =
            Html.fromHtml(dialogMessage ?: "", Html.FROM_HTML_MODE_COMPACT)
        verifyBtn.setOnClickListener {                   //前去验证
            builder.dismiss()
            //开始验证
            if (type == 2) {
                startCaptcha()
            } else {
                callback.invoke(2, null)
            }

        }
        closeIv.setOnClickListener {//取消
            builder.dismiss()
        }
        builder.setView(view)
        if (!builder.isShowing) builder.show()
    }

    private fun startCaptcha() {
        // The loading flag is set before any check, including when no captcha_id is present and
        // nothing is launched.
        AppSettings.instance.loading = true
        if (captchaListener == null) {
            captchaListener = object : CaptchaListener {
                override fun onReady() {
                    // 验证码组件初始化完成的事件回调
                    Logger.d(logTag, "YiDunVerify onReady")
                }

                override fun onValidate(
                    result: String, validate: String, message: String
                ) {
                    Logger.d(
                        logTag, "YiDunVerify result = $result validate = $validate msg = $message"
                    )
                    // 验证结果回调，validate 为发起二次校验所需的票据
                    if (!TextUtils.isEmpty(validate)) {
                        Logger.d(logTag, "YiDunVerify 验证成功 ")
                        val captchaId = txInfo?.captcha_id ?: ""
                        // A non-empty validate ticket goes to the server for the second check; an
                        // empty one is reported via reportYiDunVerifyError.
                        validateCaptcha(validate, captchaId)
                    } else {
                        Logger.d(logTag, "YiDunVerify 验证失败 ")
                        reportYiDunVerifyError()
                    }
                }

                // Errors are only logged, and no event is sent to the host.
                override fun onError(code: Int, msg: String) {
                    Logger.d(logTag, "YiDunVerify code = $code msg = $msg")
                }

                override fun onClose(closeType: Captcha.CloseType) {
                    when (closeType) {
                        // Only a user close ends the flow with event 0; success and tip closes are
                        // just logged, and the success path continues through validateCaptcha.
                        Captcha.CloseType.USER_CLOSE -> {
                            Logger.d(logTag, "YiDunVerify onClose 用户关闭验证码 ")
                            callback.invoke(0, null)
                        }
                        Captcha.CloseType.VERIFY_SUCCESS_CLOSE -> {
                            Logger.d(logTag, "YiDunVerify onClose 校验通过，流程自动关闭 ")
                        }
                        Captcha.CloseType.TIP_CLOSE -> {
                            Logger.d(logTag, "YiDunVerify onClose loading关闭")
                        }
                        else->{}
                    }
                }
            }
        }
        // No captcha is launched when captcha_id is null or empty.
        if (!TextUtils.isEmpty(txInfo?.captcha_id)) {
            val captchaId = txInfo?.captcha_id ?: ""
            // The mode string is compared with the enum's name: a verify_mode of MODE_CAPTCHA
            // selects the visible captcha, and any other value or null selects the no-sense mode.
            val isModeCaptcha = CaptchaConfiguration.ModeType.MODE_CAPTCHA
                .toString() == txInfo?.verify_mode
            Logger.d(
                logTag, "YiDunVerify captchaId = $captchaId isModeCaptcha = $isModeCaptcha"
            )
            val config = CaptchaConfiguration.Builder().captchaId(captchaId)
                .mode(if (isModeCaptcha) CaptchaConfiguration.ModeType.MODE_CAPTCHA else CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE)
                .listener(captchaListener).timeout(10000)
                .debug(AppSettings.instance.isDebug).build(activityRef?.get())
            // The shared Captcha instance is initialized again with this config on every call.
            Captcha.getInstance().init(config).validate()
        }
    }

    /**
     * 二次验证
     */
    fun validateCaptcha(validate: String,captcha_id: String) {
        // On a true result the captcha flag is cleared, event 7 is sent and the recorded flow
        // re-runs; a false or null result and a failed request both show an error and close with
        // event 0.
        NetworkClient.request(this).yiDunVerify(
            UserManager.getInstance().uid,
            validate,
            captcha_id,
            ResultCallback(onSuccess = {
                if (it != null && it.isResult) {
                    this.txInfo?.run {
                        is_verify_captcha = false
                        callback.invoke(7, null)
                        if(getType() == 0) {
                            startWithdraw(txInfo)
                        }else {
                            withdrawBySelectType(txInfo)
                        }
                    }
                } else {
                    RewardDialogHelper.showError("验证失败，请重新验证!")
                    callback.invoke(0, null)
                }
            }, onFail = {
                RewardDialogHelper.showError("验证失败，请重新验证!")
                callback.invoke(0, null)
            })
        )
    }

    fun startYiDunPhoneAuth() {
        // The callback is replaced on every call, so only the latest start's result is handled;
        // sign and token must both be non-empty to proceed, otherwise event 3 is sent.
        YiDunAuthUtil.instance.setCallback { sign, token ->
            if (sign.isNotEmpty() && token.isNotEmpty()) {
                verifyPhone(sign, token)
            } else {
                notifyPhoneAuthFailed("", "")
            }
        }
        YiDunAuthUtil.instance.start()
    }

    /**
     * 滑动验证错误上报
     */
    fun reportYiDunVerifyError() {
        // When the server reports that the verify limit is used up, the flow closes with event 0
        // and the captcha is destroyed, with any failure from destroy only printed; a returned
        // message is shown either way.
        NetworkClient.request(this).reportVerifyError(
            UserManager.getInstance().uid, ResultCallback(onSuccess = {
                if (it != null) {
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
            }, onFail = {
                ToastHelper.show(it.errMsg)
            })
        )
    }

    /**
     * 提交提现
     */
    fun doWithdraw(info: AnswerTxInfoBean?) {
        // The third argument is always "2"; money and txType are sent as strings, so money 0.5
        // goes out as "0.5".
        NetworkClient.request(this).withdraw(
            info?.withdraw_id,
            info?.money.toString(),
            "2",
            info?.type ?: "",
            info?.txType.toString(),
            ResultCallback(onSuccess = {
                it?.run {
                    // The result's txType is overwritten with the request's channel, defaulting to
                    // 1 when info is null, so the event 1 payload carries the channel used.
                    txType = info?.txType ?: 1
                }
                 callback.invoke(1, it)
            }, onFail = {
                ToastHelper.show(it.errMsg)
            })
        )
    }

    /**
     * 提交二次校验
     */
    fun verifyPhoneAuth(sign: String, token: String) {
        // Success re-enters through onPhoneVerified; on failure YiDunAuthUtil is initialized again
        // with the current Activity before event 0 is sent.
        NetworkClient.request(this).phoneAuth(
            UserManager.getInstance().uid,
            sign,
            token,
            ResultCallback(onSuccess = {
                onPhoneVerified()
            }, onFail = {
                RewardDialogHelper.showError("验证失败，请重新验证!")
                activityRef?.get()?.run {
                    YiDunAuthUtil.instance.init(this)
                }
                callback.invoke(0, null)
            })
        )
    }

    fun setNeedShowBindDialogFlag(flag: Boolean) {
        this.needShowBindDialog = flag
    }
    fun startWechatAuth() {
        // Each launcher sets the global loading flag before delegating; startWechatAuth and
        // startWechatBind differ only in which wechatAuth method they call.
        AppSettings.instance.loading = true
        wechatAuth?.authWechat("TxHelper")
    }

    fun startAlipayBind() {
        AppSettings.instance.loading = true
        alipayAuth?.show()
    }

    fun startWechatBind() {
        AppSettings.instance.loading = true
        wechatAuth?.bindWechat("TxHelper")
    }

    /** The win-cash tab's callbacks: a paid withdraw (1), a refused one (9), phone auth to open (2, the phone check asked for). */
    interface Callback {
        fun onWithdrawSuccess(result: UserWithdrawResultBean)
        fun onWithdrawFail(info: AnswerTxInfoBean?)
        fun onRequestPermission()
    }

    /**
     * Replaces any earlier callback; codes other than 1, 2, 9, 10 and 11 are dropped, and event 1
     * must carry a UserWithdrawResultBean or the cast throws.
     */
    fun setCallback(cb: Callback) {
        callback = { which, bean ->
            when (which) {
                1 -> cb.onWithdrawSuccess(bean as UserWithdrawResultBean)
                // refused (9), or the channel the amount goes to is not bound (10 Alipay, 11 WeChat)
                9, 10, 11 -> cb.onWithdrawFail(bean as AnswerTxInfoBean?)
                2 -> cb.onRequestPermission()
            }
        }
    }
}
