package com.quateto.shenguanji.update

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.core.content.FileProvider
import com.garrilix.common.bean.AppUpdateBean
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.NetworkClient
import com.garrilix.common.network.NetworkRequest
import com.garrilix.common.network.ResultCallback
import unnamed.Logger
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors

/**
 * Asks the server whether a version newer than the installed one exists and, if so, shows the
 * update dialog; its update button downloads the package (progress in the dialog) and opens the
 * installer. type "3" is a check the user asked for, which also says when there is nothing newer.
 */
open class UpdateHelper(private val activity: Activity?) {

    private val TAG = "UpdateHelper"
    private val main = Handler(Looper.getMainLooper())
    private var dialog: AppUpdateDialog? = null
    private var downloading = false

    fun checkUpdate(type: String) {
        val context = activity ?: return
        val versionCode = try {
            val info = context.packageManager.getPackageInfo(context.packageName, 0)
            if (Build.VERSION.SDK_INT >= 28) info.longVersionCode.toInt() else @Suppress("DEPRECATION") info.versionCode
        } catch (e: Exception) {
            0
        }
        NetworkClient.create(this).checkUpdate(versionCode, type, ResultCallback({ bean ->
            onUpdateInfo(bean, type)
        }, {
            Logger.d(TAG, "checkUpdate failed ${it.errMsg}")
        }))
    }

    private fun onUpdateInfo(bean: AppUpdateBean?, type: String) {
        val context = activity ?: return
        if (context.isFinishing || context.isDestroyed) return
        if (bean == null || bean.is_update != 1) {
            if (type == "3") ToastHelper.showToast("已是最新版本")
            return
        }
        if (dialog?.isShowing == true) return
        val d = AppUpdateDialog(context, bean.version ?: "", bean.content ?: "", bean.is_force == 1)
        d.setListener(object : AppUpdateDialog.OnUpdateClickListener {
            override fun onUpdate() {
                download(bean.down_url, d)
            }

            override fun onClose() {}
        })
        dialog = d
        d.show()
    }

    /** A relative address is taken from the server's address. */
    private fun download(url: String?, d: AppUpdateDialog) {
        val context = activity ?: return
        if (url.isNullOrEmpty() || downloading) return
        downloading = true
        val address = if (url.startsWith("http")) url else NetworkRequest.serverUrl() + url.trimStart('/')
        val file = File(context.getExternalFilesDir(null) ?: context.filesDir, "update.apk")
        Executors.newSingleThreadExecutor().execute {
            var ok = false
            try {
                val conn = URL(address).openConnection() as HttpURLConnection
                val total = conn.contentLength
                conn.inputStream.use { input ->
                    FileOutputStream(file).use { out ->
                        val buf = ByteArray(8192)
                        var read = 0L
                        while (true) {
                            val n = input.read(buf)
                            if (n < 0) break
                            out.write(buf, 0, n)
                            read += n
                            if (total > 0) {
                                val progress = (read * 100 / total).toInt()
                                main.post { d.progressBar2.progress = progress }
                            }
                        }
                    }
                }
                conn.disconnect()
                ok = true
            } catch (e: Exception) {
                Logger.d(TAG, "download failed $e")
            }
            main.post {
                downloading = false
                if (ok) {
                    d.progressBar2.progress = 100
                    install(file)
                } else {
                    ToastHelper.showToast("下载失败，请稍后重试")
                }
            }
        }
    }

    private fun install(file: File) {
        val context = activity ?: return
        try {
            val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
            val intent = Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: Exception) {
            Logger.d(TAG, "install failed $e")
        }
    }
}
