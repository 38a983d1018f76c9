/*
 * Shows a back arrow that finishes the activity, a WebView with the stored notice link, an agree
 * box and a cancel button. A tap on the button first checks the box, then shows a confirmation,
 * and only the confirmation's positive button calls destroyAccount. Success shows a toast and
 * relaunches through AccountExit.restartCancelled. Failure shows the server's errMsg as a toast.
 */
package com.garrilix.common.destroy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.CheckBox
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.garrilix.common.R
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.NetworkClient
import com.garrilix.common.network.ResultCallback
import unnamed.KeyValueStore

/**
 * Cancelling the account: the notice at KEY_DESTROY_ACCOUNT_LINK, a box to agree to it, and the
 * button that, after a confirmation, asks the server to cancel the account; on success the app
 * starts over from the splash, which the server then answers with 11005 (account cancelled).
 */
class LogOutFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_log_out, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.iv_back).setOnClickListener { activity?.finish() }
        // Defaults to empty when nothing is stored, and then the WebView stays blank instead of
        // loading an empty address.
        val link = KeyValueStore.getString("KEY_DESTROY_ACCOUNT_LINK", "")
        view.findViewById<WebView>(R.id.web_view).apply {
            // A plain WebViewClient keeps links opened in the notice inside this WebView instead
            // of handing them to a browser.
            webViewClient = WebViewClient()
            if (!link.isNullOrEmpty()) loadUrl(link)
        }
        val agree = view.findViewById<CheckBox>(R.id.cb_agree)
        view.findViewById<View>(R.id.tv_destroy).setOnClickListener {
            // The box is checked at tap time, so ticking it at any point before the tap is enough.
            // While it is unticked, the tap only shows a toast asking the user to read and agree.
            if (!agree.isChecked) {
                ToastHelper.showToast("申请注销需要阅读并同意上述《重要提示》")
            } else {
                confirmDestroy()
            }
        }
    }

    private fun confirmDestroy() {
        // A detached fragment has no context, and then no dialog is shown.
        val context = context ?: return
        AlertDialog.Builder(context)
            .setTitle("注销账号")
            .setMessage("注销后账号的数据将被清除且无法恢复，确定注销吗？")
            .setNegativeButton("取消", null)
            .setPositiveButton("确定注销") { _, _ -> requestDestroy() }
            .show()
    }

    private fun requestDestroy() {
        // The fragment may detach while the request is out, so onSuccess checks context again.
        // Without one, it shows no toast and does not restart.
        NetworkClient.create(this).destroyAccount(ResultCallback(
            onSuccess = {
                val context = context ?: return@ResultCallback
                ToastHelper.showToast("账号注销成功")
                AccountExit.restartCancelled(context)
            },
            onFail = { ToastHelper.showToast(it.errMsg) }
        ))
    }
}
