package com.quateto.shenguanji.update

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.garrilix.common.bean.AppVersionBean
import com.garrilix.common.event.VersionEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.NetworkClient
import com.garrilix.common.network.ResultCallback
import org.greenrobot.eventbus.EventBus
import unnamed.AppVersionUtil

/**
 * The update check: asks the server whether a version newer than the installed one is out, tells
 * the app (VersionEvent), and shows AppUpdateDialog for a newer one; its update button hands the
 * download address to the system. Type "3" is the check the user asked for in the settings: there
 * a check without a newer version says so.
 */
class AppUpdater(private val activity: Activity?) {

    fun update(type: String) {
        NetworkClient.create(this).checkVersion(AppVersionUtil.getVersionName(), type, ResultCallback(
            onSuccess = { onChecked(it, type) },
            onFail = { if (type == "3") ToastHelper.showToast(it.errMsg) }
        ))
    }

    private fun onChecked(bean: AppVersionBean?, type: String) {
        val hasUpdate = bean?.hasUpdate == true
        EventBus.getDefault().post(VersionEvent(hasUpdate))
        val host = activity ?: return
        if (host.isFinishing || host.isDestroyed) return
        if (!hasUpdate) {
            if (type == "3") ToastHelper.showToast("已是最新版本")
            return
        }
        val dialog = AppUpdateDialog(host, bean!!.version ?: "", bean.description ?: "", bean.forced)
        dialog.setListener(object : AppUpdateDialog.OnUpdateClickListener {
            override fun onUpdate() {
                val url = bean.downloadUrl
                if (url.isNullOrEmpty()) return
                host.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }

            override fun onClose() {}
        })
        dialog.show()
    }
}
