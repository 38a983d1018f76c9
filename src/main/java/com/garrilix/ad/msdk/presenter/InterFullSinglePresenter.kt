package com.garrilix.ad.msdk.presenter

import android.app.Activity
import com.bytedance.msdk.adapter.util.UIUtils
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.GMMediationAdSdk
import com.bytedance.msdk.api.v2.GMSettingConfigCallback
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull
import com.garrilix.common.app.AppSettings
import unnamed.ActivityChecker
import unnamed.AdReporter
import unnamed.AdUnitIds
import unnamed.InterFullListener
import unnamed.Logger
import unnamed.SingletonHolder
import unnamed.UserManager

/**
 * Interstitial (full-screen) ads. One presenter for the process, from the companion holder; it
 * preloads on construction and keeps one ad cached. A show with no cached ad loads one and shows
 * it when it arrives. The listener hears the ad's position at each step, and onAction once the ad
 * is over (closed, failed, or not shown because the app is ad-free).
 */
class InterFullSinglePresenter private constructor(private var activity: Activity) {

    private val tag = "InterFullSinglePresenter"

    private var fullAd: GMInterstitialFullAd? = null
    private var loading = false
    /** A show is waiting for the load in progress. */
    private var pendingShow = false
    private var position = 0
    private var listener: InterFullListener? = null
    private var reporter: AdReporter? = null

    private val configCallback = GMSettingConfigCallback { loadAd() }

    init {
        loadIfConfigReady()
    }

    fun show(position: Int, activity: Activity) = show(position, null, activity)

    fun showAd(position: Int, activity: Activity) = show(position, null, activity)

    fun showInterFullAd(position: Int, activity: Activity) = show(position, null, activity)

    /** Loads the ad if none is cached and shows it, telling the listener (the task tab's form). */
    fun load(position: Int, listener: InterFullListener?, activity: Activity) = show(position, listener, activity)

    fun show(position: Int, listener: InterFullListener?, activity: Activity) {
        Logger.i(tag, "show position = $position")
        this.activity = activity
        this.position = position
        this.listener = listener
        if (AppSettings.instance.isAdFree) {
            finish(false)
            return
        }
        if (fullAd?.isReady == true) {
            showCachedAd()
        } else {
            pendingShow = true
            loadIfConfigReady()
        }
    }

    private fun loadIfConfigReady() {
        if (GMMediationAdSdk.configLoadSuccess()) {
            loadAd()
        } else {
            GMMediationAdSdk.registerConfigCallback(configCallback)
        }
    }

    private fun loadAd() {
        if (loading) return
        loading = true
        val ad = GMInterstitialFullAd(activity, AdUnitIds.interFullSlotId())
        fullAd = ad
        val adSlot = GMAdSlotInterstitialFull.Builder()
            .setImageAdSize(UIUtils.getScreenWidth(activity), 0)
            .setVolume(0f)
            .setUserID(UserManager.getInstance().uid)
            .setOrientation(1)
            .build()
        ad.loadAd(adSlot, object : GMInterstitialFullAdLoadCallback {
            override fun onInterstitialFullAdLoad() {
                Logger.i(tag, "onInterstitialFullAdLoad")
            }

            override fun onInterstitialFullCached() {
                loading = false
                if (pendingShow) {
                    showCachedAd()
                }
            }

            override fun onInterstitialFullLoadFail(adError: AdError) {
                Logger.i(tag, "load interstitial ad error : ${adError.code}, ${adError.message}")
                loading = false
                if (pendingShow) {
                    finish()
                }
            }
        })
    }

    private fun showCachedAd() {
        pendingShow = false
        val ad = fullAd ?: return
        if (!ActivityChecker.isAlive(activity)) {
            finish()
            return
        }
        val shownPosition = position
        val shownListener = listener
        ad.setAdInterstitialFullListener(object : GMInterstitialFullAdListener {
            override fun onInterstitialFullShow() {
                shownListener?.onAdShow(shownPosition)
                report(ad, "1", shownPosition)
                // The next ad is loaded while this one is on screen.
                loadAd()
            }

            override fun onInterstitialFullShowFail(adError: AdError) {
                Logger.i(tag, "onInterstitialFullShowFail ${adError.code}, ${adError.message}")
                shownListener?.onAdError(shownPosition)
                shownListener?.onAction(shownPosition)
                loadAd()
            }

            override fun onInterstitialFullClick() {
                shownListener?.onAdClick(shownPosition)
                report(ad, "2", shownPosition)
            }

            override fun onSkippedVideo() {
                shownListener?.onAdSkip(shownPosition)
            }

            override fun onInterstitialFullClosed() {
                shownListener?.onAdClose(shownPosition)
                shownListener?.onAction(shownPosition)
            }
        })
        ad.showAd(activity)
    }

    /** The ad was not shown: the listener hears an error (a close when ad-free, as if it was over) and goes on. */
    private fun finish(error: Boolean = true) {
        pendingShow = false
        val l = listener ?: return
        if (error) l.onAdError(position) else l.onAdClose(position)
        l.onAction(position)
    }

    private fun report(ad: GMInterstitialFullAd, eventType: String, position: Int) {
        val ecpm = ad.showEcpm ?: return
        val reporter = reporter ?: AdReporter().also { reporter = it }
        reporter.report(
            ecpm.adNetworkRitId, ecpm.adNetworkPlatformName, "插全屏", eventType,
            ecpm.preEcpm, position.toString(), ecpm.requestId
        )
    }

    companion object : SingletonHolder<InterFullSinglePresenter, Activity>(::InterFullSinglePresenter)
}
