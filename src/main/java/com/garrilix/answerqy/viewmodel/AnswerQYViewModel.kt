/*
 * Holds the grid game's network requests and the LiveData each one writes to. Every request method
 * makes one call through NetworkClient.api and posts the success bean to its own LiveData. A
 * failure goes either to one of the requestFail LiveData, chosen per request by how the page
 * should react, or, for the nullable holders, as null in the same LiveData. No method here sets
 * the plain display values (countdown texts, visibility flags, the picture URL); they are written
 * from outside and read by the layout.
 */
package com.garrilix.answerqy.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.AnswerBackBean
import com.garrilix.common.bean.AnswerDailyTaskBean
import com.garrilix.common.bean.AnswerResultBean
import com.garrilix.common.bean.AnswerSignInBean
import com.garrilix.common.bean.AnswerSignInResultBean
import com.garrilix.common.bean.AnswerTxInfoBean
import com.garrilix.common.bean.AnswerUserInfoBean
import com.garrilix.common.bean.LiveBean
import com.garrilix.common.bean.QuestionIdiomBean
import com.garrilix.common.bean.QuestionLunboBean
import com.garrilix.common.bean.RedPackageBean
import com.garrilix.common.network.NetworkClient
import com.garrilix.common.network.ResultCallback
import com.quateto.mvvm.model.RequestFailModel
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * The win-cash tab's grid game: each request posts its result to its own LiveData, and the
 * countdown texts the page shows are kept here for the layout.
 */
class AnswerQYViewModel : BaseViewModel() {

    /**
     * Both requestQuestion and refreshQuestion post here, so an observer cannot tell a new level's
     * question from a redrawn one.
     */
    val questionLiveData = MutableLiveData<QuestionIdiomBean>()
    val answerResultLiveData = MutableLiveData<AnswerResultBean>()
    val lunboLiveData = MutableLiveData<QuestionLunboBean>()
    /**
     * Null in this holder, in userInfoLiveData or in signInResultLiveData means the request
     * failed. Observers must handle null before reading any fields.
     */
    val dailyTaskLiveData = MutableLiveData<AnswerDailyTaskBean?>()
    val userInfoLiveData = MutableLiveData<AnswerUserInfoBean?>()
    val signInLiveData = MutableLiveData<AnswerSignInBean.Result?>()
    val signInResultLiveData = MutableLiveData<AnswerSignInResultBean?>()
    val txInfoLiveData = MutableLiveData<AnswerTxInfoBean>()
    val answerBackLiveData = MutableLiveData<AnswerBackBean?>()
    val redPacketLiveData = MutableLiveData<RedPackageBean>()
    val liveAddLiveData = MutableLiveData<LiveBean>()
    val finishLiveData = MutableLiveData<Boolean>()
    val fastPassLiveData = MutableLiveData<QuestionIdiomBean>()

    // failures, one LiveData for each way the page answers them
    val requestFailOutLiveData = MutableLiveData<RequestFailModel>()
    /**
     * Failure routing: requestQuestion and refreshQuestion go to Refresh, submitAnswer to Reset,
     * requestReward and requestTxSubmit to Toast, requestSignInState to Notify, and
     * requestWithdrawType to Out. requestFastPass has its own fastPassFailLiveData.
     */
    val requestFailRefreshLiveData = MutableLiveData<RequestFailModel>()
    val requestFailToastLiveData = MutableLiveData<RequestFailModel>()
    val requestFailNotifyLiveData = MutableLiveData<RequestFailModel>()
    val requestFailResetLiveData = MutableLiveData<RequestFailModel>()
    val requestFailRetryLiveData = MutableLiveData<RequestFailModel>()
    val fastPassFailLiveData = MutableLiveData<RequestFailModel>()

    // what the page shows
    val picQuestionUrl = MutableLiveData<String>()
    val countDownLiveData = MutableLiveData<Array<String?>>()
    val livesText = MutableLiveData<String>()
    val txDesText = MutableLiveData("")
    val fastPassShow = MutableLiveData(false)
    val fastNumText = MutableLiveData<String>()
    val partTimeShow = MutableLiveData(false)
    val normalTimeShow = MutableLiveData(true)
    val adSkipCdText = MutableLiveData<String>()
    val cjCdText = MutableLiveData<String>()
    val liveCountDownShow = MutableLiveData(false)
    val sjjsbShow = MutableLiveData(false)
    val liveCountDownText = MutableLiveData<String>()
    val txInfoShow = MutableLiveData(false)
    val txMoneyText = MutableLiveData<String>()
    val txOutTimeText = MutableLiveData("")
    // 题目加载中
    val loading = MutableLiveData(false)

    // 当前关卡题目
    fun requestQuestion() {
        // Raised before the call and cleared in both callbacks, so a failed load never leaves the
        // flag set; no other request touches it.
        loading.value = true
        // These callbacks must run on the main thread, since setValue throws on any other thread.
        NetworkClient.api(this).qyQuestion(ResultCallback({
            loading.value = false
            questionLiveData.value = it
        }, {
            loading.value = false
            requestFailRefreshLiveData.value = it
        }))
    }

    // 刷新题目：同一关重新出题
    fun refreshQuestion() {
        // Unlike requestQuestion, this leaves loading untouched.
        NetworkClient.api(this).qyRefreshQuestion(ResultCallback({
            questionLiveData.value = it
        }, {
            requestFailRefreshLiveData.value = it
        }))
    }

    // 换一题（看完广告后）
    fun requestRefresh() = refreshQuestion()

    // 提交答案：type 0 答对，1 看广告跳关
    fun submitAnswer(id: String, questionNum: String, type: String) {
        // A failed submit goes to the Reset channel, not to the Refresh channel that the question
        // loads use.
        NetworkClient.api(this).qySubmitAnswer(id, questionNum, type, ResultCallback({
            answerResultLiveData.value = it
        }, {
            requestFailResetLiveData.value = it
        }))
    }

    fun requestLunbo() {
        // A failure is dropped, and the LiveData keeps the last carousel or stays empty.
        NetworkClient.api(this).qyLunbo(ResultCallback({
            lunboLiveData.value = it
        }, {}))
    }

    fun requestDailyTask() {
        NetworkClient.api(this).qyDailyTask(ResultCallback({
            dailyTaskLiveData.value = it
        }, {
            dailyTaskLiveData.value = null
        }))
    }

    fun requestReward(id: String) {
        // The red packet bean goes to redPacketLiveData; a failure reaches only the toast channel.
        NetworkClient.api(this).qyReward(id, ResultCallback({
            redPacketLiveData.value = it
        }, {
            requestFailToastLiveData.value = it
        }))
    }

    fun requestUserInfo() {
        NetworkClient.api(this).qyUserInfo(ResultCallback({
            userInfoLiveData.value = it
        }, {
            userInfoLiveData.value = null
        }))
    }

    // 快速过关：服务器扣一次次数，页面逐个填入空格后提交本关
    fun requestFastPass() {
        // Success and failure each have their own LiveData, separate from the general failure
        // channels.
        NetworkClient.api(this).qyFastPass(ResultCallback({
            fastPassLiveData.value = it
        }, {
            fastPassFailLiveData.value = it
        }))
    }

    fun requestSignInState() {
        NetworkClient.api(this).qySignInState(ResultCallback({
            // Only the inner result is posted; the rest of the response is dropped.
            signInLiveData.value = it.result
        }, {
            requestFailNotifyLiveData.value = it
        }))
    }

    fun requestSignInReceive(type: String, day: String) {
        // type and day pass straight to the server; a failure posts null rather than an error
        // model.
        NetworkClient.api(this).qySignInReceive(type, day, ResultCallback({
            signInResultLiveData.value = it
        }, {
            signInResultLiveData.value = null
        }))
    }

    // 放弃提现特权
    fun requestTxSubmit() {
        // A success posts nothing, so the page hears of this call only when it fails.
        NetworkClient.api(this).qyTxSubmit(ResultCallback({}, {
            requestFailToastLiveData.value = it
        }))
    }

    // 提现信息：type 0 领取特权后，1 提现任务
    fun requestWithdrawType(type: String) {
        // The type string is sent unchanged; a failure goes to the Out channel.
        NetworkClient.api(this).qyWithdrawType(type, ResultCallback({
            txInfoLiveData.value = it
        }, {
            requestFailOutLiveData.value = it
        }))
    }
}
