/*
 * Backs the mine screen: it loads user, lives and energy data over NetworkClient, drives bind and
 * withdraw flows through a TxTqHelper, and shows ads and starts other activities. Results reach
 * the UI only through the MutableLiveData fields, which network callbacks, helper callbacks and
 * EventBus handlers set. registerHelper must run before loginWxOrZfb, startWithdraw or any event
 * forwarding, because those act through txHelper and silently do nothing while it is null. The
 * EventBus subscription starts in registerHelper and ends in onCleared.
 */
package com.quateto.mine.viewmodel

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.MutableLiveData
import com.quateto.shenguanji.activity.AnswerActivity
import com.quateto.shenguanji.activity.InnerSplashActivity
import com.garrilix.common.app.AppSettings
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter
import com.garrilix.common.bean.AnswerPageBean
import com.garrilix.common.bean.AnswerTxInfoBean
import com.garrilix.common.bean.TakeEnergyBean
import com.garrilix.common.bean.UserWithdrawResultBean
import com.garrilix.common.bean.cytzj.MineUserInfoBean
import com.garrilix.common.bean.cytzj.Rule
import com.garrilix.common.event.ContinueEvent
import com.garrilix.common.event.EventType
import com.garrilix.common.event.UserVerifyEvent
import com.garrilix.common.event.WxAuthEvent
import com.garrilix.common.event.ContinueRefreshEvent
import com.garrilix.common.helper.txauth.MessageAuthActivity
import com.garrilix.common.helper.txauth.TxTqHelper
import com.garrilix.common.helper.txauth.YiDunAuthUtil
import com.garrilix.common.network.NetworkClient
import com.garrilix.common.network.ResultCallback
import com.garrilix.common.network.SuccessCallback
import com.garrilix.common.web.WebViewActivity
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.KeyValueStore
import unnamed.UserManager
import unnamed.AuthUtils
import unnamed.CommonUtils

class MineViewModel : BaseViewModel() {
    val userInfo = MutableLiveData<MineUserInfoBean>()
    val answerPage = MutableLiveData<AnswerPageBean>()
    val takeEnergy = MutableLiveData<TakeEnergyBean>()
    val txType = MutableLiveData<Int>()
    val payBindType = MutableLiveData<Int>()
    val withdrawDone = MutableLiveData<Boolean>()
    val withdrawResult = MutableLiveData<UserWithdrawResultBean>()
    val bindType = MutableLiveData<Int>()
    val withdrawRefused = MutableLiveData<Boolean>()
    val cashChanged = MutableLiveData<Boolean>()
    val captchaPending = MutableLiveData<Boolean>()
    val livesAvailable = MutableLiveData<Boolean>()
    val continueState = MutableLiveData<Int>()
    val refreshFlag = MutableLiveData<Boolean>()

    /**
     * Set only by registerHelper. startWithdraw and the event handlers each replace or call into
     * this same instance.
     */
    var txHelper: TxTqHelper? = null
        private set
    /**
     * Starts true and becomes false only after requestLivesInfo gets a page without a positive
     * live count.
     */
    var hasLives = true

    /**
     * startWithdraw's callback clears verification flags on this rule when the helper reports
     * codes 7 and 8.
     */
    var currentRule: Rule? = null
    var lastRule: Rule? = null
    /**
     * Created lazily by showRewardAd with the first activity passed in, then reused for later
     * calls.
     */
    private var adPresenter: AdPresenter? = null

    override fun onCleared() {
        super.onCleared()
        EventBus.getDefault().unregister(this)
    }

    fun registerHelper(activity: Activity) {
        // The helper is built for the activity passed in. A different activity, such as a
        // recreated one, gets a new helper.
        if (txHelper?.activityRef?.get() !== activity) {
            txHelper = TxTqHelper(activity)
        }
        // The guard keeps repeated calls, one per new activity, from registering this view model
        // twice.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this)
        }
    }

    fun requestUserInfo() {
        NetworkClient.create(this).fetchUserInfo(SuccessCallback<MineUserInfoBean>({
            val rules = it?.levelWithdraw?.ruleList
            // Progress is a whole percent from integer division: userLevel 3 and level 4 give 300
            // / 4 = 75. Items whose level is not above zero are skipped, so nothing is divided by
            // zero.
            rules?.forEach { item ->
                if (item.level!! > 0) {
                    item.taskProgress = item.userLevel!! * 100 / item.level!!
                }
            }
            userInfo.value = it
        }))
    }

    fun requestLifeOver() {
        NetworkClient.create(this).fetchLifeOver(ResultCallback<TakeEnergyBean>({
            takeEnergy.value = it
        }, {
        }))
    }

    fun openWebView(activity: Activity, url: String) {
        val intent = Intent(activity, WebViewActivity::class.java)
        val bundle = Bundle()
        bundle.putString("Url", url)
        // The title is always empty and the task is always "H5", so only the URL varies between
        // calls.
        bundle.putString("Title", "")
        bundle.putString("Task", "H5")
        intent.putExtras(bundle)
        activity.startActivity(intent)
    }

    fun requestLivesInfo() {
        NetworkClient.create(this).fetchLivesInfo(
            UserManager.getInstance().userId,
            ResultCallback<AnswerPageBean>({
                // True only when a live object exists and its lives count is above zero. A null
                // page or a count of zero gives false.
                hasLives = if (it?.live != null && it.live!!.lives!! > 0) {
                    true
                } else false
                answerPage.value = it
            }, {
            })
        )
    }

    fun loginWxOrZfb(type: Int) {
        // Each call replaces the helper's callback. Of all the codes it may report, only 5 and 6
        // reach this one, and both just reload user info.
        txHelper?.callback = { which, _ ->
            when (which) {
                5, 6 -> requestUserInfo()
            }
        }
        // Type 2 starts the Alipay bind. Any other value, not just one code, starts the WeChat
        // bind.
        if (type == 2) {
            txHelper?.startAlipayBind()
        } else {
            txHelper?.startWechatBind()
        }
    }

    fun startWithdraw(activity: Activity, txInfoBean: AnswerTxInfoBean, verifyMode: Int) {
        Log.e("liming", "txInfoBean.user_money:" + txInfoBean.user_money)
        Log.e("liming", "txInfoBean.money:" + txInfoBean.money)
        YiDunAuthUtil.getInstance().init(activity)
        txHelper?.let{helper->
            helper.setNeedShowBindDialogFlag(verifyMode == 0)
            // The callback is installed before the flow starts so the helper can report back. Each
            // code maps to one LiveData post or side effect. Codes not listed here are ignored.
            helper.callback = { which, bean ->
                when (which) {
                    1 -> {
                        // The result's tips are copied into txInfoBean, with null becoming "", and
                        // its type is taken from txInfoBean before the bean is posted.
                        withdrawResult.value = (bean as UserWithdrawResultBean).apply {
                            txInfoBean.withdrawTips = this.withdraw_tips ?: ""
                            this.type = txInfoBean.type
                            txInfoBean.withdrawTips2 = this.withdraw_tips2 ?: ""
                        }
                    }

                    2 -> withdrawDone.value = true
                    5 -> {
                        // requestUserInfo answers later, so in mode 1 the bind flag is set right
                        // away on the user info already held, and bindType is posted with it.
                        requestUserInfo()
                        if (verifyMode == 1) {
                            userInfo.value?.bindZfb = true
                            bindType.value = txInfoBean.txType
                        }
                    }

                    6 -> {
                        requestUserInfo()
                        if (verifyMode == 1) {
                            userInfo.value?.bindWx = true
                            bindType.value = txInfoBean.txType
                        }
                    }

                    3 -> {
                        // The auth screen opens with position MESSAGE_AUTH. onUserVerityEvent
                        // later matches that same position to resume the helper.
                        if (AuthUtils.checkAuth(activity)) {
                            val intent = Intent(activity, MessageAuthActivity::class.java).apply {
                                putExtras(Bundle().apply {
                                    putInt("position", EventType.MESSAGE_AUTH)
                                })
                            }
                            activity.startActivity(intent)
                        }
                    }

                    4 -> {
                        Log.e(
                            "liming",
                            "弹出绑定弹窗---:" + txInfoBean.txType
                        )
                        payBindType.value = txInfoBean.txType
                    }

                    8 -> currentRule?.isVerifyPhone = 0
                    0 -> Log.e("liming", "验证失败")
                    7 -> currentRule?.isVerifyCaptcha = false
                    9 -> withdrawRefused.value = true
                    10 -> cashChanged.value = true
                    11 -> captchaPending.value = true
                }
            }

            helper.setVerifyMode(verifyMode)
            // Mode 0 uses startWithdraw. Every other mode uses withdrawBySelectType.
            if (verifyMode == 0) {
                helper.startWithdraw(txInfoBean)
            } else helper.withdrawBySelectType(txInfoBean)
        }
    }

    fun requestChangeCash(money: String, withdrawId: String) {
        // On success, user info is reloaded and livesAvailable is posted. Failures are ignored.
        NetworkClient.create(this).changeCash(money, withdrawId, ResultCallback<Any>({
            requestUserInfo()
            livesAvailable.value = true
        }, {
        }))
    }

    fun showRewardAd(activity: Activity, adId: Int) {
        if (adPresenter == null) adPresenter = AdPresenter.create(activity)
        adPresenter?.setPositionAndTask(adId, "", "")
        // Clearing the listener means this call takes no action on the ad's result.
        adPresenter?.setResultListener(null)
        adPresenter?.showRewardVideo(5000, activity)
    }

    fun launchSplash(activity: Activity, launcher: ActivityResultLauncher<Intent>) {
        val intent = Intent(activity, InnerSplashActivity::class.java)
        intent.putExtra(InnerSplashActivity.POSITION_KEY, 1)
        // The launch goes through the caller's launcher, so any result returns to that caller.
        launcher.launch(intent)
    }

    fun showEnterMineAd(activity: Activity) {
        // The ad shows when isSdkAtLeast(13) is false or when nothing is stored under the key yet.
        // Once a date has been stored, the second condition stays false.
        if (!CommonUtils.isSdkAtLeast(13) ||
            TextUtils.isEmpty(KeyValueStore.get("KEY_ENTER_MINE_USER", ""))
        ) {
            InterFullSinglePresenter.getInstance(activity)
                .show(10007, activity)
            val today = CommonUtils.getCurrentDate()
            KeyValueStore.put("KEY_ENTER_MINE_USER", today)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContinueEvent(value: ContinueEvent?) {
        // Only reset (0) and advance (1) change continueState. A null event or any other type
        // leaves it unchanged.
        when (value?.type) {
            EventType.CONTINUE_RESET -> {
                continueState.value = 0
            }
            EventType.CONTINUE_ADVANCE -> {
                continueState.value = 1
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserVerityEvent(event: UserVerifyEvent?) {
        event?.apply {
            if (event.position == EventType.MESSAGE_AUTH) {
                txHelper?.onPhoneVerified()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWxEvent(value: WxAuthEvent?) {
        if (value != null && !TextUtils.isEmpty(value.code)) {
            // The code is forwarded only when it is non-empty and the event's position is exactly
            // "TxHelper".
            if (TextUtils.equals("TxHelper", value.position)) {
                txHelper?.submitVerifyCode(value.code)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContinueEvent(event: ContinueRefreshEvent?) {
        refreshFlag.value = true
        requestUserInfo()
    }

    /** A task item still to be played: straight to the answer game, without the splash first. */
    fun startAnswerGame() {
        val context = AppSettings.appContext
        // The application context is not an activity, so Android needs FLAG_ACTIVITY_NEW_TASK to
        // start an activity from it.
        context.startActivity(Intent(context, AnswerActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
