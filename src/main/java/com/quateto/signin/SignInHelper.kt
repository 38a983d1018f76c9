/*
 * Drives the daily sign-in reward flow: it shows the sign-in dialog, then takes the chosen day's
 * reward through Alipay binding, phone-number verification, an optional YiDun captcha and two
 * sign-in requests, and ends with the withdraw-success and calendar-reminder steps. A process-wide
 * singleton holds the current host activity or fragment, the selected DailyGold and a caller
 * callback. It shares one SignInViewModel whose LiveData results are observed again each time the
 * host changes. Each step that completes clears the flag it satisfied and calls handleDailyGold
 * again, so the flow resumes at the next gate. createLaunchers must run for the host before
 * permissions can be requested, and EventBus events from SMS verification and calendar reminders
 * feed back into the same state.
 */
package com.quateto.signin

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.garrilix.answerqy.ui.activity.AnswerHomeActivity
import com.garrilix.answerqy.ui.dialog.NewerSignInDialog
import com.garrilix.answerqy.ui.dialog.SignInAlertDialog
import com.garrilix.answerqy.ui.dialog.WithdrawSuccessDialog
import com.garrilix.common.app.AppSettings
import com.garrilix.common.app.signTodayData
import com.garrilix.common.bean.SignInDataHomeBean
import com.garrilix.common.bean.SignInResultBean
import com.garrilix.common.bean.YiDunVerifyBean
import com.garrilix.common.bean.YiDunVerifyErrorBean
import com.garrilix.common.event.EventType
import com.garrilix.common.event.UserVerifyEvent
import com.garrilix.common.event.SignCalendarRemindEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.helper.txauth.MessageAuthActivity
import com.garrilix.common.helper.txauth.YiDunAuthUtil
import com.garrilix.common.reference.KWeakReference
import com.lxj.xpopup.core.BasePopupView
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaConfiguration
import com.netease.nis.captcha.CaptchaListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.CalendarReminder
import unnamed.KeyValueStore
import unnamed.LoadingDialog
import unnamed.Logger
import unnamed.PageListener
import unnamed.SingletonHolder

/**
 * Implements PageListener so the LoadingDialog built in onHostChanged can report Alipay binding
 * back here. The private constructor leaves SingletonHolder's factory as the only way to build an
 * instance.
 */
class SignInHelper private constructor() : PageListener {

    companion object : SingletonHolder<SignInHelper, Unit>({ SignInHelper() }) {
        // Created lazily once and shared by every use of the singleton, so its LiveData still
        // holds the last results when a new host starts observing.
        private val vm: SignInViewModel by lazy { SignInViewModel() }

        fun getInstance(): SignInHelper = getInstance(Unit)
    }

    private var popupView: BasePopupView? = null
    private var dailyGold: SignInDataHomeBean.DailyGold? = null
    /**
     * Hosts are held through the KWeakReference delegate, and most callbacks check isDestroyed
     * before using them.
     */
    private var activity by KWeakReference<FragmentActivity>()
    private var fragment by KWeakReference<Fragment>()
    private var captchaListener: CaptchaListener? = null
    private var signInData: SignInDataHomeBean? = null
    /**
     * Invoked with 1 on the many exits that end without a completed sign-in, such as dialog
     * closed, already signed, captcha abandoned or binding failed, and after the calendar step. It
     * is invoked with 2 once the second sign-in request succeeds.
     */
    private var callback: ((Int) -> Unit)? = null
    private var fragmentPermissionLauncher: ActivityResultLauncher<Array<String>>? = null
    private var activityPermissionLauncher: ActivityResultLauncher<Array<String>>? = null
    private var mLifecycleOwner: LifecycleOwner? = null
    // 切换页面期间为 true，此时忽略 LiveData 回调
    private var firstClick = false
    private var authHelper: LoadingDialog? = null
    /**
     * False for the first sign-in request and true once that request succeeds. It selects the
     * onSignInFinish branch and the last argument handleNormalFlow sends, "1" first and then "2".
     */
    private var btnIsWithdraw = false

    init {
        // The guard matters because EventBus rejects registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * 显示签到弹窗
     */
    fun showSignupDialog(
        activity: FragmentActivity?,
        fragment: Fragment?,
        data: SignInDataHomeBean?,
        b: Boolean? = false,
        a: Boolean? = false,
        call: ((Int) -> Unit)? = null
    ) {
        if (activity == null) return
        // Stays true only while the host is swapped and observers are reattached, which mutes any
        // replayed LiveData results.
        firstClick = true
        // A new activity rebuilds the LoadingDialog, re-initialises phone auth and observes again,
        // while a new fragment in the same activity only observes again. The callback is replaced
        // only in these two cases, so a repeat call on the same host keeps the earlier callback.
        if (this.activity != activity) {
            this.activity = activity
            this.fragment = fragment
            this.callback = call
            onHostChanged()
        } else {
            if (this.fragment != fragment) {
                this.fragment = fragment
                this.callback = call
                onHostChanged(false)
            }
        }
        firstClick = false
        this.signInData = data
        // With a true, a sign-in that is already finished skips the dialog and just reports 1.
        if (a == true && data?.getSigned_finish() == true) {
            callback?.invoke(1)
            return
        }
        // Keeps only the entries flagged as today. For example, a week list where only day 3 has
        // is_today true gives a one-item list, and that item is published through signTodayData.
        var newList: ArrayList<SignInDataHomeBean.DailyGold>? = null
        if (data != null) {
            val dayGoldList = data.getDaily_gold()
            if (dayGoldList != null) {
                newList = ArrayList()
                for (goldBean in dayGoldList) {
                    if (goldBean.is_today() == true) {
                        newList.add(goldBean)
                    }
                }
            }
        }
        if (newList != null) {
            val todayBean = newList.getOrNull(0)
            if (todayBean != null) {
                signTodayData.value = todayBean
            }
        }

        // The same early exit applies when today's entry has is_signed equal to 1.
        if (a == true && newList != null && newList.isNotEmpty()) {
            val signed = newList[0].is_signed()
            if (signed != null && signed == 1) {
                //当前已签到，直接关闭
                callback?.invoke(1)
                return
            }
        }
        // Picking a day stores it as dailyGold and starts the path to the first sign-in request
        // with captcha checks off. Closing the dialog reports 1.
        popupView = NewerSignInDialog.show(this.activity!!, this.fragment, data, b, { gold ->
            btnIsWithdraw = false
            dailyGold = gold
            handleDailyGold(false)
        }, {
            callback?.invoke(1)
        })
    }

    @SuppressLint("CheckResult")
    fun createLaunchers(activity: FragmentActivity, fragment: Fragment?) {
        if (fragment == null) {
            this.activityPermissionLauncher =
                activity.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { p ->
                    onPermissionResult(p)
                }
        } else {
            this.fragmentPermissionLauncher =
                fragment.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { p ->
                    onPermissionResult(p)
                }
        }
    }

    /**
     * The grant map is ignored, so phone auth starts whether or not the permission was granted.
     */
    private fun onPermissionResult(p: Map<String, @JvmSuppressWildcards Boolean>) {
        launchPhoneAuthPage()
    }

    private fun onHostChanged(show: Boolean? = true) {
        if (show == true) {
            authHelper = LoadingDialog(activity!!, this)
            startAuth()
        }
        initObserver()
    }

    private fun startCaptcha() {
        // The listener is created on the first run and reused by later captcha runs.
        AppSettings.setCaptchaShowing(true)
        if (captchaListener == null) {
            captchaListener = object : CaptchaListener {
                override fun onClose(closeType: Captcha.CloseType) {
                    // Any close other than a successful verification ends the flow with 1,
                    // including user closes and loading closes.
                    if (closeType != Captcha.CloseType.VERIFY_SUCCESS_CLOSE) {
                        callback?.invoke(1)
                    }
                    if (closeType == Captcha.CloseType.USER_CLOSE) {//用户关闭
                        Logger.log(AnswerHomeActivity.getTag(), "YiDunVerify onClose 用户关闭验证码 ")
                    } else if (closeType == Captcha.CloseType.VERIFY_SUCCESS_CLOSE) {//校验结束
                        Logger.log(AnswerHomeActivity.getTag(), "YiDunVerify onClose 校验通过，流程自动关闭 ")
                    } else if (closeType == Captcha.CloseType.TIP_CLOSE) {//loading关闭
                        Logger.log(AnswerHomeActivity.getTag(), "YiDunVerify onClose loading关闭")
                    }
                }

                override fun onError(code: Int, msg: String) {
                    Logger.log(AnswerHomeActivity.getTag(), "YiDunVerify code = $code msg = $msg")
                }

                override fun onReady() {
                    Logger.log(AnswerHomeActivity.getTag(), "YiDunVerify onReady")
                }

                override fun onValidate(result: String, validate: String, msg: String) {
                    Logger.log(
                        AnswerHomeActivity.getTag(),
                        "YiDunVerify result = $result validate = $validate msg = $msg"
                    )
                    // A non-empty validate token is sent to the server with the day's captcha id.
                    // The reply arrives through the observers at onYiDunVerifyFinish or
                    // onYiDunVerifyError.
                    if (!TextUtils.isEmpty(validate)) {
                        Logger.log(AnswerHomeActivity.getTag(), "YiDunVerify 验证成功 ")
                        dailyGold?.apply {
                            vm.requestYiDunVerify(
                                validate,
                                this.getCaptcha_id() ?: ""
                            )
                        }
                    } else {
                        Logger.log(AnswerHomeActivity.getTag(), "YiDunVerify 验证失败 ")
                        vm.reportYiDunVerifyError()
                    }
                }
            }
        }
        dailyGold?.apply {
            // Without a captcha id, no captcha is shown and no request follows.
            if (!TextUtils.isEmpty(this.getCaptcha_id())) {
                val captchaId = dailyGold?.getCaptcha_id()
                // Captcha mode is used only when verify_mode equals the MODE_CAPTCHA name. Any
                // other value, null included, selects the intelligent no-sense mode.
                val isModeCaptcha =
                    CaptchaConfiguration.ModeType.MODE_CAPTCHA.toString() == dailyGold?.getVerify_mode()
                Logger.log(AnswerHomeActivity.getTag(), "YiDunVerify captchaId = $captchaId isModeCaptcha = $isModeCaptcha")
                val mConfiguration = CaptchaConfiguration.Builder()
                    .captchaId(captchaId)
                    .size("small")
                    .mode(if (isModeCaptcha) CaptchaConfiguration.ModeType.MODE_CAPTCHA else CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE)
                    .listener(captchaListener)
                    .timeout(10000)
                    .debug(AppSettings.isDebug())
                    .build(activity)
                Captcha.getInstance().init(mConfiguration).validate()
            }
        }
    }

    /**
     * Each gate returns after starting its step, and that step's success path clears its flag and
     * calls back in with checkCaptcha false so the next gate is reached. The order is Alipay
     * binding, then phone verification, then captcha and sign-in.
     */
    private fun handleDailyGold(checkCaptcha: Boolean) {
        if (dailyGold == null) return
        // Only an explicit false starts binding, so a null bind_zfb skips this gate.
        if (signInData?.getBind_zfb() == false) {
            authHelper?.show()
            return
        }
        if (this.dailyGold?.is_verify_phone() == true) {
            checkAndRequestPermissions()
            return
        }
        handleNormalFlow(checkCaptcha)
    }

    /**
     * Both tokens must be non-empty to continue to server phone auth; otherwise the flow falls
     * back to SMS verification.
     */
    private fun launchPhoneAuthPage() {
        val yiDoneAuthUtil = YiDunAuthUtil.getInstance()
        yiDoneAuthUtil.setCallback { yiToken, accessToken ->
            if (!TextUtils.isEmpty(yiToken) && !TextUtils.isEmpty(accessToken)) {
                onPhoneCheckSuccess(yiToken, accessToken)
            } else {
                onPhoneCheckFail("", "")
            }
        }
        yiDoneAuthUtil.start()
    }
    /**
     * The arguments are unused, and the method only opens the SMS page when the host is not
     * destroyed.
     */
    fun onPhoneCheckFail(code: String?, t: String?) {
        if (activity?.isDestroyed == true) return
        startMessageAuth()
    }
    /**
     * The SIGN_IN position comes back in UserVerifyEvent, which is how onUserVerityEvent knows the
     * result belongs to this flow.
     */
    private fun startMessageAuth() {
        val intent = Intent(activity, MessageAuthActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("position", EventType.SIGN_IN)
        intent.putExtras(bundle)
        activity?.startActivity(intent)
    }
    fun onPhoneCheckSuccess(yiToken: String?, token: String?) {
        if (activity?.isDestroyed == true) return
        vm.requestYiDunPhoneAuth(yiToken ?: "", token ?: "")
    }
    private fun handleNormalFlow(checkCaptcha: Boolean) {
        // Captcha is only considered when called with true, which happens after the first request
        // succeeds. For example, picking a day calls handleDailyGold(false), which sends "1".
        // Success sets btnIsWithdraw and calls handleDailyGold(true), which shows a captcha if one
        // is required. After verification, the request is sent again with "2".
        if (checkCaptcha && dailyGold?.is_verify_captcha() == true) {
            startCaptcha()
            return
        }
        vm.requestAnswerSignIn(dailyGold?.getType() ?: "", dailyGold?.getMoney() ?: "",
            dailyGold?.getWithdraw_id().toString(), "2", if (!btnIsWithdraw) "1" else "2")
    }

    private fun checkAndRequestPermissions() {
        if (activity?.isDestroyed == true) return
        verifyPhone()
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun verifyPhone() {
        val permissionsToRequest = ArrayList<String>()
        if (activity == null) return
        // API 30 (R) and later check READ_PHONE_NUMBERS, and older versions check
        // READ_PHONE_STATE.
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Manifest.permission.READ_PHONE_NUMBERS
        } else {
            Manifest.permission.READ_PHONE_STATE
        }
        // A failing permission check is printed and leaves the list empty, so auth launches
        // without a permission request.
        try {
            if (ContextCompat.checkSelfPermission(
                    activity!!,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                permissionsToRequest.add(permission)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (permissionsToRequest.isEmpty()) {
            launchPhoneAuthPage()
        } else {
            // If the matching launcher is null, nothing is requested and the flow goes no further.
            if (fragment == null) {
                this.activityPermissionLauncher?.launch(permissionsToRequest.toTypedArray())
            } else {
                this.fragmentPermissionLauncher?.launch(permissionsToRequest.toTypedArray())
            }
        }

    }

    /**
     * Called through PageListener after binding succeeds. It marks the local data as bound and
     * re-enters the gate sequence.
     */
    override fun onAlipayBound() {
        if (activity?.isDestroyed == true) return
        ToastHelper.showToast("绑定支付宝成功")
        signInData?.setBind_zfb(true)
        handleDailyGold(false)
    }

    override fun onAlipayBindFailed(content: String?) {
        if (activity?.isDestroyed == true) return
        callback?.invoke(1)
        ToastHelper.showToast("绑定支付宝失败")
    }

    /**
     * Set only on the success path of the withdraw dialog, so a calendar event is acted on once
     * and only after that dialog.
     */
    private var calendarLock = false
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignCalendarRemindEvent(e: SignCalendarRemindEvent?) {
        if (activity?.isDestroyed == true) return
        if (e != null) {
            if (e.isSuccess() && calendarLock) {
                calendarLock = false
                ToastHelper.showToast("已成功添加至日历")
                callback?.invoke(1)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserVerityEvent(event: UserVerifyEvent?) {
        if (activity?.isDestroyed == true) return
        if (event != null) {
            // Only SMS results tagged with SIGN_IN resume this flow.
            if (event.getPosition() == EventType.SIGN_IN) {
                dailyGold?.set_verify_phone(false)
                handleDailyGold(false)
            }
        }
    }

    /**
     * Observers are first removed from the previous owner; otherwise both hosts would react to the
     * shared ViewModel. A fragment host uses its viewLifecycleOwner, which throws if the fragment
     * has no view yet.
     */
    private fun initObserver() {
        mLifecycleOwner?.let {
            vm.apply {
                signInResult.removeObservers(it)
                phoneAuthResult.removeObservers(it)
                yiDunVerifyResult.removeObservers(it)
                verifyErrorResult.removeObservers(it)
            }
        }
        this.mLifecycleOwner =
            if (fragment == null) this.activity else this.fragment?.viewLifecycleOwner
        val owner = this.mLifecycleOwner ?: return
        vm.apply {
            signInResult.observe(owner) { data ->
                onSignInFinish(data)
            }
            phoneAuthResult.observe(owner) { isSuccess ->
                onPhoneAuthFinish(isSuccess)
            }
            yiDunVerifyResult.observe(owner) { result ->
                onYiDunVerifyFinish(result)
            }
            verifyErrorResult.observe(owner) { error ->
                onYiDunVerifyError(error)
            }
        }
    }

    private fun onSignInFinish(data: SignInResultBean?) {
        if (firstClick) return
        if (activity?.isDestroyed == true) return
        // The first branch handles the initial request, and the second handles the final request
        // made after any captcha.
        if (!btnIsWithdraw) {
            btnIsWithdraw = data != null
            if (data != null) {
                handleDailyGold(true)
            } else {
                callback?.invoke(1)
            }
        } else {
            if (data != null) {
                popupView?.dismiss()
                callback?.invoke(2)
                // addType is 2 on day 7, otherwise 1 if a reminder already exists, otherwise 0.
                // For example, day 3 with no reminder gives 0.
                val isLastDay = (dailyGold?.getDay() == 7)
                val addType = if (isLastDay) {
                    2
                } else {
                    if (CalendarReminder.isReminderAdded(activity!!)) {
                        1
                    } else {
                        0
                    }
                }
                // Marks the day signed locally and republishes it, so observers of signTodayData
                // update without a reload.
                dailyGold?.set_signed(1)
                signTodayData.value = dailyGold
                showWithdrawSuccessDialog(data.getMoney().toString(), addType)
            } else {
                callback?.invoke(1)
                if (!TextUtils.isEmpty("")) ToastHelper.showToast("")
            }
        }
    }

    private fun showWithdrawSuccessDialog(money: String, addType: Int, reward: Int = 0) {
        WithdrawSuccessDialog.show(
            activity!!,
            money,
            addType,
            reward
        ) { success, isShowCalendar ->
            if (!success) {
                callback?.invoke(1)
            } else {
                // Arms the calendar event handler before the reminder can be added.
                calendarLock = success
                // The alert dialog is shown at most once, as tracked by the stored flag. Otherwise
                // the reminder is added directly.
                if (isShowCalendar && !KeyValueStore.getBoolean("KEY_SHOWN_AUTH_CALENDAR_DIALOG", false)) {
                    KeyValueStore.putBoolean("KEY_SHOWN_AUTH_CALENDAR_DIALOG", true)
                    SignInAlertDialog.show(
                        activity!!,
                        fragment
                    ) {
                        callback?.invoke(1)
                    }
                } else {
                    val calendarReminder = CalendarReminder()
                    calendarReminder.addReminder(39321, activity!!, fragment, true)
                }
            }
        }
    }

    private fun onPhoneAuthFinish(aBoolean: Boolean) {
        if (firstClick) return
        if (activity?.isDestroyed == true) return
        if (aBoolean) {
            dailyGold?.set_verify_phone(false)
            ToastHelper.showToast("手机号认证成功")
            handleDailyGold(false)
        } else {
            // On failure, phone auth is re-initialised for another attempt, and the flow itself
            // does not advance.
            YiDunAuthUtil.getInstance().init(activity!!)
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun startAuth() {
        val util = YiDunAuthUtil.getInstance()
        util.init(activity!!)
    }

    private fun onYiDunVerifyFinish(result: YiDunVerifyBean?) {
        if (firstClick) return
        if (activity?.isDestroyed == true) return
        if (result != null) {
            // A non-null result clears the captcha requirement and runs the gates again, which now
            // send the second sign-in request.
            dailyGold?.set_verify_captcha(false)
            handleDailyGold(false)
        }
    }

    private fun onYiDunVerifyError(yiDunVerifyError: YiDunVerifyErrorBean?) {
        if (firstClick) return
        if (activity?.isDestroyed == true) return
        if (yiDunVerifyError != null) {
            // When the error marks captcha verification as out, the captcha instance is destroyed,
            // and any accompanying text is shown as a toast.
            if (yiDunVerifyError.isCaptchaVerifyOut()) {
                try {
                    Captcha.getInstance().destroy()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            if (!TextUtils.isEmpty(yiDunVerifyError.getCaptchaVerifyOutText())) {
                ToastHelper.showToast(yiDunVerifyError.getCaptchaVerifyOutText().toString())
            }
        }
    }

}
