/*
 * Turns the interstitial-full presenter's per-step callbacks into AdShowListener events named by
 * the caller's ad type, and showAd narrows those events to a single finish call. show picks an
 * activity, stores it, and passes an adapter to the presenter it gets from
 * InterFullSinglePresenter.getInstance. The position that the inner listener receives is ignored;
 * the type captured at call time is reported instead.
 */
package com.garrilix.ad.msdk.presenter

import android.app.Activity
import unnamed.AdShowListener
import unnamed.FullScreenAdCallback
import unnamed.InterFullListener
import unnamed.SingletonHolder

/**
 * Full-screen video ads. They are the interstitial-full ads of the ad SDK, shown through
 * InterFullSinglePresenter; this presenter tells its caller in the full-screen ad's terms.
 */
class FullScreenPresenter private constructor(private var activity: Activity) {

    companion object : SingletonHolder<FullScreenPresenter, Activity>(::FullScreenPresenter) {
        /** The holder itself, for callers that ask it for a presenter. */
        val instance get() = this

        fun getPresenter(activity: Activity): FullScreenPresenter = getInstance(activity)
    }

    /** Shows the ad of type; the listener hears that it showed, was clicked, skipped, closed or failed. */
    fun show(activity: Activity?, type: Int, listener: AdShowListener?) {
        // A null activity falls back to the one stored by the last call, or at first to the one
        // the presenter was built with. Whichever activity is used is kept for the next call.
        val host = activity ?: this.activity
        this.activity = host
        InterFullSinglePresenter.getInstance(host).show(type, object : InterFullListener {
            // The show is the first step reported, so onAdLoaded and onShow fire together, in that
            // order.
            override fun onAdShow(position: Int) {
                listener?.onAdLoaded(type)
                listener?.onShow(type)
            }

            override fun onAdClick(position: Int) {
                listener?.onAdClicked(type)
            }

            override fun onAdSkip(position: Int) {
                listener?.onSkip(type)
            }

            override fun onAdClose(position: Int) {
                listener?.onAdClosed(type)
                listener?.onClose(type)
            }

            override fun onAdError(position: Int) {
                listener?.onAdFailed(type)
                listener?.onError(type)
            }
        }, host)
    }

    /** Shows the ad of type; the callback hears once with the type when the ad is over (closed or failed). */
    fun showAd(activity: Activity?, type: Int, callback: FullScreenAdCallback?) {
        show(activity, type, object : AdShowListener {
            // Only close and failure end the ad for this callback; show, click and skip fall to
            // AdShowListener's own bodies.
            override fun onAdClosed(type: Int) {
                callback?.onAdFinished(type)
            }

            override fun onAdFailed(type: Int) {
                callback?.onAdFinished(type)
            }
        })
    }
}
