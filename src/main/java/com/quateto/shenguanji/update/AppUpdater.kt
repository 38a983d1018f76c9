/*
 * update sends the installed version name and the type to checkVersion. onChecked then posts
 * VersionEvent, stops when there is no live activity or no newer version, and otherwise builds the
 * dialog. The dialog's update button starts download, which streams the package into the cache on
 * NetworkRequest.EXECUTOR and moves the bar on the UI thread; install then opens the file through
 * a FileProvider URI. Only type "3" reports a failed check or the no-update case to the user; the
 * other types stay silent.
 */
package com.quateto.shenguanji.update

import android.app.Activity
import android.content.Intent
import android.widget.ProgressBar
import androidx.core.content.FileProvider
import com.garrilix.common.bean.AppVersionBean
import com.garrilix.common.event.VersionEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.NetworkClient
import com.garrilix.common.network.NetworkRequest
import com.garrilix.common.network.ResultCallback
import org.greenrobot.eventbus.EventBus
import unnamed.AppVersionUtil
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * The update check: asks the server whether a version newer than the installed one is out, tells
 * the app (VersionEvent), and shows AppUpdateDialog for a newer one; its update button downloads
 * the package (the dialog's bar shows how much has come) and hands it to the system's installer.
 * Type "3" is the check the user asked for in the settings: there a check without a newer version
 * says so.
 */
class AppUpdater(private val activity: Activity?) {

    fun update(type: String) {
        // A failed check is shown only for type "3". Other types end silently, and no VersionEvent
        // is posted.
        NetworkClient.create(this).checkVersion(AppVersionUtil.getVersionName(), type, ResultCallback(
            onSuccess = { onChecked(it, type) },
            onFail = { if (type == "3") ToastHelper.showToast(it.errMsg) }
        ))
    }

    private fun onChecked(bean: AppVersionBean?, type: String) {
        // A null bean counts as no update, so the event still goes out with false.
        val hasUpdate = bean?.hasUpdate == true
        // The event is posted before the activity checks, so listeners hear the result even when
        // the activity is null or already gone.
        EventBus.getDefault().post(VersionEvent(hasUpdate))
        val host = activity ?: return
        if (host.isFinishing || host.isDestroyed) return
        if (!hasUpdate) {
            if (type == "3") ToastHelper.showToast("已是最新版本")
            return
        }
        // bean!! holds because hasUpdate can only be true for a non-null bean. A null version or
        // description shows as empty text.
        val dialog = AppUpdateDialog(host, bean!!.version ?: "", bean.description ?: "", bean.forced)
        dialog.setListener(object : AppUpdateDialog.OnUpdateClickListener {
            override fun onUpdate() {
                val url = bean.downloadUrl
                // A missing or empty download address makes the update button do nothing.
                if (url.isNullOrEmpty()) return
                download(host, url, dialog.downloadProgressBar)
            }

            override fun onClose() {}
        })
        dialog.show()
    }

    /** Saves the package on the request threads, the bar (max 100) following the bytes, then installs it. */
    private fun download(host: Activity, url: String, bar: ProgressBar) {
        // Because the file name is fixed, each download overwrites the previous package in the
        // cache directory.
        val file = File(host.cacheDir, "update.apk")
        NetworkRequest.EXECUTOR.execute {
            try {
                val conn = URL(url).openConnection() as HttpURLConnection
                // Both times are in milliseconds: 10 s to connect and 15 s between reads. A
                // timeout is an IOException and ends in the failure toast.
                conn.connectTimeout = 10000
                conn.readTimeout = 15000
                // Any status other than 200 becomes an IOException, which ends in the failure
                // toast.
                if (conn.responseCode != HttpURLConnection.HTTP_OK) throw IOException("HTTP " + conn.responseCode)
                // contentLength is -1 when the server sends no length. That keeps percent at 0
                // until the final step sets the bar to 100.
                val total = conn.contentLength
                conn.inputStream.use { input ->
                    file.outputStream().use { output ->
                        val buf = ByteArray(8192)
                        var done = 0L
                        var shown = 0
                        var n = input.read(buf)
                        // read returns -1 at the end of the stream, and the loop also stops on a
                        // read of 0.
                        while (n > 0) {
                            output.write(buf, 0, n)
                            done += n
                            // This is the percent of bytes received so far. For example, 1,500,000
                            // of 6,000,000 bytes gives 1,500,000 * 100 / 6,000,000 = 25. done is a
                            // Long, so done * 100 does not overflow for large files.
                            val percent = if (total > 0) (done * 100 / total).toInt() else 0
                            // Posting only when the whole percent rises limits UI updates to about
                            // 100 per download, rather than one per 8 KB chunk.
                            if (percent > shown) {
                                shown = percent
                                host.runOnUiThread { bar.progress = percent }
                            }
                            n = input.read(buf)
                        }
                    }
                }
                conn.disconnect()
                // This runs only after both streams are closed, so the file is complete when the
                // bar hits 100 and the installer starts.
                host.runOnUiThread {
                    bar.progress = 100
                    install(host, file)
                }
            } catch (e: IOException) {
                // The toast is posted to the UI thread because this block runs on the executor.
                host.runOnUiThread { ToastHelper.showToast("下载失败，请稍后重试") }
            }
        }
    }

    /** Hands the saved package to the system's installer through the app's FileProvider. */
    private fun install(host: Activity, file: File) {
        // The authority must match a FileProvider declared in the manifest with a path covering
        // the cache directory; otherwise getUriForFile throws IllegalArgumentException.
        val uri = FileProvider.getUriForFile(host, host.packageName + ".fileprovider", file)
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        host.startActivity(intent)
    }
}
