/*
 * All request methods funnel into the private post, which wraps the caller's callback in a
 * NetworkRequest listener. The SuccessCallback overload fills in a failure handler that does
 * nothing, so those callers learn of failures only through the log. Each call builds its parameter
 * map afresh from name-value pairs. The Kotlin parameter names serve as keys, except where a
 * method renames them (question_num, order_id, withdraw_id, auth_code). A client holds no state
 * besides its owner, so any number may be made and dropped per request.
 */
package com.garrilix.common.network

import com.garrilix.common.bean.AnswerHomeBean
import com.garrilix.common.bean.AnswerDailyTaskBean
import com.garrilix.common.bean.AnswerResultBean
import com.garrilix.common.bean.AnswerSignInBean
import com.garrilix.common.bean.AnswerSignInResultBean
import com.garrilix.common.bean.AnswerTxInfoBean
import com.garrilix.common.bean.AnswerUserInfoBean
import com.garrilix.common.bean.QuestionIdiomBean
import com.garrilix.common.bean.QuestionLunboBean
import com.garrilix.common.bean.AnswerNewQYResultBean
import com.garrilix.common.bean.AnswerPageBean
import com.garrilix.common.bean.AppConfigBean
import com.garrilix.common.bean.AppVersionBean
import com.garrilix.common.bean.ApplyWithdrawBean
import com.garrilix.common.bean.ExitAppBean
import com.garrilix.common.bean.GameTaskResultBean
import com.garrilix.common.bean.GradeListBean
import com.garrilix.common.bean.LiveBean
import com.garrilix.common.bean.NewGameTaskBean
import com.garrilix.common.bean.NewRankBean
import com.garrilix.common.bean.RedPackageBean
import com.garrilix.common.bean.SendCodeBean
import com.garrilix.common.bean.SetupBean
import com.garrilix.common.bean.SignInDataHomeBean
import com.garrilix.common.bean.SignInResultBean
import com.garrilix.common.bean.SignupBean
import com.garrilix.common.bean.TabConfigList
import com.garrilix.common.bean.TakeDoubleRedBean
import com.garrilix.common.bean.TakeEnergyBean
import com.garrilix.common.bean.TakeRedPocketBean
import com.garrilix.common.bean.UserUpgradeBean
import com.garrilix.common.bean.UserWithdrawResultBean
import com.garrilix.common.bean.WithdrawBeanList
import com.garrilix.common.bean.YiDunVerifyBean
import com.garrilix.common.bean.YiDunVerifyErrorBean
import com.garrilix.common.bean.cytzj.AllusionDetailResult
import com.garrilix.common.bean.cytzj.CloseWinAnswerResult
import com.garrilix.common.bean.cytzj.HomeRedBean
import com.garrilix.common.bean.cytzj.MineUserInfoBean
import com.garrilix.common.bean.cytzj.ToolAboutBean
import com.garrilix.common.bean.cytzj.ToolCYTZJUserBean
import com.garrilix.common.bean.cytzj.ToolReadBean
import com.garrilix.common.bean.cytzj.ToolSignInBean
import com.garrilix.common.bean.jlccy.ToolHomeBean
import com.garrilix.common.bean.jlccy.ToolIdiomDetailBean
import com.quateto.mvvm.model.RequestFailModel
import unnamed.Logger

/**
 * The server's requests, one method each. Every method POSTs its parameters as JSON to the server
 * address plus "api/" and the request's name (see [NetworkRequest]) and hands the reply's data,
 * read as the callback's bean, to the callback on the main thread. A method that is another
 * caller's name for the same request sends that request.
 *
 * The factories take the object the request is made for (a view model, a dialog, a helper); it
 * only names the caller in the log.
 */
class NetworkClient private constructor(private val owner: Any?) {

    /**
     * All five factories do the same thing: each call builds a new client that keeps only the
     * owner, so nothing is shared or cached between clients.
     */
    companion object {
        /**
         * Any owner is accepted, null included; a null owner shows as "null" in the failure log
         * line.
         */
        @JvmStatic
        fun create(owner: Any?) = NetworkClient(owner)

        /**
         * Despite the name, no instance is stored: two calls give two distinct clients.
         */
        @JvmStatic
        fun getInstance(owner: Any?) = NetworkClient(owner)

        /**
         * Equivalent to create: a new client for the given owner.
         */
        @JvmStatic
        fun api(owner: Any?) = NetworkClient(owner)

        /**
         * The factory the helpers in this document use (PhoneAuthVerifier, TxDTUpgradeHelper),
         * passing themselves as owner.
         */
        @JvmStatic
        fun request(owner: Any?) = NetworkClient(owner)

        /**
         * Equivalent to create; a new client on every call.
         */
        @JvmStatic
        fun from(owner: Any?) = NetworkClient(owner)
    }

    /**
     * name is both the last part of the request path and the log label, and type tells
     * NetworkRequest which bean to read the reply's data as. The pairs become a map in which a key
     * given twice keeps its later value. Example: rank("1", cb) posts {"type":"1"} as "rank" and
     * reads the data as NewRankBean.
     */
    private fun <T> post(name: String, type: Class<T>, callback: ResultCallback<T>, vararg params: Pair<String, Any?>) {
        // The anonymous listener adapts NetworkRequest's three-argument callbacks to the
        // one-argument onSuccess and onFail of ResultCallback.
        NetworkRequest.post(name, mapOf(*params), type, object : NetworkRequest.Listener<T> {
            // On success the reply's code and msg are dropped; the cast is unchecked, so the data
            // reaches the callback without a type check here.
            @Suppress("UNCHECKED_CAST")
            override fun onSuccess(data: T?, code: Int, msg: String?) = callback.onSuccess(data as T)

            // serverError, code and msg are passed on unchanged, except for the null case of msg
            // below.
            override fun onFailure(serverError: Boolean, code: Int, msg: String?) {
                // Logs which caller's request failed; for example, a TxDTUpgradeHelper whose
                // withdraw returns 10010 logs "TxDTUpgradeHelper: withdraw failed, 10010" followed
                // by the message.
                Logger.d("NetworkClient", "${owner?.javaClass?.simpleName}: $name failed, $code $msg")
                // A null message becomes an empty string, so RequestFailModel always gets non-null
                // text.
                callback.onFail(RequestFailModel(serverError, code, msg ?: ""))
            }
        })
    }

    /**
     * For SuccessCallback users the failure handler is an empty lambda. The failure is logged by
     * the listener above and the caller hears nothing, so a screen waiting on getUserInfo or
     * getToolHome stays as it was.
     */
    private fun <T> post(name: String, type: Class<T>, callback: SuccessCallback<T>, vararg params: Pair<String, Any?>) =
        post(name, type, ResultCallback(callback.onSuccess) {}, *params)

    // ── the app ──────────────────────────────────────────────────────────────────

    /** The app's config; the server makes a new user when the request carries no uid. */
    fun getConfig(callback: ResultCallback<AppConfigBean>) =
        post("getConfig", AppConfigBean::class.java, callback)

    /**
     * Like every request without pairs, it posts an empty map; the reply is read as TabConfigList.
     */
    fun getTabConfig(callback: ResultCallback<TabConfigList>) =
        post("getTabConfig", TabConfigList::class.java, callback)

    fun setupList(callback: ResultCallback<SetupBean>) =
        post("setupList", SetupBean::class.java, callback)

    /**
     * The only sender of "answerExit"; exitApp below reaches the server through this method.
     */
    fun answerExit(callback: ResultCallback<ExitAppBean>) =
        post("answerExit", ExitAppBean::class.java, callback)

    /**
     * Another name for answerExit: the same request and the same ExitAppBean reply.
     */
    fun exitApp(callback: ResultCallback<ExitAppBean>) = answerExit(callback)

    // ── the user ─────────────────────────────────────────────────────────────────

    fun getUserInfo(callback: SuccessCallback<MineUserInfoBean>) =
        post("getUserInfo", MineUserInfoBean::class.java, callback)

    /**
     * An alias of getUserInfo, so it too has no failure callback.
     */
    fun fetchUserInfo(callback: SuccessCallback<MineUserInfoBean>) = getUserInfo(callback)

    /** The user's wallet (money, bindings, the level and normal withdraw rules). */
    fun userWallet(callback: ResultCallback<com.garrilix.common.bean.UserWalletBean>) =
        post("userWallet", com.garrilix.common.bean.UserWalletBean::class.java, callback)

    /**
     * is_look_ad and up_type go out under their own names, with nulls kept in the map; the
     * UserUpgradeBean reply is the bean that TxDTUpgradeHelper.startWithdraw takes.
     */
    fun upgrade(is_look_ad: String?, up_type: String?, callback: ResultCallback<UserUpgradeBean>) =
        post("upgrade", UserUpgradeBean::class.java, callback, "is_look_ad" to is_look_ad, "up_type" to up_type)

    fun gradeList(callback: ResultCallback<GradeListBean>) =
        post("gradeList", GradeListBean::class.java, callback)

    /**
     * type is the only parameter; rankList below posts the same request without it and reads the
     * reply as RankBean instead.
     */
    fun rank(type: String?, callback: ResultCallback<NewRankBean>) =
        post("rank", NewRankBean::class.java, callback, "type" to type)

    /** The same rankings as [rank], in the older rank dialog's form. */
    fun rankList(callback: ResultCallback<com.garrilix.common.bean.RankBean>) =
        post("rank", com.garrilix.common.bean.RankBean::class.java, callback)

    // ── energy and lives ─────────────────────────────────────────────────────────

    /** The energy state once the lives have run out. */
    fun lifeOver(callback: ResultCallback<TakeEnergyBean>) =
        post("lifeOver", TakeEnergyBean::class.java, callback)

    /**
     * An alias of lifeOver; lifeInfo further down also posts "lifeOver" but reads the reply as
     * LiveInfoBean.
     */
    fun fetchLifeOver(callback: ResultCallback<TakeEnergyBean>) = lifeOver(callback)

    /**
     * Reads its reply into the same TakeEnergyBean that lifeOver uses.
     */
    fun takeEnergy(callback: ResultCallback<TakeEnergyBean>) =
        post("takeEnergy", TakeEnergyBean::class.java, callback)

    fun addLife(callback: ResultCallback<LiveBean>) =
        post("addLife", LiveBean::class.java, callback)

    /**
     * Unlike most requests here, the caller passes the user id, which is sent under "userId".
     */
    fun fetchLivesInfo(userId: String?, callback: ResultCallback<AnswerPageBean>) =
        post("fetchLivesInfo", AnswerPageBean::class.java, callback, "userId" to userId)

    /**
     * An alias of fetchLivesInfo with the same userId parameter.
     */
    fun getLives(userId: String?, callback: ResultCallback<AnswerPageBean>) = fetchLivesInfo(userId, callback)

    // ── the idiom games ──────────────────────────────────────────────────────────

    fun answerHome(callback: ResultCallback<AnswerHomeBean>) =
        post("answerHome", AnswerHomeBean::class.java, callback)

    /**
     * Reads its reply as AnswerNewQYResultBean, not the AnswerResultBean that qySubmitAnswer and
     * answerReport use.
     */
    fun answerResult(callback: ResultCallback<AnswerNewQYResultBean>) =
        post("answerResult", AnswerNewQYResultBean::class.java, callback)

    fun closeWinAnswer(callback: ResultCallback<CloseWinAnswerResult>) =
        post("closeWinAnswer", CloseWinAnswerResult::class.java, callback)

    /** The answer page's red packet of the questions passed (gameLevel: the progress it was earned at), after its video. */
    fun passRed(token: String?, gameLevel: String?, callback: ResultCallback<RedPackageBean>) =
        post("answerPassRed", RedPackageBean::class.java, callback, "token" to token, "position" to gameLevel, "is_look_ad" to "1")

    /**
     * Takes a SuccessCallback, so a failed signup is only logged.
     */
    fun signupActivity(callback: SuccessCallback<SignupBean>) =
        post("signupActivity", SignupBean::class.java, callback)

    // ── red packets ──────────────────────────────────────────────────────────────

    fun homeRed(callback: ResultCallback<HomeRedBean>) =
        post("homeRed", HomeRedBean::class.java, callback)

    /**
     * Despite the name, this is one plain homeRed request: nothing stays subscribed and no later
     * replies arrive.
     */
    fun subscribe(callback: ResultCallback<HomeRedBean>) = homeRed(callback)

    /** Takes the home red packet. */
    fun execute(callback: ResultCallback<RedPackageBean>) =
        post("takeHomeRed", RedPackageBean::class.java, callback)

    /**
     * The reply is read as Any, so callers get the raw data without a bean; type is the only
     * parameter.
     */
    fun increaseAdNum(type: String?, callback: ResultCallback<Any>) =
        post("increaseAdNum", Any::class.java, callback, "type" to type)

    /**
     * type is sent as given, null included; the reply is TakeRedPocketBean.
     */
    fun takeRedPocket(type: String?, callback: ResultCallback<TakeRedPocketBean>) =
        post("takeRedPocket", TakeRedPocketBean::class.java, callback, "type" to type)

    /**
     * did is sent under its own name; the reply is TakeDoubleRedBean.
     */
    fun takeDoubleRed(did: String?, callback: ResultCallback<TakeDoubleRedBean>) =
        post("takeDoubleRed", TakeDoubleRedBean::class.java, callback, "did" to did)

    // ── tasks and sign-in ────────────────────────────────────────────────────────

    fun gameTaskList(is_new: String?, callback: ResultCallback<NewGameTaskBean>) =
        post("gameTaskList", NewGameTaskBean::class.java, callback, "is_new" to is_new)

    /**
     * task_id is sent with the underscore key, unlike the taskId of yqsTaskDone.
     */
    fun gameTaskRed(task_id: String?, callback: ResultCallback<GameTaskResultBean>) =
        post("gameTaskRed", GameTaskResultBean::class.java, callback, "task_id" to task_id)

    /**
     * Sends nothing but its name; the reply is read as the same RedPackageBean as the other red
     * packet requests.
     */
    fun yyyTaskDone(callback: ResultCallback<RedPackageBean>) =
        post("yyyTaskDone", RedPackageBean::class.java, callback)

    /**
     * The keys userId and taskId are camel case here.
     */
    fun yqsTaskDone(userId: String?, taskId: String?, callback: ResultCallback<RedPackageBean>) =
        post("yqsTaskDone", RedPackageBean::class.java, callback, "userId" to userId, "taskId" to taskId)

    /**
     * The list behind signInList; the reply is SignInDataHomeBean.
     */
    fun answerSignInList(callback: ResultCallback<SignInDataHomeBean>) =
        post("answerSignInList", SignInDataHomeBean::class.java, callback)

    /**
     * An alias of answerSignInList.
     */
    fun signInList(callback: ResultCallback<SignInDataHomeBean>) = answerSignInList(callback)

    /**
     * All five values go out under their own names, and any of them may be null; the reply is
     * SignInResultBean.
     */
    fun answerSignIn(
        type: String?, money: String?, withdraw_id: String?, pay_type: String?, prepay: String?,
        callback: ResultCallback<SignInResultBean>
    ) = post(
        "answerSignIn", SignInResultBean::class.java, callback, "type" to type, "money" to money,
        "withdraw_id" to withdraw_id, "pay_type" to pay_type, "prepay" to prepay
    )

    // ── money and withdrawal ─────────────────────────────────────────────────────

    fun changeCash(money: String?, withdrawId: String?, callback: ResultCallback<Any>) =
        post("changeCash", Any::class.java, callback, "money" to money, "withdrawId" to withdrawId)

    /** state "1" checks the withdrawal, "2" makes it. */
    fun withdraw(
        withdrawId: String?, money: String?, state: String?, type: String?, txType: String?,
        callback: ResultCallback<UserWithdrawResultBean>
    ) = post(
        "withdraw", UserWithdrawResultBean::class.java, callback, "withdrawId" to withdrawId,
        "money" to money, "state" to state, "type" to type, "txType" to txType
    )

    /**
     * pageNum and pageSize are Ints, so they go into the map as numbers, not text; for example,
     * withdrawList(1, 20, cb) puts 1 and 20.
     */
    fun withdrawList(pageNum: Int, pageSize: Int, callback: ResultCallback<WithdrawBeanList>) =
        post("withdrawList", WithdrawBeanList::class.java, callback, "pageNum" to pageNum, "pageSize" to pageSize)

    /**
     * phone and pay_type keep their own names as keys.
     */
    fun applyWithdraw(phone: String?, pay_type: String?, callback: ResultCallback<ApplyWithdrawBean>) =
        post("applyWithdraw", ApplyWithdrawBean::class.java, callback, "phone" to phone, "pay_type" to pay_type)

    // ── phone and captcha checks ─────────────────────────────────────────────────

    fun sendVerifyCode(phone: String?, callback: ResultCallback<SendCodeBean>) =
        post("sendVerifyCode", SendCodeBean::class.java, callback, "phone" to phone)

    /**
     * Sends phone and yzm under those keys; the reply is read as Any.
     */
    fun bindMobile(phone: String?, yzm: String?, callback: ResultCallback<Any>) =
        post("bindMobile", Any::class.java, callback, "phone" to phone, "yzm" to yzm)

    /** The one-pass phone check: its token and access token. */
    fun phoneAuth(userId: String?, token: String?, accessToken: String?, callback: ResultCallback<Any>) =
        post("phoneAuth", Any::class.java, callback, "userId" to userId, "token" to token, "accessToken" to accessToken)

    /**
     * Sends phoneAuth with a null userId, so the map carries userId as null beside the two tokens.
     */
    fun yiDunPhoneAuth(token: String?, accessToken: String?, callback: ResultCallback<Any>) =
        phoneAuth(null, token, accessToken, callback)

    /** The captcha's second check on the server. */
    fun yiDunVerify(userId: String?, validate: String?, captchaId: String?, callback: ResultCallback<YiDunVerifyBean>) =
        post("yiDunVerify", YiDunVerifyBean::class.java, callback, "userId" to userId, "validate" to validate, "captchaId" to captchaId)

    /**
     * An alias of yiDunVerify.
     */
    fun verifyYiDun(userId: String?, validate: String?, captchaId: String?, callback: ResultCallback<YiDunVerifyBean>) =
        yiDunVerify(userId, validate, captchaId, callback)

    /**
     * Another alias of yiDunVerify; all three post "yiDunVerify".
     */
    fun verifyCaptcha(userId: String?, validate: String?, captchaId: String?, callback: ResultCallback<YiDunVerifyBean>) =
        yiDunVerify(userId, validate, captchaId, callback)

    /** Reports a failed captcha; the reply says whether the user has used up the tries. */
    fun reportVerifyError(userId: String?, callback: ResultCallback<YiDunVerifyErrorBean>) =
        post("reportVerifyError", YiDunVerifyErrorBean::class.java, callback, "userId" to userId)

    /**
     * An alias of reportVerifyError.
     */
    fun reportYiDunError(userId: String?, callback: ResultCallback<YiDunVerifyErrorBean>) =
        reportVerifyError(userId, callback)

    /**
     * Also an alias of reportVerifyError; all three post "reportVerifyError".
     */
    fun reportYiDunVerifyError(userId: String?, callback: ResultCallback<YiDunVerifyErrorBean>) =
        reportVerifyError(userId, callback)

    // ── the dictionary tool ──────────────────────────────────────────────────────

    fun getToolHome(callback: SuccessCallback<ToolHomeBean>) =
        post("getToolHome", ToolHomeBean::class.java, callback)

    /**
     * date_goal is an Int sent as a number; the callback is a SuccessCallback, so failures are
     * only logged.
     */
    fun updateGoal(date_goal: Int, callback: SuccessCallback<Any>) =
        post("updateGoal", Any::class.java, callback, "date_goal" to date_goal)

    /**
     * Its callback parameter is named success and is a SuccessCallback, so a failed lookup gives
     * the caller nothing.
     */
    fun idiomDetail(idiomId: String?, type: String?, success: SuccessCallback<ToolIdiomDetailBean>) =
        post("idiomDetail", ToolIdiomDetailBean::class.java, success, "idiomId" to idiomId, "type" to type)

    fun toolRead(callback: ResultCallback<ToolReadBean>) =
        post("toolRead", ToolReadBean::class.java, callback)

    fun getToolAbout(callback: ResultCallback<ToolAboutBean>) =
        post("getToolAbout", ToolAboutBean::class.java, callback)

    fun cytzjUser(callback: ResultCallback<ToolCYTZJUserBean>) =
        post("cytzjUser", ToolCYTZJUserBean::class.java, callback)

    /**
     * Posts "signIn", a different request from answerSignIn and qySignInReceive, and reads the
     * reply as ToolSignInBean.
     */
    fun signIn(callback: ResultCallback<ToolSignInBean>) =
        post("signIn", ToolSignInBean::class.java, callback)

    /** An idiom's story: the idiom idiomId, or with page "1" the next story for this user. */
    fun allusionDetail(page: String?, idiomId: String?, callback: ResultCallback<AllusionDetailResult>) =
        post("allusionDetail", AllusionDetailResult::class.java, callback, "page" to page, "idiomId" to idiomId)

    // ── the account ──────────────────────────────────────────────────────────────

    /** Cancels the user's account. */
    fun destroyAccount(callback: ResultCallback<Any>) =
        post("destroyAccount", Any::class.java, callback)

    // ── the lottery wheel ────────────────────────────────────────────────────────

    /** The wheel's page: draws a day, draws used today, the rule text. */
    fun lotteryPage(callback: ResultCallback<com.garrilix.common.bean.LotteryPageData>) =
        post("lotteryPage", com.garrilix.common.bean.LotteryPageData::class.java, callback)

    /** One draw: the prize the wheel stops on, already given to the user. */
    fun lotteryDraw(callback: ResultCallback<com.garrilix.common.bean.LotteryResultData>) =
        post("lotteryDraw", com.garrilix.common.bean.LotteryResultData::class.java, callback)
    // ── the win-cash grid game ───────────────────────────────────────────────────

    fun qyQuestion(callback: ResultCallback<QuestionIdiomBean>) =
        post("qyQuestion", QuestionIdiomBean::class.java, callback)

    /**
     * Reads the same QuestionIdiomBean as qyQuestion and qyFastPass.
     */
    fun qyRefreshQuestion(callback: ResultCallback<QuestionIdiomBean>) =
        post("qyRefreshQuestion", QuestionIdiomBean::class.java, callback)

    /**
     * questionNum is renamed to "question_num", the key answerReport also uses; id and type keep
     * their own names.
     */
    fun qySubmitAnswer(id: String?, questionNum: String?, type: String?, callback: ResultCallback<AnswerResultBean>) =
        post("qySubmitAnswer", AnswerResultBean::class.java, callback, "id" to id, "question_num" to questionNum, "type" to type)

    fun qyLunbo(callback: ResultCallback<QuestionLunboBean>) =
        post("qyLunbo", QuestionLunboBean::class.java, callback)

    fun qyDailyTask(callback: ResultCallback<AnswerDailyTaskBean>) =
        post("qyDailyTask", AnswerDailyTaskBean::class.java, callback)

    /**
     * id is sent as given; the reply is RedPackageBean.
     */
    fun qyReward(id: String?, callback: ResultCallback<RedPackageBean>) =
        post("qyReward", RedPackageBean::class.java, callback, "id" to id)

    fun qyUserInfo(callback: ResultCallback<AnswerUserInfoBean>) =
        post("qyUserInfo", AnswerUserInfoBean::class.java, callback)

    /**
     * Takes no parameters; the reply is a question bean like that of qyQuestion.
     */
    fun qyFastPass(callback: ResultCallback<QuestionIdiomBean>) =
        post("qyFastPass", QuestionIdiomBean::class.java, callback)

    /**
     * Reads the sign-in state; qySignInReceive below sends type and day.
     */
    fun qySignInState(callback: ResultCallback<AnswerSignInBean>) =
        post("qySignInState", AnswerSignInBean::class.java, callback)

    /**
     * type and day go out as text under their own names.
     */
    fun qySignInReceive(type: String?, day: String?, callback: ResultCallback<AnswerSignInResultBean>) =
        post("qySignInReceive", AnswerSignInResultBean::class.java, callback, "type" to type, "day" to day)

    /**
     * Sends no amount or account; the reply is read as Any.
     */
    fun qyTxSubmit(callback: ResultCallback<Any>) =
        post("qyTxSubmit", Any::class.java, callback)

    /**
     * type is the only parameter; the reply is AnswerTxInfoBean.
     */
    fun qyWithdrawType(type: String?, callback: ResultCallback<AnswerTxInfoBean>) =
        post("qyWithdrawType", AnswerTxInfoBean::class.java, callback, "type" to type)

    /** One draw of the grid game's lottery page; the prize is given at once. */
    fun qyLottery(callback: ResultCallback<com.garrilix.common.bean.AnswerLotteryResultBean>) =
        post("qyLottery", com.garrilix.common.bean.AnswerLotteryResultBean::class.java, callback)

    /** The last draw's energy once more, after a reward video. */
    fun qyLotteryDouble(callback: ResultCallback<com.garrilix.common.bean.AnswerLotteryResultBean>) =
        post("qyLotteryDouble", com.garrilix.common.bean.AnswerLotteryResultBean::class.java, callback)
    /** Logs the user out on the server; the uid is not known there afterwards. */
    fun logout(callback: ResultCallback<Any>) =
        post("logout", Any::class.java, callback)

    /** Whether a version newer than [version] is out, with its name, description and download address. */
    fun checkVersion(version: String?, type: String?, callback: ResultCallback<AppVersionBean>) =
        post("checkVersion", AppVersionBean::class.java, callback, "version" to version, "type" to type)
    // ── the classic answer page ──────────────────────────────────────────────────

    /** The user's current question with the page's state. */
    fun answerQuestion(userId: String?, callback: ResultCallback<com.garrilix.common.bean.QuestionIdiomBean>) =
        post("answerQuestion", com.garrilix.common.bean.QuestionIdiomBean::class.java, callback, "userId" to userId)

    /** The user's state on the answer page. */
    fun answerUserInfo(userId: String?, callback: ResultCallback<com.garrilix.common.bean.AnswerResultBean>) =
        post("answerUserInfo", com.garrilix.common.bean.AnswerResultBean::class.java, callback, "userId" to userId)

    /** Reports question question_num answered (type 0 solved by the player). */
    fun answerReport(userId: String?, questionNum: String?, type: String?, callback: ResultCallback<com.garrilix.common.bean.AnswerResultBean>) =
        post("answerReport", com.garrilix.common.bean.AnswerResultBean::class.java, callback,
            "userId" to userId, "question_num" to questionNum, "type" to type)

    /** The user's revive info: how many questions a revive (a report of type 1) has passed. */
    fun reviveInfo(userId: String?, callback: ResultCallback<Any>) =
        post("reviveInfo", Any::class.java, callback, "userId" to userId)

    /** Spends a one-click answer on the current question. */
    fun useOneClick(userId: String?, callback: ResultCallback<Any>) =
        post("useOneClick", Any::class.java, callback, "userId" to userId)

    /** The one-click answers won by a reward video. */
    fun oneClickAnswer(callback: ResultCallback<com.garrilix.common.bean.LgOneClickBean>) =
        post("oneClickAnswer", com.garrilix.common.bean.LgOneClickBean::class.java, callback)

    /** The lives state once they have run out (the same request as [lifeOver]). */
    fun lifeInfo(callback: ResultCallback<com.garrilix.common.bean.LiveInfoBean>) =
        post("lifeOver", com.garrilix.common.bean.LiveInfoBean::class.java, callback)

    /**
     * The list whose entries' order ids openAnswerRed takes.
     */
    fun answerRedList(userId: String?, callback: ResultCallback<com.garrilix.common.bean.RedListBean>) =
        post("answerRedList", com.garrilix.common.bean.RedListBean::class.java, callback, "userId" to userId)

    /** Opens red packet orderId of the answer page's list. */
    fun openAnswerRed(userId: String?, orderId: String?, callback: ResultCallback<RedPackageBean>) =
        post("openAnswerRed", RedPackageBean::class.java, callback, "userId" to userId, "order_id" to orderId)

    /** The passed question's red packet at position, without a video. */
    fun answerPassRed(userId: String?, position: String?, callback: ResultCallback<RedPackageBean>) =
        post("answerPassRed", RedPackageBean::class.java, callback, "userId" to userId, "position" to position, "is_look_ad" to "0")

    /** The passed question's red packet at position, after a video. */
    fun answerOpenRed(userId: String?, position: String?, callback: ResultCallback<RedPackageBean>) =
        post("answerPassRed", RedPackageBean::class.java, callback, "userId" to userId, "position" to position, "is_look_ad" to "1")

    /**
     * userId is the only parameter; the reply is read as WinningProbabilityBean.
     */
    fun winningProbability(userId: String?, callback: ResultCallback<com.garrilix.common.bean.WinningProbabilityBean>) =
        post("winningProbability", com.garrilix.common.bean.WinningProbabilityBean::class.java, callback, "userId" to userId)

    /** Reads (value "get") or records (value "update") the user's answer guide. */
    fun answerGuide(userId: String?, value: String?, type: String?, callback: ResultCallback<com.garrilix.common.bean.GuideBean>) =
        post("answerGuide", com.garrilix.common.bean.GuideBean::class.java, callback, "userId" to userId, "value" to value, "type" to type)

    /** Changes money into the user's red packet balance. */
    fun winRed(money: String?, withdrawId: String?, callback: ResultCallback<Any>) =
        post("winRed", Any::class.java, callback, "money" to money, "withdraw_id" to withdrawId)

    // ── WeChat and Alipay binding ────────────────────────────────────────────────

    /** Binds the WeChat account of the auth code WeChat gave. */
    fun bindWx(code: String?, callback: ResultCallback<com.garrilix.common.bean.WechatBean>) =
        post("bindWx", com.garrilix.common.bean.WechatBean::class.java, callback, "code" to code)

    /** The auth string Alipay's sign-in is started with. */
    fun zfbAuthInfo(callback: ResultCallback<com.garrilix.common.bean.ZfbAuthBean>) =
        post("zfbAuthInfo", com.garrilix.common.bean.ZfbAuthBean::class.java, callback)

    /** Binds the Alipay account of the auth code Alipay gave. */
    fun bindZfb(authCode: String?, callback: ResultCallback<Any>) =
        post("bindZfb", Any::class.java, callback, "auth_code" to authCode)
    // ── the cash red page ────────────────────────────────────────────────────────

    /** The cash red page: the sign-in days, the balance and what is missing to the withdrawal. */
    fun cashRedPage(callback: ResultCallback<com.garrilix.common.bean.CashRedPageBean>) =
        post("cashRedPage", com.garrilix.common.bean.CashRedPageBean::class.java, callback)

    /** Takes the first-visit red envelope of the cash red page. */
    fun cashRedFirst(callback: ResultCallback<com.garrilix.common.bean.CashRedFirstBean>) =
        post("cashRedFirst", com.garrilix.common.bean.CashRedFirstBean::class.java, callback)

    /** Takes a red envelope of the cash red page: type 2 after a reward video, 3 the sign-in of today. */
    fun cashRedTake(type: Int, callback: ResultCallback<com.garrilix.common.bean.CashRedVideoSignBean>) =
        post("cashRedTake", com.garrilix.common.bean.CashRedVideoSignBean::class.java, callback, "type" to type)
}
