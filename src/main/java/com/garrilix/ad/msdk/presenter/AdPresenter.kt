/*
 * Drives reward-video ads through the mediation SDK and turns a finished view into a reward for
 * the calling screen. showRewardVideo records the callback type, resets the per-show flags, and
 * either plays an ad through showRewardAd or pays out at once. loadOrWaitConfig and loadRewardAd
 * keep one GMRewardAd loaded. A show that finds none sets isLoading, so onRewardVideoCached plays
 * the ad when it arrives. The listener and three CountDownTimers share rewardVerified,
 * callbackDone, isLoadSuccess and isLoading, and dispatchCallback uses them so each show pays out
 * once, by an EventBus post or a gold request.
 */
package com.garrilix.ad.msdk.presenter

import android.app.Activity
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log

import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.GMAdEcpmInfo
import com.bytedance.msdk.api.reward.RewardItem
import com.bytedance.msdk.api.v2.GMMediationAdSdk
import com.bytedance.msdk.api.v2.GMSettingConfigCallback
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo
import com.garrilix.common.app.AppSettings
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.dialog.LoadingDialog
import com.garrilix.common.event.ContentModel
import com.garrilix.common.event.ContinueEvent
import com.garrilix.common.event.EnergyEvent
import com.garrilix.common.event.EventType
import com.garrilix.common.event.ExitAppRedPacketEvent
import com.garrilix.common.event.HomeRedPacketEvent
import com.garrilix.common.event.NewUserDoubleEvent
import com.garrilix.common.event.NewUserRedPacketEvent
import com.garrilix.common.event.NewUserSignEvent
import com.garrilix.common.event.PopupTaskEvent
import com.garrilix.common.event.PowerPopupEvent
import com.garrilix.common.event.RefreshVideoEvent
import com.garrilix.common.event.RewardFailEvent
import com.garrilix.common.event.SignEvent
import com.garrilix.common.event.SignTaskEvent
import com.garrilix.common.event.TaskRewardEvent
import com.garrilix.common.event.WalletWithdrawEvent
import com.garrilix.common.event.WithdrawEvent

import org.greenrobot.eventbus.EventBus

import unnamed.ActivityChecker
import unnamed.AdReporter
import unnamed.AdUnitIds
import unnamed.AppConfigStore
import unnamed.GoldRequest
import unnamed.KeyValueStore
import unnamed.LoginChecker
import unnamed.Logger
import unnamed.ResultCallback2
import unnamed.ResultListener
import unnamed.RewardDialogHelper
import unnamed.SingletonHolder
import unnamed.SoundEffectPlayer
import unnamed.Tracker
import unnamed.UserManager

/**
 * One presenter serves every reward-video request; the constructor is private, so instances come
 * only from the companion holder. The activity it keeps is replaced on each showRewardVideo call,
 * so callbacks and dialogs use the most recent caller's activity.
 */
class AdPresenter private constructor(activity: Activity) {

    /**
     * Construction goes through the private constructor reference. Its Activity argument becomes
     * the first activity and starts the first load.
     */
    companion object : SingletonHolder<AdPresenter, Activity>(::AdPresenter)

    private val tag = "AdPresenter"

    /**
     * position is the sub-type within a callback type. resolveModuleType and dispatchCallback both
     * read it, and only setPositionAndTask sets it.
     */
    private var position: Int = 0

    // 任务id
    private var taskId: String = ""
    /**
     * deviceId is used only by the double-gold request.
     */
    private var deviceId: String = ""
    /**
     * isLoading means a show is waiting for a load to finish. onRewardVideoCached plays the ad
     * only while it is true.
     */
    private var isLoading: Boolean = false
    /**
     * isLoadSuccess turns true on load or cache. It turns false on load failure, when the ad
     * starts showing, and when the 30s fallback or the show timer finishes. showRewardAd needs it
     * true together with a ready ad.
     */
    private var isLoadSuccess: Boolean = false
    /**
     * forceShow only changes what the 20s loading timer does when it runs out. It is cleared after
     * a ready ad is played and when that timer finishes.
     */
    private var forceShow: Boolean = false
    private var resultListener: ResultListener? = null
    /**
     * callbackType selects both the report label and the event that is posted. Only the two show
     * methods set it.
     */
    private var callbackType: Int = 0 // 回调类型
    private var moduleType: String = ""  // 模块类型
    private var activity: Activity
    /**
     * callbackDone is reset by each show and set once a verified reward has been dispatched. The
     * listener and the 30s timer check it so the reward is not paid twice.
     */
    private var callbackDone: Boolean = false //是否执行过回调
    /**
     * loadTryCount counts attempts toward the three-in-a-row failure limit. A successful load or
     * cache resets it to 0.
     */
    private var loadTryCount: Int = 0
    //是否是老用户
    private var oldUser = false
    /**
     * rewardVerified is cleared when each show starts and again after each payout.
     */
    private var rewardVerified = false
    /**
     * requestId is kept across shows, unlike showReported. Only the show callback replaces it.
     */
    private var requestId: String? = ""

    // 是否已上报展示
    private var showReported = false

    private var adReporter: AdReporter? = null
    /**
     * rewardAd is replaced by every loadRewardAd and set to null when showRewardAd finds no ready
     * ad.
     */
    private var rewardAd: GMRewardAd? = null
    /**
     * timeoutTimer is the 30s fallback for platform-7 ads, loadingTimer the 20s wait for a load,
     * and showTimeoutTimer the 20s wait for the show callback. Each start method returns early
     * while its timer is set, so at most one of each runs.
     */
    private var timeoutTimer: CountDownTimer? = null
    private var loadingTimer: CountDownTimer? = null
    private var showTimeoutTimer: CountDownTimer? = null
    private var loadingDialog: LoadingDialog? = null
    /**
     * loadRetryCount limits the loads started from showRewardAd within one show call. loadTryCount
     * is the separate count of failed loads.
     */
    private var loadRetryCount = 0

    /**
     * A single callback object is reused, so repeated waits for config all register the same
     * instance.
     */
    private val configCallback = GMSettingConfigCallback { onConfigLoaded() }

    /**
     * Loading starts as soon as the presenter is created, so an ad can be cached before the first
     * show request.
     */
    init {
        // activity must be set before loadOrWaitConfig, because loadRewardAd builds the GMRewardAd
        // with it.
        this.activity = activity
        loadOrWaitConfig()
    }

    /**
     * The type is cleared first, so any type or position not listed here reports an empty module
     * type. The cases here differ from dispatchCallback's; 8000, 9000, 11001 and 18000 have no
     * entry.
     */
    private fun resolveModuleType() {
        moduleType = ""
        when (callbackType) {
            1000 -> {
                // Type 1000 gets a label only for the flip-card position; other positions stay
                // empty.
                if (position == EventType.FLIP_CARD) {
                    moduleType = "翻牌"
                }
            }
            1005 -> {
                moduleType = "答题首页签到"
            }
            1006 -> {
                moduleType = "答题首页免费能量"
            }
            1007 -> {
                moduleType = "答题申请提现"
            }
            1014 -> {
                moduleType = "我的钱包申请提现"
            }
            2000 -> {
                moduleType = "翻倍"
                // For the new-user position, this label overrides the general doubling label.
                if (position == EventType.NEW_USER_RED_PACKET_DOUBLE) {
                    moduleType = "新人红包翻倍"
                }
            }
            4000 -> {
                moduleType = "猜成语"
            }
            5000 -> {
                // Example: type 5000 with WITHDRAW_PAGE_B reports "提现界面". An unlisted position
                // falls to else and keeps the empty value set at the top.
                moduleType = when (position) {
                    EventType.WITHDRAW_PAGE_A, EventType.WITHDRAW_PAGE_B -> "提现界面"
                    EventType.CRAZY_QUIZ_KING -> "疯狂答题王"
                    EventType.GUESS_IDIOM_EARN -> "猜成语赚钱快"
                    EventType.HUNDRED_CASH_DAILY -> "百元现金天天领"
                    EventType.RANDOM_WITHDRAW_POPUP -> "随机提现弹窗"
                    EventType.WITHDRAW_VIDEO_TASK_POPUP -> "提现激励视频任务弹窗"
                    EventType.WITHDRAW_BANNER_RANDOM -> "提现界面随机提现banner"
                    EventType.WITHDRAW_SIGN_RANDOM -> "提现界面随机提现签到"
                    EventType.THOUSAND_QUIZ_AD_FREE3 -> "千元闯关答题界面看广告免3关"
                    EventType.ZERO_DOOR_DOUBLE -> "零门槛红包翻倍"
                    EventType.LOTTERY_ENERGY_DOUBLE -> "抽奖赢道具界面能量翻倍"
                    EventType.LOTTERY_BUTTON -> "抽奖赢道具界面抽奖按钮"
                    EventType.THOUSAND_SIGN_POPUP -> "千元闯关答题界面签到弹窗"
                    EventType.THOUSAND_PASS_RED_PACKET -> "千元闯关答题界面闯关红包"
                    EventType.CLASSIC_PASS_RED_PACKET -> "经典答题界面闯关红包"
                    EventType.FAST_WITHDRAW_POPUP -> "极速提现弹窗"
                    EventType.HOME_ROLE_UPGRADE -> "答题首页角色升级"
                    EventType.THOUSAND_WITHDRAW_SPECIAL -> "千元闯关答题界面提现特权弹窗"
                    EventType.CLASSIC_ROLE_UPGRADE -> "经典答题界面角色升级"
                    EventType.CLASSIC_GET_POWER -> "经典答题界面获取体力弹窗"
                    EventType.CLASSIC_SPLIT_RED -> "经典答题界面拆红包"
                    EventType.CLASSIC_WITHDRAW_QUAL -> "经典答题界面抽提现资格"
                    EventType.MY_NORMAL_WITHDRAW -> "我的普通提现"
                    EventType.MY_FAST_WITHDRAW -> "我的极速提现"
                    else -> moduleType
                }
            }
            // From here on, each type gets one fixed label whatever the position.
            7000 -> {
                moduleType = "流量兑换"
            }
            11000 -> {
                moduleType = "新人红包"
            }
            12000 -> {
                moduleType = "答题首页摇钱树"
            }
            13000 -> {
                moduleType = "答题首页摇一摇"
            }
            14000 -> {
                moduleType = "红包雨界面"
            }
            15000 -> {
                moduleType = "随机红包任务"
            }
            16000 -> {
                moduleType = "刷视频翻倍领取"
            }
            17000 -> {
                moduleType = "退出App红包"
            }
            19000 -> {
                moduleType = "答题首页弹窗任务"
            }
            20000 -> {
                moduleType = "答题首页新人签到"
            }
            21000 -> {
                moduleType = "答题首页领免费体力"
            }
            22000 -> {
                moduleType = "新人红包翻倍"
            }
            23000 -> {
                moduleType = "我的体力值弹窗领免费体力"
            }
            24000 -> {
                moduleType = "首页领红包"
            }
            24010 -> {
                moduleType = "答题页领红包"
            }
            24011 -> {
                moduleType = "任务领取翻倍"
            }
        }
        // The label is logged with the type, so a type without a label shows an empty value.
        Log.d(tag, "setModuleType  module_type = $moduleType callBackType = $callbackType")
    }

    /**
     * Creates a fresh GMRewardAd for the reward slot and starts an async load. The callbacks below
     * update isLoadSuccess and loadTryCount, play a waiting show on cache, and retry through
     * loadOrWaitConfig on failure.
     */
    private fun loadRewardAd() {
        rewardAd = GMRewardAd(activity, AdUnitIds.rewardVideoSlotId())
        // 创建激励视频广告请求参数
        val userData = HashMap<String, String>()
        // Fixed per-network custom data goes with every request, and the slot id is added under
        // its own key.
        userData["pangle"] = "pangle media_extra"
        userData["gdt"] = "gdt custom data"
        userData["ks"] = "ks custom data"

        userData["gromoreExtra"] = AdUnitIds.rewardVideoSlotId()

        // The download type is 1 only when KEY_AD_HE_GUI is stored as 1; otherwise it is 0.
        val heGui = KeyValueStore.getInt("KEY_AD_HE_GUI", 0) == 1
        val downloadType = if (heGui) 1 else 0
        // The slot asks for sound not muted with volume 0, a portrait video, and a reward named 金币
        // with amount 3, tied to the current user id.
        val adSlot = GMAdSlotRewardVideo.Builder()
                .setMuted(false)
                .setVolume(0f)
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                //设置下载类型
                .setDownloadType(downloadType)
                .setCustomData(userData)
                // 奖励名称和数量
                .setRewardName("金币")
                .setRewardAmount(3)
                .setBidNotify(true)
                .setUserID(UserManager.getInstance().getUserId())
                .setUseSurfaceView(false)
                /**激励视频方向设置，1为竖屏*/
                .setOrientation(1)
                .build()
        // Each load is tracked as old or new user from the oldUser value of the last show. Before
        // any show it is false, so "new" is sent.
        Tracker.getInstance().track(AppSettings.instance, "count_reward_video_load", if (oldUser) "old" else "new")
        rewardAd?.loadAd(adSlot, object : GMRewardedAdLoadCallback {
            // Load success alone does not trigger a pending show; only onRewardVideoCached does.
            override fun onRewardVideoAdLoad() {
                isLoadSuccess = true
                loadTryCount = 0
                Log.e(tag, "load RewardVideo ad success !")

                // A local copy is needed because rewardAd is a mutable property and cannot be
                // smart-cast.
                val rewardAd = rewardAd
                //获取激励视频广告层级信息
                if (rewardAd != null) {
                    // The loop only logs each bidding level; it changes no state.
                    val maps = rewardAd.multiBiddingEcpm
                    if (maps != null && maps.isNotEmpty()) {
                        for (map in maps) {
                            if (map != null) {
                                Logger.i(tag, "多阶+client相关信息 " +
                                        "AdNetworkPlatformId" + map.adNetworkPlatformId +
                                        "  AdNetworkRitId:" + map.adNetworkRitId +
                                        "  ReqBiddingType:" + map.reqBiddingType +
                                        "  PreEcpm:" + map.preEcpm +
                                        "  LevelTag:" + map.levelTag +
                                        "  ErrorMsg:" + map.errorMsg)
                            }
                        }
                    }
                    // isReady is only logged here. showRewardAd checks it again before playing.
                    Log.e(tag, "load RewardVideo ad success " + rewardAd.isReady)
                    Logger.d(tag, "reward ad loadinfos: " + rewardAd.adLoadInfoList)
                }
            }

            override fun onRewardVideoCached() {
                // Cancel the 20s loading timeout first, so its "not ready" message cannot appear
                // after the ad has begun.
                cancelLoadingTimer()
                loadTryCount = 0
                Tracker.getInstance().track(AppSettings.instance, "count_reward_video_load_success", if (oldUser) "old" else "new")
                Log.d(tag, "onRewardVideoCached....缓存成功")
                LoginChecker.clearCache()
                isLoadSuccess = true
                // isLoading marks a show that is waiting for a load. A cached ad then starts
                // playback at once instead of waiting for another tap.
                if (isLoading) {
                    isLoading = false
                    showRewardAd()
                }
            }

            override fun onRewardVideoLoadFail(error: AdError) {
                // If a show is waiting and attempts remain, isLoading stays true, so the retried
                // ad still plays once it is cached.
                isLoadSuccess = false
                // Retries stop once three attempts in a row have failed. The loading dialog is
                // closed only if a show is waiting for this load.
                if (loadTryCount > 2) {
                    loadTryCount = 0
                    if (isLoading) {
                        dismissLoadingDialog()
                    }
                    // The fail event carries the error code and message joined into one string.
                    Tracker.getInstance().track(AppSettings.instance, "count_reward_video_load_fail",
                            "" + error.code + error.message)
                } else {
                    // A retry goes through loadOrWaitConfig, so it raises loadTryCount and may
                    // wait for config again.
                    loadOrWaitConfig()
                }
                Log.e(tag, "load RewardVideo ad error : ${error.code}, " +
                        "${error.message} loadTryCount = $loadTryCount")
            }
        })
    }

    /**
     * 按回调类型分发奖励
     */
    private fun dispatchCallback() {
        // Delivery needs rewardVerified. The ad path sets it in onRewardVerify; the no-ad paths in
        // showRewardVideo force it true. Without it, the user gets a toast and a RewardFailEvent.
        if (!rewardVerified) {
            Logger.d(tag, "setCallback isRewardVerify = false")
            RewardDialogHelper.showToast(activity, "未完整观看广告\n获取奖励失败！")
            EventBus.getDefault().post(RewardFailEvent())
            return
        }
        // Clearing rewardVerified and setting callbackDone together means only the first of
        // onRewardVerify, onRewardedAdClosed or the 30s timeout delivers the reward. The
        // unverified path above leaves callbackDone false.
        rewardVerified = false
        // The showing flag is cleared on every verified payout, including the no-ad path, where
        // showRewardAd never set it.
        AppSettings.instance.setRewardAdShowing(false)
        callbackDone = true

        Logger.d(tag, "setCallback type = $callbackType mPosition = $position")

        // A type with no case here, such as 1000, still counts as complete and is tracked, but
        // posts nothing.
        when (callbackType) {
            // Most task types put taskId and position from the last setPositionAndTask straight
            // into their event.
            1005 -> { // 答题首页签到
                EventBus.getDefault().post(SignTaskEvent(taskId, position))
            }
            1006 -> { // 答题首页免费能量
                EventBus.getDefault().post(EnergyEvent(taskId, position))
            }
            1007 -> { // 答题申请提现
                EventBus.getDefault().post(WithdrawEvent(taskId, position))
            }
            1014 -> { // 我的钱包申请提现
                EventBus.getDefault().post(WalletWithdrawEvent(taskId, position))
            }
            // The doubled gold comes from a network request, and its result goes to resultListener
            // rather than EventBus.
            2000 -> { // 翻倍
                requestDoubleGold()
            }
            4000 -> { // 猜成语
                EventBus.getDefault().post(ContinueEvent(ContinueEvent.GUESS_IDIOM, position))
            }
            5000 -> {
                // Type 5000 posts its own code with position, and position is what separates its
                // many modules in resolveModuleType.
                EventBus.getDefault().post(ContinueEvent(5000, position))
            }
            7000 -> { // 流量兑换
                EventBus.getDefault().post(ContinueEvent(7000, position))
            }
            8000 -> {
                EventBus.getDefault().post(SignEvent(position))
            }
            9000 -> {
                // Type 9000 posts an EventType rather than a task event, and it carries no
                // position.
                EventBus.getDefault().post(EventType(true, "ad", EventType.AD_SOURCE, ""))
            }
            11000 -> { // 新人红包
                // 11000 and 11001 post the same event and differ only in its flag, false or true.
                EventBus.getDefault().post(NewUserRedPacketEvent(false))
            }
            11001 -> {
                EventBus.getDefault().post(NewUserRedPacketEvent(true))
            }
            // These callback types share one event and are told apart only by taskId and position.
            12000, 13000, 14000, 18000 -> {
                EventBus.getDefault().post(TaskRewardEvent(taskId, position))
            }
            16000 -> { // 刷视频翻倍领取
                // The refresh event carries position, a fixed 1 and an empty string.
                EventBus.getDefault().post(RefreshVideoEvent(position, 1, ""))
            }
            17000 -> { // 退出App红包
                EventBus.getDefault().post(ExitAppRedPacketEvent())
            }
            19000 -> { // 答题首页弹窗任务
                EventBus.getDefault().post(PopupTaskEvent(taskId, position))
            }
            20000 -> { // 答题首页新人签到
                EventBus.getDefault().post(NewUserSignEvent(taskId, position))
            }
            21000 -> { // 答题首页领免费体力
                EventBus.getDefault().post(ContentModel(taskId, position))
            }
            22000 -> { // 新人红包翻倍
                EventBus.getDefault().post(NewUserDoubleEvent(taskId, position))
            }
            23000 -> { // 我的体力值弹窗领免费体力
                EventBus.getDefault().post(PowerPopupEvent(taskId, position))
            }
            24000, 24010, 24011 -> { // 首页领红包、答题页领红包、任务领取翻倍
                EventBus.getDefault().post(HomeRedPacketEvent(taskId, position))
            }
        }
        // Completion is tracked after the post for every verified type, including types that
        // posted nothing.
        Tracker.getInstance().track(AppSettings.instance, "count_reward_video_play_complete", if (oldUser) "old" else "new")
        Logger.d(tag, "rewardVideoAd Callback")
    }

    /**
     * Plays the cached ad when one is ready, with its listener and one timer. Otherwise it shows
     * the loading dialog and starts a load that plays once cached. Both branches first resolve
     * moduleType and reset the reward step, so every report during this show carries the current
     * type's label.
     */
    private fun showRewardAd() {
        if (!(ActivityChecker.isAlive(activity))) {
            Logger.d(tag, "showRewardAd 设置缓存失效 loadSuccess = false")
        }
        // Music is paused and the showing and session flags are set before readiness is known, so
        // they are also set on the loading path.
        SoundEffectPlayer.pauseMusic()
        AppSettings.instance.setRewardAdShowing(true)
        AppSettings.instance.setRewardSessionActive(true)
        //是否是老用户
        oldUser = AdUnitIds.isOldUser()
        moduleType = ""
        AppSettings.instance.setRewardStep(0)

        // 模块类型
        resolveModuleType()

        Logger.d(tag, "showRewardAd loadSuccess = $isLoadSuccess")
        Log.d(tag, "showRewardAd TTRewardAd isReady = ${rewardAd?.isReady}")
        // Example: a cached ad with isReady true plays at once. If isReady is false, the else
        // branch drops the ad, shows the dialog and loads again.
        if (isLoadSuccess && rewardAd != null && rewardAd!!.isReady) {
            Logger.i(tag, "showRewardAd 展示")
            // The listener captures this ad instance, so its callbacks keep referring to the ad
            // being shown even after a new load replaces rewardAd.
            val ad = rewardAd ?: return
            ad.setRewardAdListener(object : GMRewardedAdListener {
                override fun onRewardClick() {
                    Logger.i(tag, "onRewardClick ")
                    Logger.d(tag, "onRewardClick adReport click id = ${ad.adNetworkPlatformId}")
                    // Each matching platform name sends one click report. An ad whose names match
                    // none is not reported, but the click count still rises.
                    val showEcpm = ad.showEcpm
                    if (showEcpm != null) {
                        if ("pangle" == showEcpm.adNetworkPlatformName) {
                            reportAd(showEcpm.adNetworkRitId, "穿山甲", "2", showEcpm.preEcpm, showEcpm.requestId)
                        }
                        if ("gdt" == showEcpm.adNetworkPlatformName || "754" == showEcpm.adNetworkPlatformName
                                || "ADylh" == showEcpm.customAdNetworkPlatformName) {
                            reportAd(showEcpm.adNetworkRitId, "广点通", "2", showEcpm.preEcpm, showEcpm.requestId)
                        }
                        if ("ks" == showEcpm.adNetworkPlatformName || "904" == showEcpm.adNetworkPlatformName
                                || "ADks" == showEcpm.customAdNetworkPlatformName) {
                            reportAd(showEcpm.adNetworkRitId, "快手", "2", showEcpm.preEcpm, showEcpm.requestId)
                        }
                        if ("baidu" == showEcpm.adNetworkPlatformName || "1712" == showEcpm.adNetworkPlatformName
                                || "ADbd" == showEcpm.customAdNetworkPlatformName) {
                            reportAd(ad.adNetworkRitId, "百度", "2", ad.preEcpm, showEcpm.requestId)
                        }
                        if ("sigmob" == showEcpm.adNetworkPlatformName) {
                            reportAd(ad.adNetworkRitId, "sigmob", "2", ad.preEcpm, showEcpm.requestId)
                        }
                    }
                    // The click count is kept in KeyValueStore, one more per click.
                    val rewardClickTimes: Int = KeyValueStore.getInt("KEY_REWARD_CLICK_TIMES", 0) + 1
                    KeyValueStore.instance.putInt("KEY_REWARD_CLICK_TIMES", rewardClickTimes)
                }

                override fun onRewardVerify(rewardItem: RewardItem) {
                    // The flag is set before the platform check. For other platforms,
                    // onRewardedAdClosed then finds it already true and can pay out.
                    rewardVerified = true
                    Logger.i(tag, "onRewardVerify")
                    // Ads on platform 7 deliver the reward at verify time. All others deliver it
                    // when the ad is closed.
                    if (ad.adNetworkPlatformId == 7 && !callbackDone) { // 平台id为7的广告在奖励验证时回调
                        dispatchCallback()
                        reportVideoWatchFinish(ad)
                    }
                }

                override fun onRewardedAdClosed() {
                    Logger.i(tag, "onRewardedAdClosed")
                    // The platform-7 check mirrors onRewardVerify, so each ad delivers on exactly
                    // one of the two callbacks.
                    if (ad.adNetworkPlatformId != 7 && !callbackDone) {
                        // Closing before verify reaches dispatchCallback with rewardVerified
                        // false, so the user gets the failure toast instead of the reward.
                        dispatchCallback()
                        reportVideoWatchFinish(ad)
                    }
                }

                override fun onRewardedAdShow() {
                    // Verification starts over for each show, so a flag left over from an earlier
                    // ad cannot release this reward.
                    rewardVerified = false
                    // The show has started, so the 20s show timer is no longer needed, and the
                    // loading dialog closes at the same moment.
                    cancelShowTimer()
                    dismissLoadingDialog()
                    Tracker.getInstance().track(AppSettings.instance, "count_reward_video_load_show", if (oldUser) "old" else "new")
                    // A shown ad is used up, so the next show must wait for a fresh load.
                    isLoadSuccess = false
                    // The show count lives in KeyValueStore and grows by one on each show
                    // callback.
                    val showTimes: Int = KeyValueStore.getInt("KEY_SHOW_VIDEO_TIMES", 0) + 1
                    KeyValueStore.instance.putInt("KEY_SHOW_VIDEO_TIMES", showTimes)
                    Logger.i(tag, "onRewardedAdShow showTimes = $showTimes")

                    // Show info can be null. Then no show report is sent, but the count above has
                    // still risen.
                    val showEcpm = ad.showEcpm
                    if (showEcpm != null) {
                        Logger.i(tag, "onRewardedAdShow ad RequestId = $requestId getReqBiddingType() = ${showEcpm.reqBiddingType}")
                        // Show events are reported once per showRewardVideo call; showReported is
                        // cleared only there and in showRewardVideoDirect.
                        if (!showReported) {
                            showReported = true
                            if ("gdt" == showEcpm.adNetworkPlatformName || "754" == showEcpm.adNetworkPlatformName
                                    || "ADylh" == showEcpm.customAdNetworkPlatformName) {
                                reportAd(showEcpm.adNetworkRitId, "广点通", "1", showEcpm.preEcpm, showEcpm.requestId)
                            }
                            if ("pangle" == showEcpm.adNetworkPlatformName) {
                                // Pangle is also de-duplicated by request id. It reports only when
                                // no id is stored yet or the shown id differs from the stored one.
                                if (TextUtils.isEmpty(requestId) || !TextUtils.isEmpty(requestId) && requestId != showEcpm.requestId) {
                                    Logger.i(tag, "onRewardedAdShow new RequestId = ${showEcpm.requestId}")
                                    requestId = showEcpm.requestId
                                    reportAd(showEcpm.adNetworkRitId, "穿山甲", "1", showEcpm.preEcpm, showEcpm.requestId)
                                }
                            }
                            if ("ks" == showEcpm.adNetworkPlatformName || "904" == showEcpm.adNetworkPlatformName
                                    || "ADks" == showEcpm.customAdNetworkPlatformName) {
                                // This also cancels the 30s fallback timer.
                                cancelTimeoutTimer()
                                reportAd(showEcpm.adNetworkRitId, "快手", "1", showEcpm.preEcpm, showEcpm.requestId)
                            }
                            if ("baidu" == showEcpm.adNetworkPlatformName || "1712" == showEcpm.adNetworkPlatformName
                                    || "ADbd" == showEcpm.customAdNetworkPlatformName) {
                                reportAd(ad.adNetworkRitId, "百度", "1", ad.preEcpm, showEcpm.requestId)
                            }
                            if ("sigmob" == showEcpm.adNetworkPlatformName) {
                                reportAd(ad.adNetworkRitId, "sigmob", "1", ad.preEcpm, showEcpm.requestId)
                            }
                        }
                    }
                    SoundEffectPlayer.pauseMusic()
                    // isLoading is cleared so that a later cache does not start a second show over
                    // this one.
                    isLoading = false
                    // When the config does not use the SDK cache, the next ad is preloaded right
                    // after this one starts showing.
                    if (!AppConfigStore.config.isUseRewardSdkCache) {
                        loadOrWaitConfig()
                    }
                }

                // isLoading is set before reloading, so the reloaded ad plays automatically once
                // cached. The old dialog is dismissed before the new one is shown.
                override fun onRewardedAdShowFail(error: AdError) {
                    // 尝试重新加载
                    isLoading = true
                    loadOrWaitConfig()
                    dismissLoadingDialog()
                    showLoadingDialog()
                    Logger.i(tag, "onRewardedAdShowFail message = ${error.message} code ${error.code}")
                }

                // Skipping pays nothing by itself; payout depends only on verify and close.
                override fun onSkippedVideo() {
                    Logger.i(tag, "onSkippedVideo")
                }

                override fun onVideoComplete() {
                    Logger.i(tag, "onVideoComplete")
                }

                override fun onVideoError() {
                    Logger.i(tag, "onVideoError")
                    // A video error goes to resultListener with a fixed code string, and this ad
                    // is destroyed.
                    resultListener?.onError("RewardVideoErrorFull")
                    ad.destroy()
                }
            })
            // Playback is requested before the timer starts, over the latest caller's activity.
            ad.showRewardAd(activity)
            // Platform-7 ads get the 30s fallback that delivers the reward if no callback arrives.
            // Others get the 20s timer, which gives up if onRewardedAdShow never fires.
            if (ad.adNetworkPlatformId == 7) {
                startTimeOut()
            } else {
                startShowTimeOut()
            }
            forceShow = false
            Logger.i(tag, "showRewardAd adNetworkPlatformId: ${ad.adNetworkPlatformId}" +
                    "   adNetworkRitId：${ad.adNetworkRitId}" +
                    "   preEcpm: ${ad.preEcpm}")
        } else {
            showLoadingDialog()
            Logger.i(tag, "showRewardAd Loading 加载并展示 forceShow = $forceShow")
            // rewardAd is cleared, so showRewardAd's readiness check fails at once until a new
            // load assigns one.
            rewardAd = null
            // loadRetryCount is reset to 0 by each show call. Loads start while it is 0 to 3, so
            // four loads in all; on the fifth pass the method returns before starting another
            // load.
            if (loadRetryCount > 3) {
                Logger.d(tag, "---广告加载失败重试次数大于3次---")
                return
            }
            // Each pass also starts the 20s loading timer, unless one is already running from an
            // earlier pass.
            loadRetryCount++
            startLoadingTimeOut()
            isLoading = true
            loadOrWaitConfig()
        }
    }

    /**
     * The reference is cleared, so calling this again is harmless.
     */
    private fun dismissLoadingDialog() {
        loadingDialog?.dismiss()
        loadingDialog = null
        Logger.i(tag, "shutDialog onDismiss")
    }

    /**
     * The reporter is created on first use and then reused. From the call sites, action "1" is
     * show, "2" is click and "3" is watch finished. moduleType must already be resolved, which
     * showRewardAd does before playing.
     */
    private fun reportAd(ritId: String?, platform: String?, action: String?, preEcpm: String?, requestId: String?) {
        val reporter = adReporter ?: AdReporter().also { adReporter = it }
        reporter.report(ritId, platform, "激励视频", action, preEcpm, moduleType, requestId)
    }

    private fun cancelTimeoutTimer() {
        Logger.i(tag, "Video cancelTimerOut")
        // With no timer set, this only logs.
        timeoutTimer?.cancel()
        timeoutTimer = null
    }

    /**
     * No dialog is created for a dead activity. Any previous dialog is dismissed first, so at most
     * one is held.
     */
    private fun showLoadingDialog() {
        Logger.i(tag, "initDialog show 0")
        if (!(ActivityChecker.isAlive(activity))) {
            return
        }
        dismissLoadingDialog()
        loadingDialog = LoadingDialog(activity, "加载中,请稍候...", false, true)
        loadingDialog?.show()
        Logger.i(tag, "initDialog show 1")
    }

    /**
     * The listener receives only the doubling result and video errors. Every other outcome goes
     * through EventBus.
     */
    fun setResultListener(listener: ResultListener?) {
        this.resultListener = listener
    }

    /**
     * A null task id or device id becomes an empty string.
     */
    fun setPositionAndTask(position: Int, taskId: String?, did: String?) {
        // Call this before a show: the values persist across shows, and dispatchCallback and
        // requestDoubleGold read whatever was set last.
        this.position = position
        this.taskId = taskId ?: ""
        deviceId = did ?: ""
        Logger.i(tag, "Position = $position taskId = ${this.taskId}")
    }

    /** The position (reward type), task id and did of the next video (the task tab's form). */
    fun load(position: Int, taskId: String?, did: String?) = setPositionAndTask(position, taskId, did)

    fun setListener(listener: ResultListener?) = setResultListener(listener)

    /** Shows the reward video for the callback type (24011: the task reward doubled). */
    fun show(callBackType: Int, activity: Activity) = showRewardVideo(callBackType, activity)

    /**
     * The flag lasts until a ready ad is played or the loading timer ends, since both clear it.
     */
    fun setForceShow(forceShow: Boolean) {
        this.forceShow = forceShow
    }

    /**
     * True while a loaded ad has not been shown. It turns false once the ad starts showing.
     */
    fun isLoadSuccess(): Boolean {
        return isLoadSuccess
    }

    /**
     * 获取双倍奖励
     */
    private fun requestDoubleGold() {
        // Runs only for type 2000 after a verified or forced payout. The listener gets either the
        // doubled gold or an error text.
        Logger.d(tag, "---------- did =$deviceId mTaskId = $taskId")
        // With the activity gone, the request is skipped and the listener hears nothing.
        if (!(ActivityChecker.isAlive(activity))) {
            return
        }
        val request = GoldRequest(object : ResultCallback2<GoldBean> {
            // On status 200, data.gold is passed on with the fixed tag "double".
            override fun onResult(data: GoldBean?, status: Int) {
                // A null body is dropped without telling the listener. Only status 200 counts as
                // success.
                if (data == null) return
                if (status == 200) {
                    resultListener?.onSuccess(data.gold, "double")
                } else {
                    // Other statuses show the server message and also pass it to the listener.
                    RewardDialogHelper.showErrorMessage(data.msg)
                    resultListener?.onError(data.msg)
                }
            }

            override fun onError(errMsg: String?, status: Int) {
                // Network errors replace any server text with a fixed message.
                resultListener?.onError("网络错误、请稍后重试")
            }
        })
        // The request carries the user id, the did from setPositionAndTask and the task id.
        request.request(UserManager.getInstance().userId, deviceId, taskId)
    }

    //加载超时定时器，20s
    private fun startLoadingTimeOut() {
        // A running timer is kept rather than restarted, so repeated passes share the first 20s
        // window.
        if (loadingTimer != null) {
            return
        }
        Logger.i(tag, "Video startLoadingTimeOut")
        // The 1s ticks do nothing; only onFinish acts, 20s after the start.
        loadingTimer = object : CountDownTimer(20 * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                // Under forceShow, isLoading stays true, so a later cached ad still plays.
                // Otherwise the waiting show is dropped.
                if (forceShow) {
                    RewardDialogHelper.showMessage("正在加载视频，请稍等")
                } else {
                    isLoading = false
                    RewardDialogHelper.showMessage("状态准备未就绪，请稍后再试")
                }
                Logger.i(tag, "Video startLoadingTimeOut onFinish forceShow = $forceShow")
                // forceShow is cleared either way, so the next timeout drops a waiting show.
                forceShow = false

                // The timer cancels and clears itself, so the next show can start a fresh one.
                cancelLoadingTimer()
                dismissLoadingDialog()
            }
        }.start()
    }

    private fun cancelLoadingTimer() {
        Logger.i(tag, "Video cancelLoadingTimer")
        loadingTimer?.cancel()
        loadingTimer = null
    }

    //超时定时器，30s后仍未回调则直接回调
    private fun startTimeOut() {
        // Only one fallback runs at a time. A second platform-7 show while it runs keeps the first
        // deadline.
        if (timeoutTimer != null) {
            return
        }
        Logger.i(tag, "Video startTimeOut")
        timeoutTimer = object : CountDownTimer(30 * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {}

            // After 30s the reward is delivered only if it was verified; dispatchCallback posts a
            // fail event otherwise. A new load starts without auto-show.
            override fun onFinish() {
                isLoadSuccess = false
                isLoading = false
                loadOrWaitConfig()
                // 回调出去
                if (!callbackDone) {
                    // The show is reported only if no payout has happened yet, just before that
                    // payout is attempted.
                    reportEcpmLoad()
                    dispatchCallback()
                }
                // The dialog and the timer are cleaned up whether or not a payout happened.
                dismissLoadingDialog()
                cancelTimeoutTimer()
            }
        }.start()
    }

    //config异步回调中加载广告
    private fun onConfigLoaded() {
        Logger.i(tag, "load ad 在config 回调中加载")
        // Config arrival always starts a load, even with no show waiting. isLoading decides
        // whether the ad plays on cache.
        loadRewardAd()
    }

    //展示超时定时器，20s
    private fun startShowTimeOut() {
        // Only one show timer runs, and onRewardedAdShow cancels it.
        if (showTimeoutTimer != null) {
            return
        }
        Logger.i(tag, "Video startShowTimeOut")
        // If onRewardedAdShow has not arrived within 20s, the show is treated as failed. The ad is
        // reloaded without auto-show.
        showTimeoutTimer = object : CountDownTimer(20 * 1000L, 1000L) {
            override fun onFinish() {
                cancelShowTimer()
                // The timeout is tracked with the same old or new user split as the other events.
                Tracker.getInstance().track(AppSettings.instance, "count_reward_video_time_out", if (oldUser) "old" else "new")
                isLoadSuccess = false
                isLoading = false
                // The user gets the same not-ready message as on the loading timeout.
                RewardDialogHelper.showMessage("状态准备未就绪，请稍后再试")
                dismissLoadingDialog()
                // The reload leaves isLoading false, so the user must tap again to play it.
                loadOrWaitConfig()
            }

            override fun onTick(millisUntilFinished: Long) {
            }
        }.start()
    }

    /**
     * Called only from the 30s fallback timer. It always reports action "1" under the 快手 label,
     * and only when the ad has a rit id.
     */
    private fun reportEcpmLoad() {
        val rewardAd = rewardAd
        var showEcpm: GMAdEcpmInfo? = null
        if (rewardAd != null) {
            showEcpm = rewardAd.showEcpm
        }
        if (showEcpm != null) {
            val rewardId = this.rewardAd?.adNetworkRitId
            if (!TextUtils.isEmpty(rewardId)) {
                reportAd(this.rewardAd?.adNetworkRitId ?: "", "快手", "1", showEcpm.preEcpm, showEcpm.requestId)
            }
        }
    }

    private fun cancelShowTimer() {
        // Called from onRewardedAdShow and from the timer's own finish.
        Logger.i(tag, "Video cancelShowTimer")
        showTimeoutTimer?.cancel()
        showTimeoutTimer = null
    }

    /**
     * The ad passed in is the one the listener captured, so the report describes the ad just
     * watched.
     */
    private fun reportVideoWatchFinish(rewardAd: GMRewardAd?) {
        var showEcpm: GMAdEcpmInfo? = null
        if (rewardAd != null) {
            showEcpm = rewardAd.showEcpm
        }
        if (showEcpm != null) {
            Logger.d(tag, "adReportVideoWatchFinish adReport click id = ${rewardAd?.adNetworkPlatformId}")
            // Each matching platform name sends one action "3" report with the show info's rit id,
            // eCPM and request id.
            if ("pangle" == showEcpm.adNetworkPlatformName) {
                reportAd(showEcpm.adNetworkRitId, "穿山甲", "3", showEcpm.preEcpm, showEcpm.requestId)
            }
            if ("gdt" == showEcpm.adNetworkPlatformName || "754" == showEcpm.adNetworkPlatformName
                    || "ADylh" == showEcpm.customAdNetworkPlatformName) {
                reportAd(showEcpm.adNetworkRitId, "广点通", "3", showEcpm.preEcpm, showEcpm.requestId)
            }
            if ("ks" == showEcpm.adNetworkPlatformName || "904" == showEcpm.adNetworkPlatformName
                    || "ADks" == showEcpm.customAdNetworkPlatformName) {
                reportAd(showEcpm.adNetworkRitId, "快手", "3", showEcpm.preEcpm, showEcpm.requestId)
            }
            if ("baidu" == showEcpm.adNetworkPlatformName || "1712" == showEcpm.adNetworkPlatformName
                    || "ADbd" == showEcpm.customAdNetworkPlatformName) {
                reportAd(showEcpm.adNetworkRitId, "百度", "3", showEcpm.preEcpm, showEcpm.requestId)
            }
            if ("sigmob" == showEcpm.adNetworkPlatformName) {
                reportAd(showEcpm.adNetworkRitId, "sigmob", "3", showEcpm.preEcpm, showEcpm.requestId)
            }
        }
    }

    /**
     * 加载广告 or 监听回调 load ad
     */
    private fun loadOrWaitConfig() {
        // Every call counts toward the retry limit in onRewardVideoLoadFail, including calls that
        // only wait for config. Example: starting at 0, the first load makes it 1, and failures
        // retry at 1 and 2. When the third attempt fails with the count at 3, loading stops and
        // the count resets to 0.
        loadTryCount++
        if (GMMediationAdSdk.configLoadSuccess()) {
            Logger.i(tag, "load ad 当前config配置存在，直接加载")
            loadRewardAd()
        } else {
            Logger.i(tag, "load ad 当前config配置不存在，正在请求config配置....")
            // Registering the shared callback makes onConfigLoaded run loadRewardAd once the
            // config arrives.
            GMMediationAdSdk.registerConfigCallback(configCallback)
        }
    }

    fun showRewardVideo(callBackType: Int, activity: Activity) {
        Logger.i(tag, "showRewardVideo callBackType = $callBackType")
        // While a reward session is active and the user is not logged in, repeated taps are
        // ignored.
        if (!LoginChecker.isLoggedIn() && AppSettings.instance.isRewardSession()) {
            Logger.i(tag, "2 点击太快 showType = ")
            return
        }

        // Per-show state is reset here. position, taskId and resultListener are not, so they carry
        // over from the last setters.
        rewardVerified = false
        //是否是老用户
        oldUser = AdUnitIds.isOldUser()
        // From here on, the ad, the dialogs and the toasts use the new activity.
        this.activity = activity
        // showReported is cleared, so the first onRewardedAdShow of this show can report again.
        showReported = false
        loadRetryCount = 0
        callbackType = callBackType
        // With callbackDone false, one of the payout paths can fire again for this show.
        callbackDone = false
        // The ad plays only when there is no reward session and rewardGoldAdSwitch is not 1.
        // Otherwise the reward is delivered directly, with verification forced true.
        if (!AppSettings.instance.isRewardSession() && AppConfigStore.config.rewardGoldAdSwitch != 1) {
            // Example: with no session and switch 0, the ad plays. With switch 1, no ad is used,
            // and dispatchCallback pays at once with the verify flag forced on.
            showRewardAd()
        } else { // 走回调
            rewardVerified = true
            dispatchCallback()
        }
    }

    /**
     * Same flow as showRewardVideo, except rewardVerified is not reset here and showType is only
     * logged.
     */
    fun showRewardVideoDirect(callBackType: Int, showType: Int, activity: Activity) {
        Logger.i(tag, "showRewardVideo loadSuccess = $isLoadSuccess")
        if (!LoginChecker.isLoggedIn() && AppSettings.instance.isRewardSession()) {
            Logger.i(tag, "1 点击太快 showType = $showType")
            return
        }
        //是否是老用户
        oldUser = AdUnitIds.isOldUser()
        this.activity = activity
        loadRetryCount = 0
        showReported = false
        callbackType = callBackType
        callbackDone = false

        if (!AppSettings.instance.isRewardSession() && AppConfigStore.config.rewardGoldAdSwitch != 1) {
            showRewardAd()
        } else {
            // Example: with switch 1 and type 2000, no ad loads, and dispatchCallback requests the
            // doubled gold straight away.
            rewardVerified = true
            dispatchCallback()
        }
    }

    /**
     * 检测激励缓存是否失效，失效且当前无请求，重新加载
     */
    fun reloadIfInvalid() {
        // Nothing happens while a request is in flight. isLoading is cleared so the reload does
        // not auto-show. This calls loadRewardAd directly, so loadTryCount does not change and
        // config readiness is not checked.
        if (LoginChecker.isRequesting()) return
        // Expiry is judged by LoginChecker, whose cache onRewardVideoCached clears on each cached
        // ad.
        val needReload = LoginChecker.isCacheExpired()
        if (needReload) {
            Logger.i(tag, "video Invalid Reload ...... ")
            isLoading = false
            // A new GMRewardAd replaces rewardAd even if an older one had loaded.
            loadRewardAd()
        }
    }

    /**
     * A banner for screens that give no container (the idiom guide): the SDK's feed ad in a strip
     * at the bottom of the activity's content, made once and reused.
     */
    fun showBanner() {
        // Without a content view, no banner is shown.
        val content = activity.findViewById<android.view.ViewGroup>(android.R.id.content) ?: return
        // The strip is found by its tag, so repeated calls reuse one strip instead of stacking new
        // ones.
        var strip = content.findViewWithTag<android.widget.FrameLayout>("ad_banner")
        if (strip == null) {
            strip = android.widget.FrameLayout(activity)
            strip.tag = "ad_banner"
            content.addView(strip, android.widget.FrameLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.Gravity.BOTTOM))
        }
        // FeedAdNativeSinglePresenter loads and places the feed ad, given the strip and the
        // current activity.
        FeedAdNativeSinglePresenter.getInstance(activity).loadFeedAd(strip, activity)
    }

    /** Loads a reward video ahead of its show; a cached ad waits for showRewardVideo (no show is pending). */
    fun preload() {
        // An ad that is already loaded is kept. Otherwise a load starts, and because isLoading is
        // untouched it will not play by itself.
        if (!isLoadSuccess) {
            loadOrWaitConfig()
        }
    }

    /** Shows the reward video of callback type [type] over [activity] (nothing without one). */
    fun showAd(type: Int, activity: Activity?) {
        // A null activity does nothing.
        activity ?: return
        showRewardVideo(type, activity)
    }
}
