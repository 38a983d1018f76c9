/*
 * Loads feed native ads through the mediation SDK, renders one into a FrameLayout supplied by the
 * caller, and reports show and click events for each ad network. loadFeedAd and showFeedAd both
 * lead into requestAd or showCurrentAd. requestAd waits for SDK config through loadIfConfigReady,
 * then loadAd fetches a batch and makes its first ad currentAd; if pendingShow is set, the load
 * callback calls showCurrentAd at once. showCurrentAd picks a builder by the express flag or
 * adImageMode, and each self-rendered builder passes its holder to bindNativeAd, whose listeners
 * lead back into handleAdShow and handleAdClick. After a show is reported, a new ad is preloaded
 * so that the next showFeedAd can render without waiting.
 */
package com.garrilix.ad.msdk.presenter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.bytedance.msdk.adapter.util.UIUtils
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.GMAdEcpmInfo
import com.bytedance.msdk.api.v2.GMDislikeCallback
import com.bytedance.msdk.api.v2.GMMediationAdSdk
import com.bytedance.msdk.api.v2.GMSettingConfigCallback
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdListener
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd
import com.bytedance.msdk.api.v2.ad.nativeAd.GMViewBinder
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative
import com.garrilix.ad.msdk.R
import com.garrilix.common.app.AppSettings
import com.garrilix.common.web.WebViewActivity

import unnamed.AdReporter
import unnamed.AdUnitIds
import unnamed.AppConfigStore
import unnamed.KeyValueStore
import unnamed.Logger
import unnamed.ScreenHelper
import unnamed.SingletonHolder

/**
 * 信息流广告展示器
 *
 * @param   activity    上下文Activity
 */
class FeedAdNativeSinglePresenter private constructor(private var activity: Activity) {

    /** 日志TAG */
    private val tag: String = this@FeedAdNativeSinglePresenter::class.java.simpleName

    /** 广告实例加载活动 */
    private var loadActivity: Activity? = null
    /** 当前广告实例 */
    private var currentAd: GMNativeAd? = null
    /** 头条信息流广告 */
    private var unifiedNativeAd: GMUnifiedNativeAd? = null
    /** 是否显示 */
    private var adShown = false
    /** 统计tag */
    private var moduleType: String? = null
    /** 是否是翻倍信 */
    private var rewardDouble: String? = null
    /** 是否自渲染 */
    private var selfRender = false


    /**
     * Request id of the last show reported through the first platform branch of handleAdShow. A
     * later show whose ecpm carries the same id is not reported again. It starts empty, so the
     * first show that matches that branch reports.
     */
    private var requestId = ""


    /** 重试次数 */
    private var retryCount = 0
    /** 广告容器 */
    private var adContainer: FrameLayout? = null
    /** 广告是否展示 */
    private var adShowLogged = false
    /** 广告是否点击 */
    private var clickRecorded = false
    /** 广告list */
    private var adList: MutableList<GMNativeAd> = mutableListOf()
    /** 加载完成后是否展示 */
    private var pendingShow = false
    /** 事件上报 */
    private var statsReporter: AdReporter? = null

    /**
     * Kept as a field so the same instance is registered each time config is missing. When the SDK
     * signals that config is ready, it calls loadAd directly and skips the readiness check.
     */
    private val configCallback = GMSettingConfigCallback {
        // config 加载完成回调接口
        Logger.info(tag, "load ad 在config 回调中加载")
        loadAd()
    }

    /**
     * Construction starts a load right away while pendingShow is still false. The result is
     * therefore only cached in currentAd until a public entry point asks for a show.
     */
    init {
        loadIfConfigReady()
    }

    /**
     * Both the express and the self-rendered listeners call this when the SDK reports a show. It
     * resets clickRecorded so each shown ad can report one click. The show itself is reported at
     * most once per adShowLogged cycle, and showCurrentAd and the public entry points reset that
     * flag. Event type "1" marks a show. The network checks are separate ifs, not else-ifs, so an
     * ecpm that matches one branch by platform name and another by custom name reports once per
     * matching branch.
     */
    private fun handleAdShow(ad: GMNativeAd?) {
        clickRecorded = false
        if (!adShowLogged && ad != null) {
            adShowLogged = true
            Logger.debug(tag, "onAdShow")
            ad?.showEcpm?.let { ecpm ->
                Logger.info(
                    tag,
                    "onRewardedAdShow ad RequestId = " + requestId
                )
                // Only this branch de-duplicates by request id: it reports when requestId is empty
                // or differs from ecpm.requestId, then stores the new id. Example: with "" stored
                // and ecpm id "r1", it reports and stores "r1"; a second show with "r1" is
                // skipped, while "r2" would report again.
                if ("pangle" == ecpm.adNetworkPlatformName) { // 穿山甲rit
                    AppConfigStore.config.ttClickSwitch
                    if (TextUtils.isEmpty(requestId) || !TextUtils.isEmpty(requestId) && requestId != ecpm.requestId) {
                        Logger.info(
                            tag,
                            "onRewardedAdShow new RequestId = " + ecpm.requestId
                        )
                        requestId = ecpm.requestId
                        reportAdEvent(
                            ecpm.adNetworkRitId,
                            "穿山甲",
                            "1",
                            ecpm.preEcpm,
                            ecpm.requestId
                        )
                    }
                }
                // The remaining branches match either the SDK platform name or the custom network
                // name. They report on every show that passes the adShowLogged gate, with no
                // request id check.
                if ("gdt" == ecpm.adNetworkPlatformName || "754" == ecpm.adNetworkPlatformName || "ADylh" == ecpm.getCustomAdNetworkPlatformName()) { // 广点通rit
                    AppConfigStore.config.ttClickSwitch
                    reportAdEvent(ecpm.adNetworkRitId, "广点通", "1", ecpm.preEcpm, ecpm.requestId)
                }
                if ("ks" == ecpm.adNetworkPlatformName || "904" == ecpm.adNetworkPlatformName || "ADks" == ecpm.getCustomAdNetworkPlatformName()) { // 快手rit
                    AppConfigStore.config.ttClickSwitch
                    reportAdEvent(ecpm.adNetworkRitId, "快手", "1", ecpm.preEcpm, ecpm.requestId)
                }
                if ("baidu" == ecpm.adNetworkPlatformName || "1712" == ecpm.adNetworkPlatformName || "ADbd" == ecpm.getCustomAdNetworkPlatformName()) { // 百度rit
                    AppConfigStore.config.ttClickSwitch
                    reportAdEvent(ecpm.adNetworkRitId, "百度", "1", ecpm.preEcpm, ecpm.requestId)
                }
                if ("sigmob" == ecpm.adNetworkPlatformName) { // sigmobrit
                    AppConfigStore.config.ttClickSwitch
                    reportAdEvent(ecpm.adNetworkRitId, "sigmob", "1", ecpm.preEcpm, ecpm.requestId)
                }
                if ("755" == ecpm.adNetworkPlatformName || "ADpdd" == ecpm.getCustomAdNetworkPlatformName()) { // 拼多多rit
                    AppConfigStore.config.ttClickSwitch
                    reportAdEvent(ecpm.adNetworkRitId, "拼多多", "1", ecpm.preEcpm, ecpm.requestId)
                }
            }
        }
        // pendingShow is cleared before the load starts, so the preloaded ad is only cached in
        // currentAd. It is not shown until a later showFeedAd or requestAd sets pendingShow again.
        pendingShow = false
        loadIfConfigReady()
    }

    /**
     * Reports one click per shown ad, with event type "2". clickRecorded blocks further clicks
     * until handleAdShow clears it. The branches mirror handleAdShow, but none of them
     * de-duplicates by request id.
     */
    private fun handleAdClick(ad: GMNativeAd?) {
        if (!clickRecorded && ad != null) {
            Logger.debug(tag, "onAdClick")
            clickRecorded = true
            ad?.showEcpm?.let { ecpm ->
                if ("pangle" == ecpm.adNetworkPlatformName) { // 穿山甲rit
                    reportAdEvent(ecpm.adNetworkRitId, "穿山甲", "2", ecpm.preEcpm, ecpm.requestId)
                }
                if ("gdt" == ecpm.adNetworkPlatformName || "754" == ecpm.adNetworkPlatformName || "ADylh" == ecpm.getCustomAdNetworkPlatformName()) { // 广点通rit
                    reportAdEvent(ecpm.adNetworkRitId, "广点通", "2", ecpm.preEcpm, ecpm.requestId)
                }
                if ("ks" == ecpm.adNetworkPlatformName || "904" == ecpm.adNetworkPlatformName || "ADks" == ecpm.getCustomAdNetworkPlatformName()) { // 快手rit
                    reportAdEvent(ecpm.adNetworkRitId, "快手", "2", ecpm.preEcpm, ecpm.requestId)
                }
                if ("baidu" == ecpm.adNetworkPlatformName || "1712" == ecpm.adNetworkPlatformName || "ADbd" == ecpm.getCustomAdNetworkPlatformName()) { // 百度rit
                    AppConfigStore.config.ttClickSwitch
                    reportAdEvent(ecpm.adNetworkRitId, "百度", "2", ecpm.preEcpm, ecpm.requestId)
                }
                if ("sigmob" == ecpm.adNetworkPlatformName) { // sigmobrit
                    AppConfigStore.config.ttClickSwitch
                    reportAdEvent(ecpm.adNetworkRitId, "sigmob", "2", ecpm.preEcpm, ecpm.requestId)
                }
                if ("755" == ecpm.adNetworkPlatformName || "ADpdd" == ecpm.getCustomAdNetworkPlatformName()) { // 拼多多rit
                    reportAdEvent(ecpm.adNetworkRitId, "拼多多", "2", ecpm.preEcpm, ecpm.requestId)
                }
            }
        }
    }

    /**
     * Marks that the next loaded ad should be shown on arrival, then loads now or once config is
     * ready. showCurrentAd uses it for retries, and express render failures use it too; the
     * render-failure path does not touch retryCount.
     */
    private fun requestAd() {
        pendingShow = true
        loadIfConfigReady()
    }

    /**
     * Android's addView throws if the child already has a parent, so views are detached before
     * they are added. A view with no parent, or with a parent that is not a ViewGroup, is left
     * alone.
     */
    private fun removeFromParent(view: View?) {
        val parent = view?.parent
        if (parent is ViewGroup) {
            parent.removeView(view)
        }
    }

    /**
     * Shows the app info block only when the ad supplies nativeAdAppInfo, and hides it otherwise.
     * When clicked, each of the two links opens WebViewActivity with "Url" and "Title" extras. The
     * activity field is read at click time, so it may have changed since the view was built.
     */
    private fun fillAppInfo(ad: GMNativeAd?, viewHolder: AdViewHolder?) {
        if (viewHolder == null) return
        if (ad?.nativeAdAppInfo != null) {
            viewHolder.appInfoLayout?.visibility = View.VISIBLE
            val appInfo = ad.nativeAdAppInfo
            viewHolder.appName?.text = appInfo?.appName
            viewHolder.authorName?.text = appInfo?.authorName
            viewHolder.versionName?.text = appInfo?.versionName
            viewHolder.permissionsUrl?.setOnClickListener {
                val intent = Intent(activity, WebViewActivity::class.java)
                val bundle = Bundle()
                bundle.putString("Url", appInfo?.permissionsUrl)
                bundle.putString("Title", "权限列表")
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }
            viewHolder.privacyAgreement?.setOnClickListener {
                val intent = Intent(activity, WebViewActivity::class.java)
                val bundle = Bundle()
                bundle.putString("Url", appInfo?.privacyAgreement)
                bundle.putString("Title", "隐私政策")
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }
        } else {
            viewHolder.appInfoLayout?.visibility = View.GONE
        }
    }

    /**
     * Builds the layout for adImageMode 2. The holder references use the same ids given to the
     * GMViewBinder, so the SDK and bindNativeAd address the same views. Unlike the express and
     * large video builders, it is not wrapped in try/catch, so an inflate or bind exception
     * reaches showCurrentAd.
     */
    private fun createSmallPicView(adContainer: ViewGroup, ad: GMNativeAd): View? {
        val adView = LayoutInflater.from(activity)
            .inflate(R.layout.listitem_ad_small_pic, adContainer, false)
        val viewHolder: ContentModel = ContentModel().apply {
            title = adView.findViewById(R.id.tv_listitem_ad_title)
            source = adView.findViewById(R.id.tv_listitem_ad_source)
            description = adView.findViewById(R.id.tv_listitem_ad_desc)
            mainImage = adView.findViewById(R.id.iv_listitem_image)
            icon = adView.findViewById(R.id.iv_listitem_icon)
            dislike = adView.findViewById(R.id.iv_listitem_dislike)
            creativeButton = adView.findViewById(R.id.btn_listitem_creative)
            appInfoLayout = adView.findViewById(R.id.app_info)
            appName = adView.findViewById(R.id.app_name)
            authorName = adView.findViewById(R.id.author_name)
            setPackageSize(adView.findViewById(R.id.package_size))
            permissionsUrl = adView.findViewById(R.id.permissions_url)
            setPermissionsContent(adView.findViewById(R.id.permissions_content))
            privacyAgreement = adView.findViewById(R.id.privacy_agreement)
            versionName = adView.findViewById(R.id.version_name)
        }
        val binder = GMViewBinder.Builder(R.layout.listitem_ad_small_pic)
            .titleId(R.id.tv_listitem_ad_title)
            .sourceId(R.id.tv_listitem_ad_source)
            .descriptionTextId(R.id.tv_listitem_ad_desc)
            .mainImageId(R.id.iv_listitem_image)
            .logoLayoutId(R.id.tt_ad_logo)
            .callToActionId(R.id.btn_listitem_creative)
            .iconImageId(R.id.iv_listitem_icon)
            .build()
        viewHolder.setBinder(binder)
        bindNativeAd(adView, viewHolder, ad, binder)
        // The main image is loaded with AppSettings.instance rather than the activity. Nothing is
        // loaded when imageUrl is null or the holder has no main image.
        if (viewHolder.mainImage != null && ad.imageUrl != null) {
            Glide.with(AppSettings.instance).load(ad.imageUrl).into(viewHolder.mainImage!!)
        }
        return adView
    }

    /**
     * Handles every ad for which isExpressAd is true. The inflated view only hosts an empty
     * FrameLayout; the SDK's rendered view is added to it later in onRenderSuccess, after
     * ad.render(). Any exception is printed, and the method returns whatever adView holds at that
     * point, which is null if inflation failed.
     */
    private fun createExpressView(adContainer: ViewGroup, ad: GMNativeAd): View? {
        var adView: View? = null
        try {
            adView = LayoutInflater.from(activity)
                .inflate(R.layout.listitem_ad_native_express, adContainer, false)
            val expressHolder: ExpressHolder = ExpressHolder().apply {
                container = adView.findViewById<FrameLayout?>(R.id.iv_listitem_express)
            }
            // The holder is also stored as the view's tag. The render listener reaches the
            // container through the captured holder, not through the tag.
            adView.tag = expressHolder
            if (ad.hasDislike()) {
                // Choosing a dislike option empties and hides the whole ad container; cancelling
                // only logs.
                ad.setDislikeCallback(activity, object : GMDislikeCallback{
                    override fun onSelected(position: Int, value: String?) {
                        clearAdContainer()
                    }

                    override fun onCancel() {
                        Logger.debug(tag, "dislike 点击了取消")
                    }

                    override fun onShow() {}

                    override fun onRefuse() {}
                })
            }
            ad.setNativeAdListener(object : GMNativeExpressAdListener{
                // A render failure starts a new load that is shown on arrival. This path is not
                // limited by retryCount.
                override fun onRenderFail(view: View?, msg: String?, code: Int) {
                    Logger.debug(tag, "onRenderFail   code=$code,msg=$msg")
                    requestAd()
                }

                override fun onAdShow() {
                    handleAdShow(ad)
                }

                override fun onAdClick() {
                    handleAdClick(ad)
                }

                // Width -1 with height -2 equals MATCH_PARENT by WRAP_CONTENT and is passed
                // through unchanged. Any other size is scaled to the screen width while keeping
                // the aspect ratio. Example: a 640 by 360 render on a screen 1080 px wide gets
                // height (1080 * 360 / 640).toInt() = 607.
                override fun onRenderSuccess(width: Float, height: Float) {
                    Logger.debug(tag, "onRenderSuccess")
                    if (expressHolder.container != null) {
                        val adView = ad.expressView
                        var viewWidth = ViewGroup.LayoutParams.WRAP_CONTENT
                        var viewHeight = ViewGroup.LayoutParams.WRAP_CONTENT
                        if (width == -1f && height == -2f) {
                            viewWidth = -1
                            viewHeight = -2
                        } else {
                            val ttScreenWidth = UIUtils.getScreenWidth(activity)
                            viewWidth = ttScreenWidth
                            viewHeight = (viewWidth * height / width).toInt()
                        }

                        if (adView != null) {
                            removeFromParent(adView)
                            val params = FrameLayout.LayoutParams(viewWidth, viewHeight)
                            // The container is emptied first so that a repeated render success
                            // does not stack views.
                            expressHolder.container?.removeAllViews()
                            expressHolder.container?.addView(adView, params)
                        }
                    }
                }

            })
            ad.render()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return adView
    }

    /**
     * Builds the layout for adImageMode 5 and 15. Everything from inflation to binding runs inside
     * try/catch. A failure is printed and returns adView as it stood, which is null if inflation
     * itself failed.
     */
    private fun createLargeVideoView(adContainer: ViewGroup, ad: GMNativeAd): View? {
        var adView: View? = null
        try {
            adView = LayoutInflater.from(activity)
                .inflate(R.layout.listitem_ad_large_video, adContainer, false)


            val viewHolder: LargeVideoHolder = LargeVideoHolder().apply {
                shakeLayout = adView.findViewById(R.id.ad_shake_layout)
                // The shake layout is visible only when the ad's platform name matches one
                // specific network; every other network hides it.
                shakeLayout?.visibility = if ("pangle" == ad.adNetworkPlatformName) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                title = adView.findViewById(R.id.tv_listitem_ad_title)
                description = adView.findViewById(R.id.tv_listitem_ad_desc)
                source = adView.findViewById(R.id.tv_listitem_ad_source)
                videoContainer = adView.findViewById(R.id.iv_listitem_video)
                icon = adView.findViewById(R.id.iv_listitem_icon)
                dislike = adView.findViewById(R.id.iv_listitem_dislike)
                creativeButton = adView.findViewById(R.id.btn_listitem_creative)
                setLogoLayout(adView.findViewById(R.id.tt_ad_logo))
                appInfoLayout = adView.findViewById(R.id.app_info)
                appName = adView.findViewById(R.id.app_name)
                authorName = adView.findViewById(R.id.author_name)
                setPackageSize(adView.findViewById(R.id.package_size))
                permissionsUrl = adView.findViewById(R.id.permissions_url)
                setPermissionsContent(adView.findViewById(R.id.permissions_content))
                privacyAgreement = adView.findViewById(R.id.privacy_agreement)
                versionName = adView.findViewById(R.id.version_name)
            }

            // This cast needs the video container to sit in a RelativeLayout. Self-rendered feeds
            // get ScreenHelper.dp2px of 160 as the height, and other feeds get 200.
            val layoutParams = viewHolder.videoContainer?.layoutParams as RelativeLayout.LayoutParams
            layoutParams.height = if (selfRender) {
                ScreenHelper.dp2px(activity, 160f)
            } else {
                ScreenHelper.dp2px(activity, 200f)
            }
            viewHolder.videoContainer?.layoutParams = layoutParams
            // This binder uses mediaViewIdId for the video container instead of mainImageId, so
            // the SDK's media goes into that FrameLayout.
            val binder = GMViewBinder.Builder(R.layout.listitem_ad_large_video)
                .titleId(R.id.tv_listitem_ad_title)
                .sourceId(R.id.tv_listitem_ad_source)
                .descriptionTextId(R.id.tv_listitem_ad_desc)
                .mediaViewIdId(R.id.iv_listitem_video)
                .callToActionId(R.id.btn_listitem_creative)
                .logoLayoutId(R.id.tt_ad_logo)
                .iconImageId(R.id.iv_listitem_icon)
                .build()
            viewHolder.setBinder(binder)
            bindNativeAd(adView, viewHolder, ad, binder)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return adView
    }

    /**
     * Every load passes through here. If the SDK reports config loaded, it loads at once;
     * otherwise it registers configCallback, which calls loadAd when config arrives. Whether the
     * result is shown depends on pendingShow at the moment the load callback runs.
     */
    private fun loadIfConfigReady() {
        if (GMMediationAdSdk.configLoadSuccess()) {
            Logger.info(tag, "load ad 当前config配置存在，直接加载")
            loadAd()
        } else {
            Logger.info(tag, "load ad 当前config配置不存在，正在请求config配置....")
            // 注册config加载完成监听
            GMMediationAdSdk.registerConfigCallback(configCallback)
        }
    }

    /**
     * Shared binding for all self-rendered builders. It wires the dislike button, fills app info,
     * installs the show and click listener, registers views with the SDK, then fills text, icon
     * and call-to-action. Setting the listener replaces the one on this ad object. The view is
     * cast to ViewGroup for registerView, so each layout root must be a ViewGroup.
     */
    private fun bindNativeAd(
        view: View?, viewHolder: AdViewHolder, ad: GMNativeAd, binder: GMViewBinder?
    ) {
        if (viewHolder.dislike != null && view != null) {
            try {
                // Dislike removes every child of the ad view's parent, which is the ad container
                // once the view is added, and then hides adContainer. No SDK dislike callback is
                // involved on this path.
                viewHolder.dislike?.setOnClickListener {
                    val parent = view.parent
                    if (parent != null) {
                        if (parent is ViewGroup) parent.removeAllViews()
                    }
                    adContainer?.visibility = View.GONE
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fillAppInfo(ad, viewHolder)
        ad.setNativeAdListener(object : GMNativeAdListener{
            override fun onAdShow() {
                handleAdShow(ad)
            }

            override fun onAdClick() {
                handleAdClick(ad)
            }
        })
        // The clickable views are the root plus source, title, description and icon; an entry is
        // null when a holder field was not found. The creative button goes into its own list,
        // which is passed to registerView as the creative views.
        val clickViews: MutableList<View?> = ArrayList()
        clickViews.add(view)
        clickViews.add(viewHolder.source)
        clickViews.add(viewHolder.title)
        clickViews.add(viewHolder.description)
        clickViews.add(viewHolder.icon)

        val creativeViews: MutableList<View?> = ArrayList()
        val images: MutableList<View?> = ArrayList()
        // The image views passed to the SDK depend on the holder subtype. For LargePicHolder only
        // mainImage is registered, not its three-image group, while GroupPicHolder registers all
        // three images.
        if (viewHolder is LargePicHolder) {
            images.add(viewHolder.mainImage)
        } else if (viewHolder is ContentModel) {
            images.add(viewHolder.mainImage)
        } else if (viewHolder is ImageHolder) {
            images.add(viewHolder.image)
        } else if (viewHolder is LargeVideoHolder) {
            images.add(viewHolder.videoContainer)
        } else if (viewHolder is GroupPicHolder) {
            images.add(viewHolder.image1)
            images.add(viewHolder.image2)
            images.add(viewHolder.image3)
        }
        creativeViews.add(viewHolder.creativeButton)

        ad.registerView(activity, view as ViewGroup, clickViews, creativeViews, images, binder)

        viewHolder.title?.text = ad.title

        viewHolder.description?.text = ad.description

        // An empty or null source is shown as an empty string.
        viewHolder.source?.text = if (TextUtils.isEmpty(ad.source)) "" else ad.source

        // When the ad has no description, the source line is forced visible. Otherwise its
        // visibility stays as the layout defines it.
        if (TextUtils.isEmpty(ad.description)) {
            viewHolder.source?.visibility = View.VISIBLE
        }

        val iconUrl = ad.iconUrl
        if (viewHolder.icon != null && iconUrl != null) {
            Glide.with(AppSettings.instance).load(iconUrl).into(viewHolder.icon!!)
        }

        // For modes 3 and 5, the description's left margin is dp2px of 10 without an icon URL and
        // 35 with one. The cast needs the description to sit in a RelativeLayout.
        if (ad.adImageMode == 3 || ad.adImageMode == 5) {
            val descLayoutParams = viewHolder.description?.layoutParams as RelativeLayout.LayoutParams
            descLayoutParams.leftMargin = if ((iconUrl == null)) {
                ScreenHelper.dp2px(activity, 10f)
            } else {
                ScreenHelper.dp2px(activity, 35f)
            }
            viewHolder.description?.layoutParams = descLayoutParams
        }

        val creativeBtn = viewHolder.creativeButton
        // The button text depends on the interaction type. Type 5 gets a fixed label. Type 4 uses
        // actionText, or a fixed download label when that is empty. Types 2 and 3 use actionText,
        // or a fixed details label when that is empty. Any other type hides the button and logs.
        when (ad.interactionType) {
            5 -> {
                creativeBtn?.visibility = View.VISIBLE
                creativeBtn?.text = "立即拨打"
            }
            4 -> {
                creativeBtn?.visibility = View.VISIBLE
                creativeBtn?.text = if (TextUtils.isEmpty(ad.actionText))
                    "立即下载"
                else
                    ad.actionText
            }
            2, 3 ->{
                creativeBtn?.visibility = View.VISIBLE
                creativeBtn?.text = if (TextUtils.isEmpty(ad.actionText)) {
                    "查看详情"
                } else {
                    ad.actionText
                }
            }
            else -> {
                creativeBtn?.visibility = View.GONE
                Logger.debug(tag, "交互类型异常")
            }
        }
    }

    /**
     * Builds the layout for adImageMode 3 and 16. The holder has both a main image and a
     * three-image group, and after binding the method chooses between them based on imageUrl.
     */
    private fun createLargePicView(adContainer: ViewGroup, ad: GMNativeAd): View? {
        val adView = LayoutInflater.from(activity)
            .inflate(R.layout.listitem_ad_large_pic, adContainer, false)
        val viewHolder: LargePicHolder = LargePicHolder().apply {
            shakeLayout = adView.findViewById(R.id.ad_shake_layout)
            shakeLayout?.visibility = if ("pangle" == ad.adNetworkPlatformName) {
                View.VISIBLE
            } else {
                View.GONE
            }
            title = adView.findViewById(R.id.tv_listitem_ad_title)
            description = adView.findViewById(R.id.tv_listitem_ad_desc)
            source = adView.findViewById(R.id.tv_listitem_ad_source)
            mainImage = adView.findViewById(R.id.iv_listitem_image)
            icon = adView.findViewById(R.id.iv_listitem_icon)
            dislike = adView.findViewById(R.id.iv_listitem_dislike)
            creativeButton = adView.findViewById(R.id.btn_listitem_creative)
            setLogoLayout(adView.findViewById(R.id.tt_ad_logo))
            // 应用广告的UI
            appInfoLayout = adView.findViewById(R.id.app_info)
            appName = adView.findViewById(R.id.app_name)
            authorName = adView.findViewById(R.id.author_name)
            setPackageSize(adView.findViewById(R.id.package_size))
            permissionsUrl = adView.findViewById(R.id.permissions_url)
            setPermissionsContent(adView.findViewById(R.id.permissions_content))
            privacyAgreement = adView.findViewById(R.id.privacy_agreement)
            versionName = adView.findViewById(R.id.version_name)
            // 多图展示的UI
            layoutImageGroup = adView.findViewById(R.id.layout_image_group)
            image1 = adView.findViewById(R.id.iv_listitem_image1)
            image2 = adView.findViewById(R.id.iv_listitem_image2)
            image3 = adView.findViewById(R.id.iv_listitem_image3)
        }

        // The main image is cast the same way as in the video builder, so it must sit in a
        // RelativeLayout. Its height is dp2px of 160 for self-rendered feeds and 200 otherwise.
        val layoutParams = viewHolder.mainImage?.layoutParams as RelativeLayout.LayoutParams
        layoutParams.height = if (selfRender) {
            ScreenHelper.dp2px(activity, 160f)
        } else {
            ScreenHelper.dp2px(activity, 200f)
        }
        viewHolder.mainImage?.layoutParams = layoutParams
        val binder = GMViewBinder.Builder(R.layout.listitem_ad_large_pic)
            .titleId(R.id.tv_listitem_ad_title)
            .descriptionTextId(R.id.tv_listitem_ad_desc)
            .sourceId(R.id.tv_listitem_ad_source)
            .mainImageId(R.id.iv_listitem_image)
            .callToActionId(R.id.btn_listitem_creative)
            .logoLayoutId(R.id.tt_ad_logo)
            .iconImageId(R.id.iv_listitem_icon)
            .build()
        viewHolder.setBinder(binder)
        bindNativeAd(adView, viewHolder, ad, binder)
        // With no imageUrl, the group is shown only when imageList has at least three entries, and
        // only the first three are loaded. With one or two entries nothing is loaded, and the
        // group keeps its visibility from the layout. With an imageUrl, the group is hidden and
        // the main image is loaded.
        if ((ad.imageUrl == null) || TextUtils.isEmpty(ad.imageUrl)) {
            if (ad.imageList.isNullOrEmpty()) {
                return adView
            }
            val imageList = ad.imageList
            if (imageList != null && imageList.size >= 3) {
                viewHolder.layoutImageGroup?.visibility = View.VISIBLE
                val image1Url: String? = imageList[0]
                val image2Url: String? = imageList[1]
                val image3Url: String? = imageList[2]
                viewHolder.image1?.let {
                    if (image1Url != null) {
                        Glide.with(AppSettings.instance).load(image1Url).into(it)
                    }
                }
                viewHolder.image2?.let {
                    if (image2Url != null) {
                        Glide.with(AppSettings.instance).load(image2Url).into(it)
                    }
                }
                viewHolder.image3?.let {
                    if (image3Url != null) {
                        Glide.with(AppSettings.instance).load(image3Url).into(it)
                    }
                }
            }
        } else {
            viewHolder.layoutImageGroup?.visibility = View.GONE
            viewHolder.mainImage?.let {
                Glide.with(AppSettings.instance).load(ad.imageUrl).into(it)
            }
        }
        return adView
    }

    /**
     * Builds the layout for adImageMode 4. The binder maps image1 both as the main image and as
     * the first group image.
     */
    private fun createGroupPicView(adContainer: ViewGroup, ad: GMNativeAd): View? {
        val adView = LayoutInflater.from(activity)
            .inflate(R.layout.listitem_ad_group_pic, adContainer, false)
        val viewHolder = GroupPicHolder().apply {
            shakeLayout = adView.findViewById(R.id.ad_shake_layout)
            shakeLayout?.visibility = if ("pangle" == ad.adNetworkPlatformName) {
                View.VISIBLE
            } else {
                View.GONE
            }
            title = adView.findViewById<TextView>(R.id.tv_listitem_ad_title)
            source = adView.findViewById<TextView>(R.id.tv_listitem_ad_source)
            description = adView.findViewById<TextView>(R.id.tv_listitem_ad_desc)
            image1 = adView.findViewById<ImageView>(R.id.iv_listitem_image1)
            image2 = adView.findViewById<ImageView>(R.id.iv_listitem_image2)
            image3 = adView.findViewById<ImageView>(R.id.iv_listitem_image3)
            icon = adView.findViewById<ImageView>(R.id.iv_listitem_icon)
            dislike = adView.findViewById<ImageView>(R.id.iv_listitem_dislike)
            creativeButton = adView.findViewById<Button>(R.id.btn_listitem_creative)
            setLogoLayout(adView.findViewById<RelativeLayout>(R.id.tt_ad_logo))
            // 应用广告的UI
            appInfoLayout = adView.findViewById<LinearLayout>(R.id.app_info)
            appName = adView.findViewById<TextView>(R.id.app_name)
            authorName = adView.findViewById<TextView>(R.id.author_name)
            setPackageSize(adView.findViewById<TextView>(R.id.package_size))
            permissionsUrl = adView.findViewById<TextView>(R.id.permissions_url)
            setPermissionsContent(adView.findViewById<TextView>(R.id.permissions_content))
            privacyAgreement = adView.findViewById<TextView>(R.id.privacy_agreement)
            versionName = adView.findViewById<TextView>(R.id.version_name)
        }


        val binder = GMViewBinder.Builder(R.layout.listitem_ad_group_pic)
            .titleId(R.id.tv_listitem_ad_title)
            .descriptionTextId(R.id.tv_listitem_ad_desc)
            .sourceId(R.id.tv_listitem_ad_source)
            .mainImageId(R.id.iv_listitem_image1) //main image
            .logoLayoutId(R.id.tt_ad_logo)
            .callToActionId(R.id.btn_listitem_creative)
            .iconImageId(R.id.iv_listitem_icon)
            .groupImage1Id(R.id.iv_listitem_image1) //group image
            .groupImage2Id(R.id.iv_listitem_image2) //group image
            .groupImage3Id(R.id.iv_listitem_image3) //group image
            .build()
        viewHolder.setBinder(binder)
        bindNativeAd(adView, viewHolder, ad, binder)
        //group image needs at least three
        if (!ad.imageList.isNullOrEmpty()) {
            val imageList = ad.imageList
            if (imageList != null && imageList.size >= 3) {
                val image1Url: String? = imageList[0]
                val image2Url: String? = imageList[1]
                val image3Url: String? = imageList[2]
                viewHolder.image1?.let {
                    if (image1Url != null) {
                        Glide.with(AppSettings.instance).load(image1Url).into(it)
                    }
                }
                viewHolder.image2?.let {
                    if (image2Url != null) {
                        Glide.with(AppSettings.instance).load(image2Url).into(it)
                    }
                }
                viewHolder.image3?.let {
                    if (image3Url != null) {
                        Glide.with(AppSettings.instance).load(image3Url).into(it)
                    }
                }
            }
        }
        return adView
    }

    /**
     * Empties and hides the container; the express dislike callback uses it. The container stays
     * hidden until showCurrentAd adds a view and makes it visible again.
     */
    private fun clearAdContainer() {
        adContainer?.removeAllViews()
        adContainer?.visibility = View.GONE
    }

    /**
     * Renders currentAd into adContainer if it has not been shown yet; otherwise it loads another
     * ad. If no load has recorded an activity, or no container is set, the cached ad is destroyed
     * first, which forces the retry branch. A retry clears currentAd and calls requestAd only
     * while retryCount is at most 2. After a reset to 0, counts 0, 1 and 2 pass and increment, and
     * at 3 retrying stops.
     */
    private fun showCurrentAd() {
        if (loadActivity == null || adContainer == null) {
            currentAd?.run {
                destroy()
                currentAd = null
            }
        }
        adShowLogged = false
        val ad = currentAd
        var adView: View? = null
        if (!adShown && ad != null) {
            Logger.debug(
                tag,
                "mCurrentTTAd isExpressAd==" + ad.isExpressAd + ",adImageMode=" + ad.adImageMode
            )
            // isExpressAd 方法用于判断广告是否是模板渲染Express广告
            if (adContainer != null) {
                // Express ads are checked before adImageMode. Mode 2 goes to the small builder, 3
                // and 16 to the large picture builder, 4 to the group builder, and 5 and 15 to the
                // large video builder. Any other mode logs and leaves adView null, so nothing is
                // shown and no retry follows.
                if (ad.isExpressAd) {
                    // 模板渲染广告
                    adView = createExpressView(adContainer!!, ad)
                } else if (ad.adImageMode == 2) {
                    adView = createSmallPicView(adContainer!!, ad)
                } else if (ad.adImageMode == 3) {
                    adView = createLargePicView(adContainer!!, ad)
                } else if (ad.adImageMode == 4) {
                    adView = createGroupPicView(adContainer!!, ad)
                } else if (ad.adImageMode == 5) {
                    adView = createLargeVideoView(adContainer!!, ad)
                } else if (ad.adImageMode == 16) {
                    adView = createLargePicView(adContainer!!, ad)
                } else if (ad.adImageMode == 15) {
                    adView = createLargeVideoView(adContainer!!, ad)
                } else {
                    Logger.debug(tag, "图片展示样式错误")
                }
            }

            // adShown is set only when a builder returns a view. If the builder returns null, the
            // ad stays eligible for the next call.
            if (adView != null) {
                adShown = true
                removeFromParent(adView)
                val params = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                params.gravity = Gravity.CENTER
                adView.layoutParams = params
                // Old content is removed first so the container holds a single ad. The container
                // is then made visible again in case clearAdContainer or a dislike hid it earlier.
                adContainer?.removeAllViews()
                adContainer?.addView(adView)
                adContainer?.visibility = View.VISIBLE
            }
        } else {
            currentAd = null
            if (retryCount > 2) {
                Logger.debug(tag, "---广告加载失败重试次数大于2次---")
                return
            }
            retryCount++
            requestAd()
        }
    }

    /**
     * Records the activity used for loading and creates a new GMUnifiedNativeAd on each call, for
     * the slot from AdUnitIds.feedNativeSlotId(). The slot asks for images as wide as the screen
     * with height 0, muted playback at volume 0, and bid notification.
     */
    private fun loadAd() {
        loadActivity = activity
        unifiedNativeAd = GMUnifiedNativeAd(activity, AdUnitIds.feedNativeSlotId())
        // Logo placement passed through the option from getGMAdSlotGDTOption: dp2px of 40 by 13 at
        // the top right, with margins of 35 from the right and 10 from the top.
        val layoutParams = FrameLayout.LayoutParams(
            ScreenHelper.dp2px(AppSettings.instance, 40f),
            ScreenHelper.dp2px(AppSettings.instance, 13f), Gravity.RIGHT or Gravity.TOP
        )
        layoutParams.rightMargin = ScreenHelper.dp2px(activity, 35f)
        layoutParams.topMargin = ScreenHelper.dp2px(activity, 10f)

        val gdtBuilder = GMAdOptionUtil.getGMAdSlotGDTOption().setNativeAdLogoParams(layoutParams)
        // The download type is 1 only when the stored int equals 1. A missing key reads as 0 and
        // gives 0.
        val downLoadType =
            if (KeyValueStore.getInt("KEY_AD_HE_GUI", 0) == 1) 1 else 0

        val adSlot = GMAdSlotNative.Builder()
            .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
            .setGMAdSlotGDTOption(gdtBuilder.build())
            .setAdmobNativeAdOptions(GMAdOptionUtil.getAdmobNativeAdOptions())
            .setImageAdSize(ScreenHelper.screenWidth(activity), 0)
            .setVolume(0f)
            .setMuted(true)
            .setBidNotify(true)
            .setDownloadType(downLoadType)
            .build()

        // adShown is cleared before the request so that showCurrentAd can render the newly loaded
        // ad.
        adShown = false
        unifiedNativeAd?.loadAd(adSlot, object : GMNativeAdLoadCallback{
            /**
             * 广告加载成功
             *
             * @param ads 广告实例
             */
            override fun onAdLoaded(ads: List<GMNativeAd>) {
                // An empty batch only logs. currentAd and pendingShow keep their values, and no
                // retry starts from here.
                if (ads.isEmpty()) {
                    Logger.info(tag, "on FeedAdLoaded: ad is null!")
                    return
                }
                Logger.info(tag, "on FeedAdLoaded: 缓存成功!" + pendingShow)
                for (ad in ads) {
                    Logger.info(
                        tag,
                        "adNetworkPlatformId: " + ad.adNetworkPlatformId + "   adNetworkRitId：" + ad.adNetworkRitId + "   preEcpm: " + ad.preEcpm
                    )
                }
                // Every ad in the batch is appended to adList, but only the first becomes
                // currentAd, replacing any ad cached before.
                adList.addAll(ads)
                currentAd = ads[0]
                // pendingShow is cleared before showCurrentAd runs. A retry inside it sets the
                // flag again through requestAd, so clearing it afterwards would undo that retry.
                if (pendingShow) {
                    pendingShow = false
                    showCurrentAd()
                }
                unifiedNativeAd?.let { nad ->
                    val ecpmInfos: List<GMAdEcpmInfo>? = nad.multiBiddingEcpm
                    if (ecpmInfos != null) {
                        for (ecpm in ecpmInfos) {
                            Logger.info(
                                tag,
                                "多阶+client相关信息 AdNetworkPlatformId" + ecpm.adNetworkPlatformId + "  AdNetworkRitId:" + ecpm.adNetworkRitId
                                        + "  ReqBiddingType:" + ecpm.reqBiddingType + "  PreEcpm:" + ecpm.preEcpm
                                        + "  LevelTag:" + ecpm.levelTag + "  ErrorMsg:" + ecpm.errorMsg
                            )
                        }
                    }
                    Logger.debug(tag, "feed adLoadInfos: " + nad.adLoadInfoList)
                }
            }

            // A failure only logs. pendingShow stays as it was and no retry is scheduled, so if it
            // is set, the next successful load from any path shows at once.
            override fun onAdLoadedFail(adError: AdError) {
                Logger.info(tag, "load feed ad error : " + adError.code + ", " + adError.message)
                if (unifiedNativeAd != null) {
                    Log.d(tag, "feed adLoadInfos: " + unifiedNativeAd!!.adLoadInfoList)
                }
            }
        })
    }

    /**
     * Sends one event through an AdReporter created on first use. Both branches pass the same
     * fixed small type and an empty seventh argument. For self-rendered feeds, btnType is one of
     * two fixed labels chosen by whether rewardDouble is non-empty; for other feeds it is empty.
     * Only the self-rendered branch logs the payload.
     */
    private fun reportAdEvent(
        aid: String?,
        bigType: String,
        eventType: String,
        preEcpm: String?,
        eventRequestId: String?
    ) {
        if (statsReporter == null) {
            statsReporter = AdReporter()
        }
        if (statsReporter != null) {
            if (selfRender) {
                var btnType = "无翻倍"
                if (!TextUtils.isEmpty(rewardDouble)) {
                    btnType = "有翻倍"
                }
                Logger.info(
                    "---统计上报---",
                    ("aid=" + aid + ",big_type=" + bigType + ",small_type=" + "自渲染信息流" + ",event_type=" + eventType + ",btn_type=" + btnType + ",module_type=" + moduleType)
                )
                statsReporter?.report(
                    aid,
                    bigType,
                    "自渲染信息流",
                    eventType,
                    btnType,
                    moduleType,
                    "",
                    preEcpm,
                    eventRequestId
                )
            } else {
                statsReporter?.report(
                    aid,
                    bigType,
                    "自渲染信息流",
                    eventType,
                    "",
                    moduleType,
                    "",
                    preEcpm,
                    eventRequestId
                )
            }
        }
    }

    /**
     * Shows the cached ad, or loads one if needed. It first resets adShowLogged and retryCount and
     * stores the activity. When the app is ad-free or the feed switch is 0, it hides the container
     * and returns before the container is stored. Otherwise it sets pendingShow, so any load
     * started inside showCurrentAd is shown on arrival.
     */
    fun showFeedAd(
        container: FrameLayout?,
        activity: Activity,
    ) {
        Logger.info(tag, "showFeedAd isLoadAd")
        adShowLogged = false
        this.activity = activity
        retryCount = 0
        if (AppSettings.instance.isAdFree || AppConfigStore.config.adXxlSwitch == 0) {
            container?.visibility = View.GONE
            return
        }
        pendingShow = true
        adContainer = container
        showCurrentAd()
    }

    /**
     * Uses the same gating as showFeedAd. When not gated, it always starts a new load instead of
     * using the cached ad, and the result is shown on arrival because requestAd sets pendingShow.
     */
    fun loadFeedAd(container: FrameLayout?, activity: Activity) {
        Logger.info(tag, "showFeedAd isLoadAd")
        this.activity = activity
        adShowLogged = false
        retryCount = 0
        if (AppSettings.instance.isAdFree || AppConfigStore.config.adXxlSwitch == 0) {
            container?.visibility = View.GONE
            return
        }
        adContainer = container
        requestAd()
    }

    /**
     * Stores values read later. selfRender sets the picture and video heights in the large
     * builders and picks the reporting branch; moduleType and rewardDouble go into every report.
     * Call it before showing so that the built views and reports use these values.
     */
    fun setRenderInfo(selfRender: Boolean, moduleType: String?, rewardDouble: String?) {
        this.selfRender = selfRender
        this.moduleType = moduleType
        this.rewardDouble = rewardDouble
    }

    fun release() {
    }

    /**
     * Instances are made through this SingletonHolder with the private constructor. The Activity
     * passed at construction is used by the load in init; later showFeedAd and loadFeedAd calls
     * replace it.
     */
    companion object : SingletonHolder<FeedAdNativeSinglePresenter, Activity>(::FeedAdNativeSinglePresenter)

    /**
     * Holds the view references that each self-rendered builder fills and that bindNativeAd and
     * fillAppInfo read. Subclasses add the image or media views, which bindNativeAd selects by
     * type check.
     */
    private open class AdViewHolder{

        var title: TextView? = null

        fun setBinder(binder: GMViewBinder?) {


        }

        var dislike: ImageView? = null

        var shakeLayout: ConstraintLayout? = null

        var appInfoLayout: LinearLayout? = null

        var appName: TextView? = null

        var authorName: TextView? = null

        fun setPackageSize(packageSize: TextView?) {

        }

        var permissionsUrl: TextView? = null

        fun setPermissionsContent(
            permissionsContent: TextView?
        ) {

        }

        var privacyAgreement: TextView? = null

        var versionName: TextView? = null

        var description: TextView? = null

        var source: TextView? = null

        var icon: ImageView? = null

        var creativeButton: Button? = null

        fun setLogoLayout(logoLayout: RelativeLayout?) {

        }
    }

    /**
     * Holds only the FrameLayout that receives the SDK's rendered express view in onRenderSuccess.
     */
    private class ExpressHolder {
        var container: FrameLayout? = null
    }

    private class ContentModel : AdViewHolder() {
        var mainImage: ImageView? = null
    }

    private class ImageHolder : AdViewHolder(){
        val image: ImageView? = null
    }

    /**
     * Carries both the main image and the three-image group, because createLargePicView chooses
     * between them after binding.
     */
    private class LargePicHolder : AdViewHolder() {
        var mainImage: ImageView? = null
        var layoutImageGroup: View? = null
        var image1: ImageView? = null
        var image2: ImageView? = null
        var image3: ImageView? = null
    }

    private class GroupPicHolder : AdViewHolder() {
        var image1: ImageView? = null
        var image2: ImageView? = null
        var image3: ImageView? = null
    }

    /**
     * bindNativeAd registers videoContainer as the image view, and the binder names the same id as
     * the SDK media view.
     */
    private class LargeVideoHolder : AdViewHolder() {
        var videoContainer: FrameLayout? = null
    }
}
