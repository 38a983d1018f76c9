/*
 * loadAd is the only entry; the SDK's load and show callbacks, the skip text and the host's resume
 * all funnel into dismiss. dismiss defers while paused by setting dismissPending, then runs once,
 * guarded by dismissed. It clears the app-wide isSplashAdActive flag that onAdShow set and
 * destroys the ad before telling the listener. The host must forward its pause, resume and stop
 * calls for the deferral to work.
 */
package com.garrilix.ad.msdk.presenter

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash
import com.garrilix.common.app.AppSettings
import unnamed.AdDismissListener
import unnamed.AdUnitIds
import unnamed.Logger
import unnamed.SplashAdCallback

/**
 * The splash ad: loads it through the ad SDK, shows it in adContainer with bottomLayout (the app's
 * strip under the ad) and the skip button, tells the listener onAdShown (when it is a
 * SplashAdCallback; onLoadFinish when it is an AdCallback), then onAdDismiss once, when the ad closes, is skipped or fails. While the
 * screen is paused the dismiss waits for resume; after the screen was left (stop) with the ad
 * shown, coming back dismisses.
 */
class SplashAdPresenter(
    private val activity: Activity,
    private val adContainer: FrameLayout,
    private val bottomLayout: RelativeLayout,
    private val listener: AdDismissListener,
    private val skipText: TextView
) {

    private val tag = "SplashAdPresenter"

    private var splashAd: GMSplashAd? = null
    private var shown = false
    private var paused = false
    private var dismissPending = false
    private var dismissed = false

    fun loadAd() {
        if (AppSettings.instance.isAdFree) {
            // When the app is ad-free, loadAd goes straight to dismiss without creating an ad; if
            // the screen is paused, that dismiss still waits for resume.
            dismiss()
            return
        }
        val ad = GMSplashAd(activity, AdUnitIds.splashSlotId())
        splashAd = ad
        ad.setAdSplashListener(object : GMSplashAdListener {
            override fun onAdClicked() {
                Logger.i(tag, "onAdClicked")
            }

            override fun onAdShow() {
                shown = true
                // Stays true app-wide until dismiss clears it.
                AppSettings.instance.isSplashAdActive = true
                (listener as? SplashAdCallback)?.onAdShown()
                (listener as? unnamed.AdCallback)?.onLoadFinish()
            }

            override fun onAdShowFail(adError: AdError) {
                Logger.i(tag, "onAdShowFail ${adError.code}, ${adError.message}")
                dismiss()
            }

            override fun onAdSkip() {
                dismiss()
            }

            override fun onAdDismiss() {
                dismiss()
            }
        })
        val metrics = activity.resources.displayMetrics
        val adSlot = GMAdSlotSplash.Builder()
            .setImageAdSize(metrics.widthPixels, metrics.heightPixels)
            .setTimeOut(3500)
            .build()
        ad.loadAd(adSlot, object : GMSplashAdLoadCallback {
            override fun onSplashAdLoadSuccess() {
                // A load that lands after dismiss, or while the activity is finishing, is not
                // shown.
                if (dismissed || activity.isFinishing) return
                adContainer.removeAllViews()
                adContainer.visibility = View.VISIBLE
                bottomLayout.visibility = View.VISIBLE
                skipText.visibility = View.VISIBLE
                // The skip text dismisses directly, alongside the SDK's own onAdSkip.
                skipText.setOnClickListener { dismiss() }
                ad.showAd(adContainer)
            }

            override fun onSplashAdLoadFail(adError: AdError) {
                Logger.i(tag, "load splash ad error : ${adError.code}, ${adError.message}")
                dismiss()
            }

            override fun onAdLoadTimeout() {
                Logger.i(tag, "load splash ad timeout")
                dismiss()
            }
        })
    }

    fun pause() {
        paused = true
    }

    fun resume() {
        paused = false
        if (dismissPending) {
            dismiss()
        }
    }

    fun stop() {
        // Leaving the screen before the ad showed changes nothing; after it showed, the next
        // resume dismisses.
        if (shown) {
            dismissPending = true
        }
    }

    private fun dismiss() {
        // The pause check comes before the dismissed check, so a dismiss while paused only sets
        // the pending flag. The resume that follows either runs the dismiss or returns on
        // dismissed.
        if (paused) {
            dismissPending = true
            return
        }
        if (dismissed) return
        dismissed = true
        dismissPending = false
        AppSettings.instance.isSplashAdActive = false
        splashAd?.destroy()
        splashAd = null
        listener.onAdDismiss()
    }
}
