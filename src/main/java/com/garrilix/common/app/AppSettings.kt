/*
 * Holds process-wide flags for ads, the agreement, reward videos, login and the settings screens,
 * plus a companion that hands out the running application under many names. Every companion getter
 * that returns instance relies on AppKT.onCreate having set it first. The agreement check and the
 * tool-mode check read the key-value store on every call and cache nothing. Several setters write
 * the same field, and isAdFree, isVip and isEnabled all derive from isAdEnabled.
 */
package com.garrilix.common.app

import android.app.Application
import android.content.Context
import android.graphics.Point
import unnamed.KeyValueStore

/**
 * The application's shared state. The companion hands out the running application, under the
 * several names its callers use.
 */
open class AppSettings : Application() {

    /**
     * Filled from the manifest's debuggable flag at start; false until then.
     */
    @JvmField
    var isDebug = false

    /** Set while the splash ad is on screen. */
    var isSplashAdActive = false

    /** When true the app runs without ads: the splash skips its ad and the config load. */
    var isAdEnabled = false

    var isAppBlocked = false

    var isAdLoaded = false

    /**
     * Kept in memory only, so each new process starts with false and init() runs the modules once
     * per process.
     */
    private var modulesReady = false

    /** The agreement was taken and the config loaded once before. */
    fun isAgreed(): Boolean = !KeyValueStore.getBoolean("KEY_SHOW_GUIDE", true)

    /** Sets up the app's modules once, after the agreement. */
    fun init() {
        // The flag is set before initAppModules runs, so a call back into init() from inside the
        // modules returns at once instead of starting them a second time.
        if (!modulesReady) {
            modulesReady = true
            initAppModules()
        }
    }

    /**
     * An empty hook: a subclass overrides it with the module start-up that init() runs once.
     */
    open fun initAppModules() {}

    /** No ads are shown (the same setting as isAdEnabled). */
    val isAdFree: Boolean
        get() = isAdEnabled

    /** A page was opened from a settings screen (a web page, the feedback page). */
    var setupPageOpened = false

    /** The settings screens' records of a page opened from them, under their several names. */
    fun setFlag(opened: Boolean) {
        // setFlag, setFeedbackMode, setSetupClicked and clearSettings all land here, so whichever
        // of them ran last decides the value.
        setupPageOpened = opened
    }

    fun setFeedbackMode(opened: Boolean) = setFlag(opened)

    fun setSetupClicked(opened: Boolean) = setFlag(opened)

    /** Forgets the record before a settings item acts anew. */
    fun clearSettings() = setFlag(false)

    /** The app runs with its ads (not ad-free): the limited-time activity popup then holds its close button back. */
    fun isEnabled(): Boolean = !isAdFree

    /** A VIP user sees no ads (the same setting as isAdFree). */
    val isVip: Boolean
        get() = isAdFree

    /** True while a bind or check the user started is under way (set by the withdraw helper). */
    var loading = false

    companion object {
        @JvmStatic
        lateinit var instance: AppSettings

        /**
         * Set in AppKT.onCreate to the same object as instance. It is typed as AppKT so callers
         * can reach the ad SDK start.
         */
        lateinit var msdkModule: AppKT

        /**
         * Every getter below that returns instance reads the same lateinit field. Reading any of
         * them before AppKT.onCreate throws UninitializedPropertyAccessException.
         */
        @JvmStatic
        val appContext: Context
            get() = instance

        val context: Context
            get() = instance

        /** True from a reward video's show until its reward is settled or it closes. */
        @JvmStatic
        var adShowing = false

        /** The screen's width (x) and height (y) in pixels. */
        @JvmStatic
        val screenSize: Point
            get() = instance.resources.displayMetrics.let { Point(it.widthPixels, it.heightPixels) }

        /** In tool mode (1) the ad SDK waits until an ad is needed. */
        @JvmStatic
        fun isSdkInitSkipped(): Boolean = KeyValueStore.getInt("KEY_TO_MAIN_ACTIVITY", 1) == 1

        /** True from a reward video's show until its reward is given. */
        private var rewardShowing = false

        /** The kind of reward the video on screen pays (0: the reward video presenter's own). */
        private var currentRewardType = 0

        /**
         * The flag lives in the companion, so one value covers every screen in the process;
         * isRewardShowing reads it back.
         */
        @JvmStatic
        fun setRewardFlag(flag: Boolean) {
            rewardShowing = flag
        }

        /**
         * Returns what setRewardFlag last wrote, or false before the first write in a process.
         */
        @JvmStatic
        fun isRewardShowing(): Boolean = rewardShowing

        @JvmStatic
        fun setRewardType(type: Int) {
            currentRewardType = type
        }

        /**
         * Looks the id up through UserManager on every call; nothing is cached here.
         */
        @JvmStatic
        fun getUserId(): String = unnamed.UserManager.getInstance().getUserId()

        /** The running application, as the pages name it when they count an event. */
        @JvmStatic
        val pageName: Context
            get() = instance

        /** The running application, under the name some dialogs use when they count an event. */
        @JvmStatic
        val pageId: Context
            get() = instance

        /** The running application, as the home page's flow icons name it when they load a picture. */
        @JvmStatic
        val imageBaseUrl: Context
            get() = instance

        /** The running application, as the home page names it when it counts an event. */
        @JvmStatic
        val PAGE_HOME: Context
            get() = instance

        /** The running application, as the cash red page names it when it counts an event. */
        @JvmStatic
        val CASH_RED_PAGE: Context
            get() = instance

        /** The running application (the same as instance). */
        @JvmStatic
        fun get(): AppSettings = instance

        /** The application, as the popups name it. */
        val app: Context
            get() = instance

        /** True once the sign-in captcha has been put on screen. */
        private var captchaOnScreen = false

        /**
         * Nothing in this class resets the flag, so whatever puts the captcha up or takes it down
         * must set it.
         */
        @JvmStatic
        fun setCaptchaShowing(showing: Boolean) {
            captchaOnScreen = showing
        }

        @JvmStatic
        fun isCaptchaShowing(): Boolean = captchaOnScreen

        /** Whether this is a debug build (the captcha logs in debug). */
        fun isDebug(): Boolean = instance.isDebug

        /** The running application's VIP state (see the member isVip). */
        fun isVip(): Boolean = instance.isVip
        /** False while a main screen is in front (set on its resume). */
        @JvmStatic
        var isAppInBackground = false
            /**
             * The setter is private, so writes from outside the companion go through
             * setAppInBackground.
             */
            private set

        @JvmStatic
        fun setAppInBackground(background: Boolean) {
            isAppInBackground = background
        }

        /** True while the login page is open or a login it started is under way. */
        @JvmStatic
        var isLoginInProgress = false
            /**
             * As with isAppInBackground, writes from outside the companion go through
             * setLoginInProgress.
             */
            private set

        @JvmStatic
        fun setLoginInProgress(inProgress: Boolean) {
            isLoginInProgress = inProgress
        }

        /** The running application, as the energy popup names it when it counts an event. */
        @JvmStatic
        val eventName: Context
            get() = instance
    
        /** The running application, as the classic answer page names it. */
        @JvmStatic
        val application: AppSettings
            get() = instance

        /** The win-cash tab's page state (named as the page in its tracked events). */
        @JvmField
        val answerQyPage = AnswerQyPage()

        /** The running application, as the upgrade popup names it when it counts an event. */
        @JvmStatic
        val eventPage: Context
            get() = instance

        /** The running application, as the answer home's task popup names it when it counts an event. */
        @JvmStatic
        val HOME: Context
            get() = instance

        /** The running application, as the limited-time activity popup names it (its events, its close button). */
        @JvmStatic
        val pageConfig: AppSettings
            get() = instance
    }

    /** A reward video is on screen (the same flag as adShowing). */
    fun setRewardAdShowing(showing: Boolean) {
        // Writes the companion's adShowing, so this instance method and the static flag are one
        // and the same state.
        adShowing = showing
    }

    /**
     * Kept in memory only; it starts false in each new process.
     */
    private var rewardSession = false

    /** The reward video presenter started a video in this run of the app. */
    fun setRewardSessionActive(active: Boolean) {
        rewardSession = active
    }

    fun isRewardSession(): Boolean = rewardSession

    /** How far the current reward video has come (0 when it starts). */
    private var rewardStep = 0

    fun setRewardStep(step: Int) {
        rewardStep = step
    }

    /** How long (seconds) the red packet's full-screen ad runs before it may close. */
    var fullScreenAdTime = 0

    /** The answer page may show its interstitial (cleared when it asks for one). */
    var cpAdEnabled = true

    /** The answer page's one-click reward video may play (cleared when it starts one). */
    @JvmField
    var rewardAdEnabled = true

    /** The upgrade guide is on the answer page (cleared when the level dialog is answered). */
    @JvmField
    var upgradeGuideShown = false

    /** The task tab clears it too before each of its interstitials. */
    fun setShowAd(show: Boolean) {
        // This writes the same field as cpAdEnabled, so the answer page and the task tab share one
        // switch.
        cpAdEnabled = show
    }

    /** The win-cash tab's page state: its red-packet full-screen ad is to be shown. */
    class AnswerQyPage {
        /**
         * Starts false. The only instance lives in the companion (answerQyPage), so a true set by
         * one screen stays until something clears it.
         */
        var needShowRedAd = false
    }
}
