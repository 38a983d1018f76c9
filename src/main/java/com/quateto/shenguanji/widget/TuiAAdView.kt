/*
 * Shows a single image ad inside a frame layout, reports its exposure and clicks, and opens its
 * activity page in a web screen. setAdInfo hides the view when the advertised package is missing,
 * otherwise loads the image with Glide on the UI thread and sends an exposure report. onClick
 * opens the activity URL and then sends a click report. Both reports append the device id and user
 * id to the ad's own URL. The methods share the ad bean, image view, context and reporter fields,
 * and each method checks them for null before use.
 */
package com.quateto.shenguanji.widget

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.quateto.shenguanji.R
import com.quateto.shenguanji.model.AdReporter
import com.garrilix.common.app.AppSettings
import com.garrilix.common.bean.TAAdBean
import com.garrilix.common.web.WebViewActivity
import unnamed.Logger
import unnamed.PackageUtils
import unnamed.ScreenHelper
import unnamed.SingleClick
import unnamed.ThreadUtils
import unnamed.UiTask
import unnamed.UserManager

open class TuiAAdView protected constructor() : FrameLayout(null), View.OnClickListener {

    private var imageView: ImageView? = null
    private var context: Context? = null
    private var adBean: TAAdBean? = null
    private var adReporter: AdReporter? = null

    /**
     * A null bean, null data or missing image view returns before visibility is touched, so the
     * view keeps whatever state it had.
     */
    private fun setAdInfo(adBean: TAAdBean?) {
        if (adBean == null || imageView == null) {
            return
        }
        if (adBean.data == null) {
            return
        }

        // Hide the ad when the advertised package is not installed
        if (!TextUtils.isEmpty(adBean.data!!.packageName)) {
            // The install check runs only when a package name is given; an empty name skips it and
            // the ad is shown.
            val isInstalled =
                PackageUtils.isPackageInstalled(context, adBean.data!!.packageName)
            Logger.d("TuiAAdView", "setAdInfo isInstalled = $isInstalled")
            if (!isInstalled) {
                visibility = GONE
                return
            }
        }

        visibility = VISIBLE
        try {
            val imageUrl = adBean.data!!.imageUrl
            Logger.d("TuiAAdView", "gif imageUrl = $imageUrl")

            // The Glide load is posted to the UI thread because it targets the image view.
            ThreadUtils.runOnUiThread(object : UiTask() {
                override fun run() {
                    // Only URLs ending in ".gif" are decoded as animated GIFs, with ARGB_8888 and
                    // resource disk caching; any other URL, including null, goes through the plain
                    // load.
                    if (imageUrl != null && imageUrl.endsWith(".gif")) {
                        Glide.with(AppSettings.appContext).asGif()
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .format(DecodeFormat.PREFER_ARGB_8888)
                            .load(imageUrl)
                            .into(imageView!!)
                    } else {
                        Glide.with(AppSettings.appContext).load(imageUrl).into(imageView!!)
                    }
                }
            })

            // Without a reporter the image still loads, but no exposure is sent.
            if (adReporter == null) {
                return
            }

            // The ids are joined with "&", so a report URL such as "e?id=1" becomes
            // "e?id=1&device_id=…&userId=…".
            val reporterExpose = adBean.data!!.reportExposureUrl + "&device_id=" + ScreenHelper.getDeviceId() + "&userId=" + UserManager.getInstance().getUserId()
            adReporter!!.reportExposure(reporterExpose)
        } catch (e: Exception) {
            // An exception thrown here is printed and swallowed, and the view stays visible.
            e.printStackTrace()
        }
    }

    /**
     * Returns silently if the context, bean, data or activity URL is missing or empty; otherwise
     * it starts the web screen with the URL and the extra title.
     */
    private fun openActivityUrl() {
        if (context == null) {
            return
        }
        if (adBean == null) {
            return
        }
        if (adBean!!.data == null) {
            return
        }
        if (TextUtils.isEmpty(adBean!!.data!!.activityUrl)) {
            return
        }

        val url = adBean!!.data!!.activityUrl!!
        val newUrl = url + "&device_id=" + ScreenHelper.getDeviceId() + "&userId=" + UserManager.getInstance().getUserId()
        val i = Intent(context!!, WebViewActivity::class.java)
        val bundle = Bundle()
        bundle.putString("Url", newUrl)
        bundle.putString("Title", adBean!!.data!!.extTitle)
        bundle.putBoolean("showHead", true)
        bundle.putString("Task", "H5")
        i.putExtras(bundle)
        context!!.startActivity(i)
    }

    /**
     * Only clicks on tui_a_iv are handled. The page opens before the reporter check, so a missing
     * reporter still opens it but sends no click report.
     */
    @SingleClick
    override fun onClick(v: View?) {
        if (v!!.id == R.id.tui_a_iv) {
            openActivityUrl()
            if (adReporter == null) {
                return
            }
            if (adBean == null) {
                return
            }
            if (adBean!!.data == null) {
                return
            }

            // The same device and user id suffix as the exposure report is added to the click URL.
            val reporterClick = adBean!!.data!!.reportClickUrl + "&device_id=" + ScreenHelper.getDeviceId() + "&userId=" + UserManager.getInstance().getUserId()
            adReporter!!.reportClick(reporterClick)

        }
    }

}
