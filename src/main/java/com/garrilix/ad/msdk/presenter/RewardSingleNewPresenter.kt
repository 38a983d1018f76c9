/*
 * Shows rewarded-video ads through the mediation SDK and reports each outcome to a single
 * RewardCallback. Creating the shared instance preloads an ad. Loading runs from loadAd, either
 * directly or after the config callback fires, into loadRewardAd. Its load callback stores the ad
 * and, if a show is already waiting (isLoading), calls showRewardAd. showRewardAd either plays the
 * ready ad, with a listener that handles impressions, clicks and reward verification, or shows a
 * loading dialog and starts another load. Three CountDownTimers and a set of boolean flags decide
 * when notifyCallback runs and whether it reports success or failure.
 */
package com.garrilix.ad.msdk.presenter

import android.app.Activity
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.reward.RewardItem
import com.bytedance.msdk.api.v2.GMMediationAdSdk
import com.bytedance.msdk.api.v2.GMSettingConfigCallback
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo
import com.garrilix.common.app.AppSettings
import com.garrilix.common.dialog.LoadingDialog
import com.garrilix.common.event.RewardIncompleteEvent
import org.greenrobot.eventbus.EventBus
import unnamed.AdConfig
import unnamed.AdReporter
import unnamed.AppConfigStore
import unnamed.KeyValueStore
import unnamed.LoginChecker
import unnamed.Logger
import unnamed.RewardDialogHelper
import unnamed.SingletonHolder
import unnamed.SoundEffectPlayer
import unnamed.Tracker
import unnamed.isActivityAlive

/**
 * The only way to build this is the companion SingletonHolder, so all callers share one instance
 * and its flags. The activity passed in here is used by the first preload; each showRewardVideo
 * call replaces it.
 */
class RewardSingleNewPresenter private constructor(private var activity: Activity){

    /**
     * Created the first time reportAd needs it, then reused.
     */
    private var reporter: AdReporter?=null
    /**
     * Set by each showRewardVideo call. It is cleared only after success; the failure path leaves
     * it set.
     */
    private var callback: RewardCallback?=null
    /**
     * loadAd increments this on every call. Successful load or caching resets it to 0, and so does
     * giving up. Example: loadAd makes it 1; a failure sees 1, which is not above 2, so it retries
     * and makes it 2; a second failure makes it 3; the third failure sees 3 > 2 and stops. That
     * gives three attempts per chain.
     */
    private var loadTryCount: Int = 0
    /**
     * Reset by showRewardVideo. Example: fallbacks arriving with counts 0 to 3 each start a load,
     * and the fifth sees 4, shows the dialog and returns without loading.
     */
    private var showRetryCount: Int = 0

    private val tag = "RewardSingleNewPresenter"
    private var loadingDialog: LoadingDialog? = null
    private var showTimer: CountDownTimer? = null
    private var loadingTimer: CountDownTimer? = null
    /**
     * True while a show is waiting for an ad. onRewardVideoCached shows the ad only when this is
     * set, and the loading timer clears it when it gives up.
     */
    private var isLoading: Boolean = false
    /**
     * Set by the load and cache callbacks and cleared once an ad is shown or a load or show times
     * out. Together with isReady it gates the show path.
     */
    private var loadSuccess: Boolean = false
    private var forceShow: Boolean = false
    /**
     * Set by onRewardVerify, or forced true by the bypass in showRewardVideo. notifyCallback reads
     * it to choose success or failure.
     */
    private var rewardVerified: Boolean = false
    /**
     * Once success has been delivered, the verify, close and timeout paths skip notifyCallback
     * until the next showRewardVideo call resets this.
     */
    private var rewardGiven: Boolean = false

    /**
     * The most recently loaded ad. It changes only in onRewardVideoAdLoad, and reportShowEvent
     * reads it.
     */
    private var rewardAd: GMRewardAd? = null
    /**
     * The ad chosen for the current show, or null when the show fell back to loading.
     * onRewardedAdClosed and reportWatchFinish read it.
     */
    private var currentAd: GMRewardAd? = null
    private var timeOutTimer: CountDownTimer? = null

    /**
     * Reset on each showRewardVideo call so that only the first onRewardedAdShow of that call
     * sends impression reports.
     */
    private var rewardHandled: Boolean = false
    private var modelType: String = ""
    /**
     * The last request id sent in a pangle impression report. It is kept across shows so the same
     * request is not reported twice.
     */
    private var requestId: String = ""
    /**
     * Only picks the "old" or "new" label on tracking events.
     */
    private var isOldMode = false

    /**
     * Passes the private constructor to SingletonHolder, which takes an Activity as its argument.
     */
    companion object : SingletonHolder<RewardSingleNewPresenter, Activity>(::RewardSingleNewPresenter)

    /**
     * 展示超时
     */
    private fun startShowTimer() {
        /**
         * Only one show timer can run, so a second call keeps the first deadline.
         */
        if (showTimer != null) {
            return
        }
        Logger.d(tag, "Video startShowTimeOut")
        /**
         * A 20 s limit that onRewardedAdShow cancels. If it expires, the show is treated as
         * failed: flags are cleared, a toast is shown, the dialog is closed and a fresh load
         * starts.
         */
        showTimer = object : CountDownTimer(20000, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                cancelShowTimer()
                Tracker.get().track(AppSettings,"count_reward_video_time_out", if (isOldMode) "old" else "new")
                loadSuccess = false
                isLoading = false
                RewardDialogHelper.showToast("状态准备未就绪，请稍后再试")
                dismissDialog()
                loadAd()
            }
        }.start()
    }

    /**
     * 结果回调
     */
    private fun notifyCallback() {
        // Failure path: the message, event and onFail all go out, and the callback field stays
        // set.
        if (!rewardVerified) {
            Logger.i(tag, "setCallback isRewardVerify = false")
            RewardDialogHelper.showMessage(activity,"未完整观看广告\n获取奖励失败！")
            EventBus.getDefault().post(RewardIncompleteEvent())
            callback?.onFail()
            return
        }

        // Clearing this means a later call fails unless a new verification arrives.
        // setRewardFlag(false) undoes the true set in showRewardAd.
        rewardVerified = false
        AppSettings.setRewardFlag(false)
        rewardGiven = true
        Logger.i(tag, "setCallback moduleType = $modelType")
        Tracker.get().track(AppSettings,"count_reward_video_play_complete", if (isOldMode) "old" else "new")
        Logger.i(tag, "rewardVideoAd Callback")
        callback?.success()
        // Nulled so that a second success cannot reach the same listener.
        callback = null
    }

    /**
     * 广告信息上报
     */
    private fun reportAd(
        adNetworkRitId: String,
        adSourceName: String,
        event: String,
        preEcpm: String,
        requestId: String
    ) {
        if (reporter == null) {
            reporter = AdReporter()
        }
        // The ad-type label is fixed, and modelType comes from the latest showRewardVideo call.
        reporter?.report(adNetworkRitId, adSourceName, "激励视频", event, preEcpm,modelType, requestId)
    }

    private fun showLoadingDialog() {
        Logger.d(tag, "initDialog show 0")
        // The dialog needs a live activity. When the activity is gone, no dialog is shown, but
        // callers still go on loading.
        if (!activity.isActivityAlive()) return
        // Dismisses any earlier dialog first so that at most one is held.
        loadingDialog?.dismiss()
        loadingDialog = LoadingDialog(activity, "加载中,请稍候...", false, true)
        loadingDialog!!.show()
    }

    /**
     * 加载超时
     */
    private fun startLoadingTimer() {
        // As with the show timer, only one loading timer runs at a time.
        if (loadingTimer != null) {
            return
        }
        Logger.d(tag, "Video startLoadingTimeOut")
        // Gives a waiting show 20 s. On expiry with forceShow false, isLoading is cleared, so a
        // later onRewardVideoCached only marks the ad loaded and does not pop it up.
        loadingTimer = object : CountDownTimer(20000, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                if (forceShow) {
                    RewardDialogHelper.showToast("正在加载视频，请稍等")
                } else {
                    isLoading = false
                    RewardDialogHelper.showToast("状态准备未就绪，请稍后再试")
                }
                Logger.d(tag, "Video startLoadingTimeOut onFinish forceShow = $forceShow")
                forceShow = false
                cancelLoadingTimer()
                dismissDialog()
            }
        }.start()
    }

    /**
     * Started only for ads whose adNetworkPlatformId is 7.
     */
    private fun startTimeOutTimer() {
        if (timeOutTimer != null) {
            return
        }
        Logger.d(tag, "Video startTimeOut")
        // After 30 s this reloads. If no reward has been given, it reports the impression and
        // calls notifyCallback, which succeeds only if onRewardVerify already set rewardVerified.
        timeOutTimer = object : CountDownTimer(30000, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                loadSuccess = false
                isLoading = false
                loadAd()
                if (!rewardGiven) {
                    reportShowEvent()
                    notifyCallback()
                }
                dismissDialog()
                cancelTimeOutTimer()
            }
        }.start()
    }

    private fun cancelTimeOutTimer() {
        Logger.d(tag, "Video cancelTimerOut")
        timeOutTimer?.cancel()
        timeOutTimer = null
    }

    private fun cancelLoadingTimer() {
        Logger.d(tag, "Video cancelLoadingTimer")
        loadingTimer?.cancel()
        loadingTimer = null
    }

    private fun dismissDialog() {
        loadingDialog?.dismiss()
        loadingDialog = null
        Logger.d(tag, "shutDialog onDismiss")
    }

    private fun cancelShowTimer(){
        Logger.d(tag, "Video cancelShowTimer")
        showTimer?.cancel();
        showTimer = null;
    }

    /**
     * Kept as a field so every registerConfigCallback call passes the same callback object.
     */
    private val configCallback = GMSettingConfigCallback { onConfigLoaded() }

    /**
     * Preloads as soon as the shared instance is created, so the first showRewardVideo may find an
     * ad ready.
     */
    init {
        //预先加载广告
        loadAd()
    }

    /**
     * 加载最新的激励视频广告
     */
    private fun loadRewardAd() {
        // The ad being loaded becomes the one to show when it has loaded; a show waiting behind the
        // loading dialog may start another load meanwhile, which must not stand in for this one.
        val loadingAd = GMRewardAd(activity, AdConfig.getMSDKRewardVideoId())
        // Fixed per-network strings, plus the slot id under gromoreExtra.
        val customData = HashMap<String, String>()
        customData["pangle"] = "pangle media_extra"
        customData["gdt"] = "gdt custom data"
        customData["ks"] = "ks custom data"
        customData["gromoreExtra"] = AdConfig.getMSDKRewardVideoId()

        // A stored value of 1 selects download type 1; any other value, including an absent key,
        // selects 0.
        val downloadType = if (KeyValueStore.getInt("KEY_AD_HE_GUI", 0) == 1) 1 else 0

        val adSlot = GMAdSlotRewardVideo.Builder()
            .setMuted(false) //设置视频背景是否静音
            .setVolume(0f) //设置视频初始音量
            .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build()) //广点通配置项
            .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build()) //百度配置项
            .setDownloadType(downloadType) //设置下载类型
            .setCustomData(customData) //设置自定义数据
            .setRewardName("金币") //设置奖励名称
            .setRewardAmount(3)  //设置奖励数量
            .setBidNotify(true) //是否使用bid
            .setUserID(AppSettings.getUserId()) //用户id
            .setUseSurfaceView(false)
            .setOrientation(1)
            .build()
        // Tracked before every load attempt, including retries.
        Tracker.get().track(AppSettings, "count_reward_video_load", if (isOldMode) "old" else "new")
        loadingAd.loadAd(adSlot, object : GMRewardedAdLoadCallback {
            override fun onRewardVideoAdLoad() {
                // rewardAd switches to the new ad only here, after a successful load; failures
                // leave the previous ad in place.
                rewardAd = loadingAd
                loadSuccess = true
                loadTryCount = 0
                Log.e(tag, "load RewardVideo ad success !")
                // This block only logs bidding details; it changes no state.
                rewardAd?.let{ad->
                    if (!ad.multiBiddingEcpm.isNullOrEmpty()) {
                        val multiBiddingInto= ad.multiBiddingEcpm!!
                        for (multiBiddingIntoEcpm in multiBiddingInto) {
                            if (multiBiddingIntoEcpm != null) {
                                Logger.d(
                                    tag, "多阶+client相关信息"
                                    + " AdNetworkPlatformId" + multiBiddingIntoEcpm.adNetworkPlatformId
                                    + "  AdNetworkRitId:" + multiBiddingIntoEcpm.adNetworkRitId
                                    + "  ReqBiddingType:" + multiBiddingIntoEcpm.reqBiddingType
                                    + "  PreEcpm:" + multiBiddingIntoEcpm.preEcpm
                                    + "  LevelTag:" + multiBiddingIntoEcpm.levelTag
                                    + "  ErrorMsg:" + multiBiddingIntoEcpm.errorMsg
                                )
                            }
                        }
                    }
                    Log.e(tag, "load RewardVideo ad success " + ad.isReady)
                    Logger.i(tag, "reward ad loadinfos: " + ad.adLoadInfoList)
                }
            }
            // The ad is now playable. The loading timer is cancelled and a waiting show, if any,
            // starts.
            override fun onRewardVideoCached() {
                cancelLoadingTimer()
                loadTryCount = 0
                Tracker.get().track(AppSettings,"count_reward_video_load_success", if (isOldMode) "old" else "new")
                Log.d(tag, "onRewardVideoCached....缓存成功")
                LoginChecker.refresh();
                loadSuccess = true
                // Cleared before showRewardAd so a repeated cache callback cannot start a second
                // show.
                if (isLoading) {
                    isLoading = false
                    showRewardAd()
                }
            }
            // With loadTryCount at 2 or less this starts another load through loadAd. Above 2 it
            // stops and tracks the error code and message together.
            override fun onRewardVideoLoadFail(adError: AdError) {
                loadSuccess = false
                if (loadTryCount > 2) {
                    loadTryCount = 0
                    // The dialog is closed only when a show was waiting behind it.
                    if (isLoading) {
                        dismissDialog()
                    }
                    Tracker.get().track(AppSettings,"count_reward_video_load_fail", adError.code.toString() + adError.message)
                } else {
                    loadAd()
                }
                Log.e(tag, "load RewardVideo ad error : " + adError.code +
                            ", " + adError.message +
                            " loadTryCount = " + loadTryCount)
            }
        })
    }

    /**
     * 展示激励视频广告
     */
    private fun showRewardAd() {
        if (!activity.isActivityAlive()) {
            Logger.i(tag, "showRewardAd 设置缓存失效 loadSuccess = false")
        }

        // 暂停音乐
        SoundEffectPlayer.pauseMusic()

        // 设置全局广告对象的获取奖励的标识为true
        AppSettings.setRewardFlag(true)
        // 设置全局广告对象处于展示中的标识为true
        AppSettings.adShowing = true
        // Re-read for each show so tracking labels follow the current config.
        isOldMode = AdConfig.isOldMode()

        AppSettings.setRewardType(0)

        Logger.i(tag, "showRewardAd loadSuccess = $loadSuccess")

        // 记录当前要展示的广告
        currentAd = rewardAd

        Log.d(tag, "showRewardAd TTRewardAd isReady = " + currentAd?.isReady)

        // 加载成功且广告已就绪时才展示
        if (loadSuccess && currentAd?.isReady == true) {
            Logger.d(tag, "showRewardAd 展示")
            // Captured locally so the listener keeps using this ad even after a later load
            // replaces rewardAd or currentAd.
            val showingAd = currentAd ?: return
            // Attached before showRewardAd is called so that callbacks from this playback are
            // caught.
            showingAd.rewardAdListener = object : GMRewardedAdListener {
                override fun onRewardedAdShow() {
                    // Reset at impression so that only verification from this playback counts.
                    rewardVerified = false
                    cancelShowTimer()
                    dismissDialog()
                    Tracker.get().track(AppSettings,"count_reward_video_load_show", if (isOldMode) "old" else "new")
                    // This ad is used up; the next show must wait for a new load.
                    loadSuccess = false
                    //展示次数加1
                    val showTimes = KeyValueStore.getInt("KEY_SHOW_VIDEO_TIMES", 0) + 1
                    KeyValueStore.putInt("KEY_SHOW_VIDEO_TIMES", showTimes)
                    Logger.d(tag, "onRewardedAdShow showTimes = $showTimes")
                    val ecpmInfo = showingAd.showEcpm
                    if (ecpmInfo != null) {
                        Logger.d(
                            tag, "onRewardedAdShow ad RequestId = " +requestId +
                                        " getReqBiddingType() = " + ecpmInfo.reqBiddingType
                        )
                        // Event "1" is sent only from here, at most once per showRewardVideo call.
                        // Platforms are matched by name, by numeric name or by custom name.
                        if (!rewardHandled) {
                            rewardHandled = true

                            //广点通激励视频
                            if ("gdt" == ecpmInfo.adNetworkPlatformName || "754" == ecpmInfo.adNetworkPlatformName || "ADylh" == ecpmInfo.customAdNetworkPlatformName) {
                                reportAd(ecpmInfo.adNetworkRitId, "广点通", "1", ecpmInfo.preEcpm, ecpmInfo.requestId)
                            }
                            //穿山甲激励视频
                            if ("pangle" == ecpmInfo.adNetworkPlatformName) {
                                // Reports only when the request id differs from the stored one.
                                // Example: the stored id is empty, so id A is reported and stored;
                                // a later show with A is skipped; a show with B is reported.
                                if (TextUtils.isEmpty(requestId) || (!TextUtils.isEmpty(requestId) && requestId != ecpmInfo.requestId)) {
                                    Logger.d(tag, "onRewardedAdShow new RequestId = " + ecpmInfo.requestId)
                                    requestId = ecpmInfo.requestId
                                    reportAd(ecpmInfo.adNetworkRitId, "穿山甲", "1", ecpmInfo.preEcpm, ecpmInfo.requestId)
                                }
                            }
                            //快手激励视频
                            if ("ks" == ecpmInfo.adNetworkPlatformName|| "904" == ecpmInfo.adNetworkPlatformName || "ADks" == ecpmInfo.customAdNetworkPlatformName) {
                                // For this platform the 30 s timeout timer is cancelled at
                                // impression.
                                cancelTimeOutTimer()
                                reportAd(ecpmInfo.adNetworkRitId, "快手", "1", ecpmInfo.preEcpm, ecpmInfo.requestId)
                            }
                            //百度激励视频
                            if ("baidu" == ecpmInfo.adNetworkPlatformName || "1712" == ecpmInfo.adNetworkPlatformName || "ADbd" == ecpmInfo.customAdNetworkPlatformName) {
                                // The baidu and sigmob branches take the rit id and preEcpm from
                                // the ad object, not from ecpmInfo.
                                reportAd(showingAd.adNetworkRitId, "百度", "1", showingAd.preEcpm, ecpmInfo.requestId)
                            }
                            //sigmob
                            if ("sigmob" == ecpmInfo.adNetworkPlatformName) {
                                reportAd(showingAd.adNetworkRitId, "sigmob", "1", showingAd.preEcpm, ecpmInfo.requestId)
                            }
                        }
                    }

                    SoundEffectPlayer.pauseMusic()
                    isLoading = false
                    // Starts the next load straight away unless the SDK cache setting is on.
                    if (!AppConfigStore.instance.isUseRewardSdkCache) {
                        loadAd()
                    }
                }
                // Marks a show as waiting and starts a reload, so onRewardVideoCached will call
                // showRewardAd again behind a fresh loading dialog.
                override fun onRewardedAdShowFail(adError: AdError) {
                    isLoading = true
                    loadAd()
                    dismissDialog()
                    showLoadingDialog()
                    Logger.d(tag, "onRewardedAdShowFail message = ${adError.message} code ${adError.code}")
                }

                override fun onRewardClick() {
                    Logger.d(tag, "onRewardClick ")

                    Logger.i(tag, "onRewardClick adReport click id = ${showingAd.adNetworkPlatformId}")
                    // Clicks send event "2" for each click, with no once-only guard, then
                    // increment a persisted click counter.
                    val ecpmInfo = showingAd.showEcpm
                    if (ecpmInfo != null) {
                        if ("pangle" == ecpmInfo.adNetworkPlatformName) {
                            reportAd(ecpmInfo.adNetworkRitId, "穿山甲", "2", ecpmInfo.preEcpm, ecpmInfo.requestId)
                        }

                        if ("gdt" == ecpmInfo.adNetworkPlatformName || "754" == ecpmInfo.adNetworkPlatformName || "ADylh" == ecpmInfo.customAdNetworkPlatformName) {
                            reportAd(ecpmInfo.adNetworkRitId, "广点通", "2", ecpmInfo.preEcpm, ecpmInfo.requestId)
                        }

                        if ("ks" == ecpmInfo.adNetworkPlatformName || "904" == ecpmInfo.adNetworkPlatformName || "ADks" == ecpmInfo.customAdNetworkPlatformName) {
                            reportAd(ecpmInfo.adNetworkRitId, "快手", "2", ecpmInfo.preEcpm, ecpmInfo.requestId)
                        }

                        if ("baidu" == ecpmInfo.adNetworkPlatformName || "1712" == ecpmInfo.adNetworkPlatformName || "ADbd" == ecpmInfo.customAdNetworkPlatformName) {
                            reportAd(showingAd.adNetworkRitId, "百度", "2", showingAd.preEcpm, ecpmInfo.requestId)
                        }

                        if ("sigmob" == ecpmInfo.adNetworkPlatformName) {
                            reportAd(showingAd.adNetworkRitId, "sigmob", "2", showingAd.preEcpm, ecpmInfo.requestId)
                        }
                    }
                    val clickTimes = KeyValueStore.getInt("KEY_REWARD_CLICK_TIMES", 0) + 1
                    KeyValueStore.putInt("KEY_REWARD_CLICK_TIMES", clickTimes)
                }
                override fun onVideoError() {
                    Logger.d(tag, "onVideoError")
                }

                // For adNetworkPlatformId 7 the reward goes out at verification. Other platforms
                // wait for the close callback.
                override fun onRewardVerify(rewardItem: RewardItem) {
                    rewardVerified = true
                    Logger.d(tag, "onRewardVerify")
                    if (showingAd.adNetworkPlatformId == 7 && !rewardGiven) {
                        notifyCallback()
                        reportWatchFinish()
                    }
                }

                override fun onSkippedVideo() {
                    Logger.d(tag, "onSkippedVideo")
                }
                override fun onVideoComplete() {
                    Logger.d(tag, "onVideoComplete")
                }
                // Platforms other than 7 settle here. notifyCallback succeeds if verification came
                // first; otherwise it shows the failure message.
                override fun onRewardedAdClosed() {
                    Logger.d(tag, "onRewardedAdClosed")
                    currentAd?.let { ad ->
                        if (ad.adNetworkPlatformId != 7 && !rewardGiven) {
                            notifyCallback()
                            reportWatchFinish()
                        }
                    }
                }
            }
            // Which timer starts depends on the platform id: 7 gets the 30 s timeout timer, and
            // every other id gets the 20 s show timer.
            showingAd.showRewardAd(activity)
            if (showingAd.adNetworkPlatformId == 7) {
                startTimeOutTimer()
            } else {
                startShowTimer()
            }
            forceShow = false
            Logger.d(tag, "showRewardAd adNetworkPlatformId: " + showingAd.adNetworkPlatformId + "   adNetworkRitId：" + showingAd.adNetworkRitId + "   preEcpm: " + showingAd.preEcpm)
        } else {
            // 加载广告以及显示的Loading效果
            showLoadingDialog()
            Logger.d(tag, "showRewardAd Loading 加载并展示 forceShow = $forceShow")
            // Cleared so that the close and watch-finish paths see no ad for this call.
            currentAd = null

            // 重试次数超过上限则不再加载
            if (showRetryCount > 3) {
                Logger.i(tag, "---广告加载失败重试次数大于3次---")
                return
            }
            showRetryCount += 1

            // Start the timer before marking the show as waiting and loading, so a waiting show is
            // always bounded by the 20 s limit.
            startLoadingTimer()
            isLoading = true
            loadAd()
        }
    }

    /**
     * Reads rewardAd, the latest loaded ad, and sends event "1" only when that ad has both show
     * ecpm info and a non-empty rit id. The only caller is the timeout timer.
     */
    private fun reportShowEvent() {
        val ecpmInfo = rewardAd?.showEcpm
        if (ecpmInfo != null) {
            if (!TextUtils.isEmpty(rewardAd?.adNetworkRitId)) {
                reportAd(rewardAd?.adNetworkRitId?:"", "快手", "1", ecpmInfo.preEcpm, ecpmInfo.requestId)
            }
        }
    }

    /**
     * Event "3" for the ad in currentAd, sent once the reward has been settled on close or
     * verification. Every branch takes its rit id from ecpmInfo.
     */
    private fun reportWatchFinish() {
        val ecpmInfo = currentAd?.showEcpm
        if (ecpmInfo != null) {
            Logger.i(tag, "adReportVideoWatchFinish adReport click id = ${currentAd?.adNetworkPlatformId}")
            if ("pangle" == ecpmInfo.adNetworkPlatformName) {
                reportAd(ecpmInfo.adNetworkRitId, "穿山甲", "3", ecpmInfo.preEcpm, ecpmInfo.requestId)
            }

            if ("gdt" == ecpmInfo.adNetworkPlatformName || "754" == ecpmInfo.adNetworkPlatformName || "ADylh" == ecpmInfo.customAdNetworkPlatformName) {
                reportAd(ecpmInfo.adNetworkRitId, "广点通", "3", ecpmInfo.preEcpm, ecpmInfo.requestId)
            }

            if ("ks" == ecpmInfo.adNetworkPlatformName || "904" == ecpmInfo.adNetworkPlatformName || "ADks" == ecpmInfo.customAdNetworkPlatformName) {
                reportAd(ecpmInfo.adNetworkRitId, "快手", "3", ecpmInfo.preEcpm, ecpmInfo.requestId)
            }

            if ("baidu" == ecpmInfo.adNetworkPlatformName || "1712" == ecpmInfo.adNetworkPlatformName || "ADbd" == ecpmInfo.customAdNetworkPlatformName) {
                reportAd(ecpmInfo.adNetworkRitId, "百度", "3", ecpmInfo.preEcpm, ecpmInfo.requestId)
            }

            if ("sigmob" == ecpmInfo.adNetworkPlatformName) {
                reportAd(ecpmInfo.adNetworkRitId, "sigmob", "3", ecpmInfo.preEcpm, ecpmInfo.requestId)
            }
        }
    }

    /**
     * Config加载回调
     */
    private fun onConfigLoaded() {
        // Reached through configCallback once the SDK config is available.
        Logger.d(tag, "load ad 在config 回调中加载")
        loadRewardAd()
    }

    /**
     * 加载激励视频广告
     */
    private fun loadAd() {
        // Counted before either branch, so a load deferred until the config arrives still uses up
        // one try.
        loadTryCount += 1
        // When the config is already loaded the load starts now; otherwise the callback is
        // registered and the load waits.
        if (GMMediationAdSdk.configLoadSuccess()) {
            Logger.d(tag, "load ad 当前config配置存在，直接加载")
            loadRewardAd()
        } else {
            Logger.d(tag, "load ad 当前config配置不存在，正在请求config配置....")
            //注册config监听，当前config配置存在后，将会自动回调
            GMMediationAdSdk.registerConfigCallback(configCallback)
        }
    }

    /**
     * 显示激励广告
     * modelType 调用来源页面
     */
    fun showRewardVideo(activity: Activity, modelType: String, callBackListener: RewardCallback) {
        Logger.d(tag, "showRewardVideo modelType = $modelType")
        // The reward-showing flag rejects a call early only for users who are not logged in. For
        // logged-in users the same flag instead grants the reward below.
        if (!LoginChecker.isLoggedIn()) {
            if (AppSettings.isRewardShowing()) {
                Logger.d(tag, "2 点击太快 showType = ")
                return
            }
        }
        // All per-call state is reset before either path, so notifyCallback and the listeners see
        // fresh values.
        rewardVerified = false
        isOldMode = AdConfig.isOldMode()

        // Later dialogs and showRewardAd(activity) use this activity.
        this.activity = activity
        rewardHandled = false
        showRetryCount = 0
        rewardGiven = false
        this.modelType = modelType
        callback = callBackListener
        // If the showing flag is set or rewardGoldAdSwitch is 1, success is reported without
        // showing an ad, by forcing rewardVerified first.
        if (AppSettings.isRewardShowing() || AppConfigStore.instance.rewardGoldAdSwitch == 1) {
            rewardVerified = true
            notifyCallback()
        } else {
            showRewardAd()
        }
    }

    /**
     * Called at most once with success per showRewardVideo call. onFail has an empty default body,
     * so implementers may leave it out.
     */
    interface RewardCallback {
        fun success()

        fun onFail() {
        }
    }
}
