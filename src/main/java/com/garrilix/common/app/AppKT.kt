/*
 * Runs the app's start-up. onCreate publishes this object through the AppSettings companion,
 * registers the router and its route groups, and starts the modules only once the agreement is on
 * record. The foreground and background times kept here feed shouldShowSplash, which decides
 * whether returning to the app replays the splash. The ad SDK starts through initMsdkModule, which
 * logs and then calls the overridable initMSdkModule; needsInit tells callers whether that start
 * is still outstanding.
 */
package com.garrilix.common.app

import android.util.Log
import com.alibaba.android.arouter.launcher.ARouter
import com.garrilix.ad.msdk.MsdkInitHelper

/**
 * The application: holds the foreground bookkeeping that AppApplication keeps up, and sets the
 * modules up at start once the agreement has been taken.
 */
open class AppKT : AppSettings() {

    @JvmField
    var logTag = "DT-App"

    @JvmField
    var channel = "official"

    @JvmField
    var activityCount = 0

    /**
     * Milliseconds, like backgroundTime; shouldShowSplash subtracts one from the other.
     */
    @JvmField
    var foregroundTime = 0L

    /**
     * Zero means the app has not gone to the background yet, and shouldShowSplash then returns
     * false.
     */
    @JvmField
    var backgroundTime = 0L

    @JvmField
    var videoTipsEnabled = true

    @JvmField
    var isFullScreenVideo = false

    @JvmField
    var fullScreenVideoSeconds = 0

    override fun onCreate() {
        super.onCreate()
        // These are set first so the companion getters (appContext, context and the rest) work for
        // every step after them. Reading them any earlier throws, because instance is lateinit.
        instance = this
        msdkModule = this
        // Kotlin reads this as (flags and FLAG_DEBUGGABLE) != 0, so it is true only for a build
        // the manifest marks debuggable.
        isDebug = applicationInfo.flags and android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE != 0
        ARouter.init(this)
        // Each route group is registered here by hand, one call per group, so a new group needs
        // its own line before afterInit runs.
        ARouter.getInstance().addRouteGroup(com.alibaba.android.arouter.routes.`ARouter$$Group$$arouter`())
        ARouter.getInstance().addRouteGroup(com.alibaba.android.arouter.routes.`ARouter$$Group$$app`())
        ARouter.getInstance().addRouteGroup(com.alibaba.android.arouter.routes.`ARouter$$Group$$b_answer_qy`())
        // ARouter.init looked its interceptor service up before any group was in (the build has no
        // arouter-register plugin to list the routes at init): look it up again now.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit")
            .apply { isAccessible = true }.invoke(null)
        if (isAgreed()) {
            // Before the agreement, nothing starts here. init() is guarded, so a later call after
            // the agreement still runs the modules only once.
            init()
        }
    }

    /**
     * Back from the background after at least 30 s, with the agreement taken and no splash or
     * ad already up, the splash (and its ad) shows again.
     */
    open fun shouldShowSplash(): Boolean {
        // Example: background at 100 000 ms and foreground at 135 000 ms give 35 000, which is at
        // least 30 000, so the result is true if the user agreed and no splash ad is up. Coming
        // back at 120 000 gives 20 000 and false.
        return backgroundTime > 0 && isAgreed() && !isSplashAdActive
                && foregroundTime - backgroundTime >= 30_000
    }

    open fun initMSdkModule() {
        MsdkInitHelper.init(this, isDebug)
    }

    fun needsInit(): Boolean = !MsdkInitHelper.isInitialized()

    fun initMsdkModule() {
        Log.d(logTag, "initMsdkModule")
        initMSdkModule()
    }
}
