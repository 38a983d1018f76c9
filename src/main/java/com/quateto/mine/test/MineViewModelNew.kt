/*
 * Backs a profile screen on top of WithdrawViewModel: each request method calls NetworkClient and
 * posts its result into one of the LiveData fields that the screen observes. requestUserInfo also
 * computes every rule's taskProgress before posting. The withdraw and login flows first replace
 * the inherited callback and then start an inherited action, so the callback types that come back
 * trigger follow-up refreshes or flag changes. ContinueEvent bus events map onto
 * loginStateLiveData, and onCleared unregisters the model from EventBus.
 */
package com.quateto.mine.test

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.MutableLiveData
import com.common.withdraw.tixian.WithdrawInfoBean
import com.common.withdraw.tixian.WithdrawViewModel
import com.quateto.shenguanji.activity.AnswerActivity
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter
import com.garrilix.common.bean.AnswerPageBean
import com.garrilix.common.bean.TakeEnergyBean
import com.garrilix.common.bean.cytzj.MineUserInfoBean
import com.garrilix.common.bean.cytzj.Rule
import com.garrilix.common.event.ContinueEvent
import com.garrilix.common.event.EventType
import com.garrilix.common.network.NetworkClient
import com.garrilix.common.network.ResultCallback
import com.garrilix.common.network.SuccessCallback
import com.garrilix.common.web.WebViewActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.DateHelper
import unnamed.KeyValueStore
import unnamed.UserManager

class MineViewModelNew : WithdrawViewModel() {
    val userInfoLiveData = MutableLiveData<MineUserInfoBean?>()
    val answerPageLiveData = MutableLiveData<AnswerPageBean?>()
    val takeEnergyLiveData = MutableLiveData<TakeEnergyBean?>()
    val loginStateLiveData = MutableLiveData<Int>()//0,登录成功，1登录失败

    /**
     * Created on the first showAdPage call and reused afterwards.
     */
    private var adManager: AdPresenter? = null

    var withdrawRule: Rule? = null
    var taskRule: Rule? = null

    /**
     * Written by requestLivesInfo: true only when the response carries a live with more than zero
     * lives.
     */
    var enabled = true

    override fun onCleared() {
        super.onCleared()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread, so setting value directly is allowed. A null event or any other
     * type leaves loginStateLiveData unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContinueEvent(continueEvent: ContinueEvent?) {
        if (continueEvent?.type == EventType.CONTINUE_RESET) {
            loginStateLiveData.value = 0
        } else if (continueEvent?.type == EventType.CONTINUE_ADVANCE) {
            loginStateLiveData.value = 1
        }
    }

    fun enterMineUser(activity: Activity){
        // The ad opens when it has not opened today (slot 13) or no date has been stored yet. Each launch
        // stores the current date.
        val enterUser = !DateHelper.isLimited(13)||TextUtils.isEmpty(KeyValueStore.getString("KEY_ENTER_MINE_USER", ""))
        if (enterUser){
            InterFullSinglePresenter.getInstance(activity)
                .show(
                    1006,
                    activity
                )
            val currentDate = DateHelper.currentDate()
            KeyValueStore.putString("KEY_ENTER_MINE_USER",currentDate)
        }
    }

    fun requestLivesInfo() {
        NetworkClient.getInstance(this)
            .getLives(
                UserManager.getInstance().getUserId(),
                ResultCallback<AnswerPageBean?>({
                    // For example, lives 3 gives true and 0 gives false, and a missing live gives
                    // false; lives itself must be non-null. The error callback does nothing, so
                    // enabled and answerPageLiveData keep their previous values.
                    enabled = if (it?.live != null) {
                        it.live!!.lives!! > 0
                    } else {
                        false
                    }
                    answerPageLiveData.value = it
                }, {

                })
            )
    }

    fun loginMineWx() {
        // The callback is set before cancelWithdraw so its results reach this handler; only type 6
        // triggers a user info refresh.
        callback = { pType, msg ->
            when (pType) {
              6-> requestUserInfo()
            }
        }
        cancelWithdraw()
    }

    fun requestUserInfo() {
        NetworkClient.getInstance(this).getUserInfo(SuccessCallback<MineUserInfoBean?>({ mineUserInfoBean ->

            mineUserInfoBean?.let { bean->
                bean.levelWithdraw?.ruleList?.forEach {rule->
                    if (rule.level!!>0){
                        // Integer percentage of the level reached: userLevel 3 of level 4 gives
                        // 300 / 4 = 75. Rules with level 0 or below keep their previous
                        // taskProgress, and userLevel must be non-null.
                        rule.taskProgress = rule.userLevel!!*100/rule.level!!
                    }
                }
            }


            userInfoLiveData.value = (mineUserInfoBean)
        }))
    }

    fun requestLifeOver() {
        // The error callback is empty, so a failed call posts nothing.
        NetworkClient.getInstance(this).lifeOver(ResultCallback<TakeEnergyBean?>({
            takeEnergyLiveData.value = (it)
        }, {

        }))
    }

    fun openWebPage(activity: Activity, url: String) {
        val intent = Intent(activity, WebViewActivity::class.java)
        val bundle = Bundle()
        // Passes the url under the key Url, an empty Title and Task set to H5.
        bundle.putString("Url", url)
        bundle.putString("Title", "")
        bundle.putString("Task", "H5")
        intent.putExtras(bundle)
        activity.startActivity(intent)
    }

    fun requestWithdraw(activity: Activity, txInfoBean: WithdrawInfoBean,withdrawId:Int) {
        Log.e("zhangsan","txInfoBean.user_money:"+txInfoBean.getUser_money())
        Log.e("zhangsan","txInfoBean.money:"+txInfoBean.getMoney())
        // Types 5 and 6 refresh user info and, when withdrawId is 1, also set the bind flag on the
        // bean already posted. The refresh is asynchronous, so the flag stays on the old bean
        // until the new one arrives; changing a field does not notify observers. Types 7 and 8
        // clear verification flags on taskRule, and type 9 only refreshes.
        callback = { pType, msg ->
            when (pType) {
                5 -> {
                    Log.e("zhangsan", "支付宝绑定成功---");
                    requestUserInfo()
                    if (withdrawId == 1){
                        userInfoLiveData.value?.bindZfb = true
                    }

                }

                6 -> {
                    Log.e("zhangsan", "微信绑定成功---");
                    requestUserInfo()
                    if (withdrawId == 1){
                        userInfoLiveData.value?.bindWx = true
                    }

                }

                7 -> taskRule?.isVerifyCaptcha = false
                8 -> taskRule?.isVerifyPhone = 0
                9 -> requestUserInfo()
            }
        }
        // withdrawId 0 runs verifyAndWithdraw; any other value runs verifyAndWithdrawBySelectType.
        if (withdrawId==0)verifyAndWithdraw(txInfoBean)else  verifyAndWithdrawBySelectType(txInfoBean)
    }


    fun showAdPage(activity: Activity,adId:Int){
        // Because the first presenter is kept, later calls ignore their activity when getting the
        // instance. Each call sets adId as the position with empty task strings and clears any
        // result listener before showing.
        adManager = if (adManager == null) {
            AdPresenter.getInstance(activity)
        } else {
            adManager
        }
        adManager?.setPositionAndTask(adId, "", "")
        adManager?.setResultListener(null)
        adManager?.show(5000, activity)

    }
    fun launchAnswer(activity: Activity,launcher: ActivityResultLauncher<Intent>){
        // The result comes back through the callback the launcher was registered with.
        launcher.launch(Intent(activity, AnswerActivity::class.java))

    }
}
