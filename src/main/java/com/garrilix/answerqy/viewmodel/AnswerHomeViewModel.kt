/*
 * Holds the answer-home screen's server data as LiveData, one field per endpoint, and fills them
 * through NetworkClient calls bound to this ViewModel. Each request method builds a client, sends
 * its arguments, and its callback writes the result into the matching field. Fields typed
 * ApiResponse show loading only while they hold no data and keep their last good data when a
 * refresh fails. The nullable bean fields are set to null on failure instead. The task list also
 * keeps a per-tab cache that requestGameTaskList falls back on. Because LiveData.setValue must run
 * on the main thread, these callbacks have to be delivered there.
 */
package com.garrilix.answerqy.viewmodel

import androidx.lifecycle.MutableLiveData

import com.garrilix.common.bean.AnswerHomeBean
import com.garrilix.common.bean.AnswerNewQYResultBean
import com.garrilix.common.bean.ExitAppBean
import com.garrilix.common.bean.GameTaskResultBean
import com.garrilix.common.bean.GradeListBean
import com.garrilix.common.bean.NewGameTaskBean
import com.garrilix.common.bean.NewRankBean
import com.garrilix.common.bean.RedPackageBean
import com.garrilix.common.bean.SetupBean
import com.garrilix.common.bean.SignInDataHomeBean
import com.garrilix.common.bean.SignInResultBean
import com.garrilix.common.bean.TakeDoubleRedBean
import com.garrilix.common.bean.TakeEnergyBean
import com.garrilix.common.bean.TakeRedPocketBean
import com.garrilix.common.bean.UserUpgradeBean
import com.garrilix.common.bean.YiDunVerifyBean
import com.garrilix.common.bean.YiDunVerifyErrorBean
import com.garrilix.common.network.ApiResponse
import com.garrilix.common.network.NetworkClient
import com.garrilix.common.network.ResultCallback
import com.garrilix.common.network.SuccessCallback

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

import unnamed.RewardDialogHelper
import unnamed.UserManager

class AnswerHomeViewModel : BaseViewModel() {

    /**
     * Wrapped in ApiResponse so observers can tell loading, success and error apart; the same
     * pattern is used for rank, gameTaskList, gradeList and setupList.
     */
    val answerHome = MutableLiveData<ApiResponse<AnswerHomeBean>>()
    val signupStatus = MutableLiveData<String>()
    /**
     * A null value here means the request failed, since the error callbacks write null rather than
     * leave the old bean.
     */
    val redPocket = MutableLiveData<TakeRedPocketBean?>()
    val doubleRed = MutableLiveData<TakeDoubleRedBean?>()
    val exitApp = MutableLiveData<ExitAppBean?>()
    val signInDataHome = MutableLiveData<SignInDataHomeBean?>()
    val signInResult = MutableLiveData<SignInResultBean?>()
    val rank = MutableLiveData<ApiResponse<NewRankBean>>()
    val answerResult = MutableLiveData<AnswerNewQYResultBean?>()
    val gameTaskList = MutableLiveData<ApiResponse<NewGameTaskBean>>()
    //用于记录缓存
    val mTaskHashMap: MutableMap<Int?, List<NewGameTaskBean.TaskItemBean>?> = mutableMapOf()
    //用于记录当前任务id 对应的任务数
    val mTaskCount: MutableMap<Int, Int?> = mutableMapOf()
    val gameTaskResult = MutableLiveData<GameTaskResultBean?>()
    val phoneAuthResult = MutableLiveData<Boolean?>()
    val yiDunVerifyError = MutableLiveData<YiDunVerifyErrorBean?>()
    val yiDunVerify = MutableLiveData<YiDunVerifyBean?>()
    val taskRedPackage = MutableLiveData<RedPackageBean?>()
    val yyyRedPackage = MutableLiveData<RedPackageBean?>()
    val takeEnergy = MutableLiveData<TakeEnergyBean?>()
    val userUpgrade = MutableLiveData<UserUpgradeBean?>()
    val gradeList = MutableLiveData<ApiResponse<GradeListBean>>()
    val setupList = MutableLiveData<ApiResponse<SetupBean>>()
    /**
     * Starts at 1 so observers get a tab index before any user choice.
     */
    val selectedTab = MutableLiveData<Int>(1)
    /**
     * Only ever set to true, after a successful cash change.
     */
    val cashChanged = MutableLiveData<Boolean>()

    /**
     * The server's lifeOver result is published as takeEnergy, or null on failure.
     */
    fun requestLifeOver() {
        NetworkClient.create(this).lifeOver(
            ResultCallback(
                action = { bean -> takeEnergy.value = bean },
                errorAction = { error -> 
                    takeEnergy.value = null
                }
            )
        )
    }

    fun requestAnswerResult() {
        NetworkClient.create(this).answerResult(
            ResultCallback(
                action = { bean -> answerResult.value = bean },
                errorAction = { error -> answerResult.value = null }
            )
        )
    }

    fun reportYiDunVerifyError() {
        NetworkClient.create(this).reportYiDunVerifyError(
            UserManager.getInstance().getToken(),
            ResultCallback(
                action = { bean -> yiDunVerifyError.value = bean },
                errorAction = { error -> yiDunVerifyError.value = null }
            )
        )
    }

    fun requestGameTaskRed(task_id: String) {
        NetworkClient.create(this).gameTaskRed(
            task_id,
            ResultCallback(
                action = { bean -> gameTaskResult.value = bean },
                errorAction = { error -> gameTaskResult.value = null }
            )
        )
    }

    /**
     * The amount is sent as Float.toString, so 0.3f goes out as "0.3" and 1f as "1.0". On success
     * it flags cashChanged and then calls requestUpgrade("1", "2"), so userUpgrade later emits
     * with up_type "2". Failures are ignored and nothing is published.
     */
    fun requestChangeCash(money: Float, withdraw_id: String) {
        NetworkClient.create(this).changeCash(
            money.toString(),
            withdraw_id,
            ResultCallback(
                action = { bean -> 
                    cashChanged.value = true
                    requestUpgrade("1", "2")
                },
                errorAction = { error -> }
            )
        )
    }

    /**
     * Task list for one is_new value; a non-empty one is cached under that tab. is_new must parse
     * as an Int, because both paths call toInt() on it and a non-numeric value throws
     * NumberFormatException there.
     */
    fun requestGameTaskList(is_new: String) {
        // Loading is shown only when no list is held yet, so a refresh does not blank a list
        // already on screen.
        if (gameTaskList.value?.data == null) {
            gameTaskList.value = ApiResponse.loading(null)
        }
        NetworkClient.create(this).gameTaskList(
            is_new,
            ResultCallback(
                action = { bean ->
                    if (!bean?.taskList.isNullOrEmpty()) {
                        // The cache key is the numeric tab, so "1" and "01" share key 1. Only
                        // non-empty lists are stored, and an empty reply does not clear an earlier
                        // entry.
                        mTaskHashMap[is_new.toInt()] = bean?.taskList
                        gameTaskList.value = ApiResponse.success(bean)
                    } else {
                        // Empty is emitted for a null bean as well as for an empty list.
                        gameTaskList.value = ApiResponse.empty(bean)
                    }
                },
                errorAction = { error ->
                    /**
                     * 数据缓存记录
                     * 本次网络没请求到数据就不消除节点了，直接继续像之前一样用之前的数据
                     */
                    if (mTaskHashMap[is_new.toInt()]?.isNotEmpty() == true) {
                        gameTaskList.value = ApiResponse.success(NewGameTaskBean(mTaskHashMap[is_new.toInt()]))
                    } else {
                        gameTaskList.value = ApiResponse.error(error.errMsg)
                    }
                }
            )
        )
    }

    fun requestAnswerHome() {
        // Same pattern as the task list: loading only when nothing has loaded yet.
        if (answerHome.value?.data == null) {
            answerHome.value = ApiResponse.loading(null)
        }
        NetworkClient.create(this).answerHome(
            ResultCallback(
                action = { bean -> answerHome.value = ApiResponse.success(bean) },
                errorAction = { error ->
                    if (answerHome.value?.data == null) {
                        answerHome.value = ApiResponse.error(error.errMsg)
                    }
                }
            )
        )
    }

    fun requestSetupList() {
        // Loading and error follow the same has-data rule as answerHome.
        if (setupList.value?.data == null) {
            setupList.value = ApiResponse.loading(null)
        }
        NetworkClient.create(this).setupList(
            ResultCallback(
                action = { bean -> setupList.value = ApiResponse.success(bean) },
                errorAction = { error ->
                    if (setupList.value?.data == null) {
                        setupList.value = ApiResponse.error(error.errMsg)
                    }
                }
            )
        )
    }

    fun requestYyyTaskDone() {
        NetworkClient.create(this).yyyTaskDone(
            ResultCallback(
                action = { bean -> yyyRedPackage.value = bean },
                errorAction = { error -> yyyRedPackage.value = null }
            )
        )
    }

    fun requestAnswerExitApp() {
        NetworkClient.create(this).answerExit(
            ResultCallback(
                action = { bean -> exitApp.value = bean },
                errorAction = { error -> exitApp.value = null }
            )
        )
    }

    /**
     * Always sends the fixed argument "1".
     */
    fun requestTakeRedPocket() {
        NetworkClient.create(this).takeRedPocket(
            "1",
            ResultCallback(
                action = { bean -> redPocket.value = bean },
                errorAction = { error -> redPocket.value = null }
            )
        )
    }

    /**
     * Only a success callback is passed, so no field changes on failure. A reply without
     * bm_is_success is stored as "0".
     */
    fun requestSignupActivity() {
        NetworkClient.create(this).signupActivity(
            SuccessCallback { bean ->
                signupStatus.value = bean?.bm_is_success ?: "0"
                // A "0" flag shows the server's msg, or "报名失败" when msg is empty. Any other flag
                // shows the fixed success text.
                if (bean?.bm_is_success == "0") {
                    RewardDialogHelper.showMessage(if (!bean?.msg.isNullOrEmpty()) bean?.msg else "报名失败")
                } else {
                    RewardDialogHelper.showMessage("报名成功")
                }
            }
        )
    }

    fun requestGradeList() {
        if (gradeList.value?.data == null) {
            gradeList.value = ApiResponse.loading(null)
        }
        // The grade list is stored whole, and a failure is shown only if nothing was loaded
        // before.
        NetworkClient.create(this).gradeList(
            ResultCallback(
                action = { bean -> gradeList.value = ApiResponse.success(bean) },
                errorAction = { error ->
                    if (gradeList.value?.data == null) {
                        gradeList.value = ApiResponse.error(error.errMsg)
                    }
                }
            )
        )
    }

    /**
     * rank holds one response whatever the type. While a new type loads, observers still see the
     * previous type's data, and a failure leaves that data in place.
     */
    fun requestRank(type: String) {
        if (rank.value?.data == null) {
            rank.value = ApiResponse.loading(null)
        }
        NetworkClient.create(this).rank(
            type,
            ResultCallback(
                action = { bean -> rank.value = ApiResponse.success(bean) },
                errorAction = { error ->
                    if (rank.value?.data == null) {
                        rank.value = ApiResponse.error(error.errMsg)
                    }
                }
            )
        )
    }

    /**
     * Sends the current user token with the task id. Its result goes to taskRedPackage, kept apart
     * from yyyRedPackage so the two task flows do not overwrite each other.
     */
    fun requestYqsTaskDone(taskId: String) {
        NetworkClient.create(this).yqsTaskDone(
            UserManager.getInstance().getToken(),
            taskId,
            ResultCallback(
                action = { bean -> taskRedPackage.value = bean },
                errorAction = { error -> taskRedPackage.value = null }
            )
        )
    }

    /**
     * The response body is dropped. Observers only learn whether the phone auth call succeeded
     * (true) or failed (false).
     */
    fun requestYiDunPhoneAuth(token: String, accessToken: String) {
        NetworkClient.create(this).yiDunPhoneAuth(
            token,
            accessToken,
            ResultCallback(
                action = { bean -> phoneAuthResult.value = true },
                errorAction = { error -> phoneAuthResult.value = false }
            )
        )
    }

    /**
     * The user token is added ahead of the captcha validate and id. A failure publishes null.
     */
    fun requestYiDunVerify(validate: String, captcha_id: String) {
        NetworkClient.create(this).yiDunVerify(
            UserManager.getInstance().getToken(),
            validate,
            captcha_id,
            ResultCallback(
                action = { bean -> yiDunVerify.value = bean },
                errorAction = { error -> yiDunVerify.value = null }
            )
        )
    }

    /**
     * up_type is stamped onto the returned bean so observers know which upgrade request the reply
     * answers. A failure shows the error message in a dialog and leaves userUpgrade unchanged.
     */
    fun requestUpgrade(is_look_ad: String, up_type: String) {
        NetworkClient.create(this).upgrade(
            is_look_ad,
            up_type,
            ResultCallback(
                action = { bean ->
                    bean?.up_type = up_type
                    userUpgrade.value = bean
                },
                errorAction = { error -> RewardDialogHelper.showMessage(error.errMsg) }
            )
        )
    }

    /**
     * All five strings are forwarded unchanged, and null is published on failure.
     */
    fun requestAnswerSignIn(type: String, money: String, withdraw_id: String, pay_type: String, prepay: String) {
        NetworkClient.create(this).answerSignIn(
            type,
            money,
            withdraw_id,
            pay_type,
            prepay,
            ResultCallback(
                action = { bean -> signInResult.value = bean },
                errorAction = { error -> signInResult.value = null }
            )
        )
    }

    /**
     * did identifies the double-red reward to claim. A failure publishes null.
     */
    fun requestTakeDoubleRed(did: String) {
        NetworkClient.create(this).takeDoubleRed(
            did,
            ResultCallback(
                action = { bean -> doubleRed.value = bean },
                errorAction = { error -> doubleRed.value = null }
            )
        )
    }

    /**
     * Errors are ignored, so signInDataHome keeps whatever it held before.
     */
    fun requestAnswerSignInList() {
        NetworkClient.create(this).answerSignInList(
            ResultCallback(
                action = { bean -> signInDataHome.value = bean },
                errorAction = { error -> }
            )
        )
    }
}
