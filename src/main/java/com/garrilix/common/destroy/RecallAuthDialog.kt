/*
 * Shows a two-button confirmation. Only the positive button acts: it passes the same context to
 * AccountExit.restartFromSplash, which logs out, sets KEY_SHOW_GUIDE and relaunches.
 */
package com.garrilix.common.destroy

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * Withdrawing the consent to the user agreement and privacy policy: after a confirmation the user
 * is logged out and the app starts over from the splash, which asks for the agreement again.
 */
object RecallAuthDialog {

    @JvmStatic
    fun show(context: Context) {
        AlertDialog.Builder(context)
            .setTitle("撤回授权")
            .setMessage("撤回授权后将退出登录，需要重新同意《用户协议》和《隐私政策》才能继续使用。确定撤回吗？")
            .setNegativeButton("取消", null)
            .setPositiveButton("确定撤回") { _, _ -> AccountExit.restartFromSplash(context) }
            .show()
    }
}
