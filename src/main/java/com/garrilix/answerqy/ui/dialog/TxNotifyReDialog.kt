/*
 * Shows a centered popup with two image buttons; it passes the choice to the callback (1 for
 * confirm, 0 for close) and then dismisses itself.
 */
package com.garrilix.answerqy.ui.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.garrilix.answerqy.R
import com.lxj.xpopup.core.CenterPopupView

class TxNotifyReDialog(
    context: Context,
    private val callback: (close: Int) -> Unit
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_tx_notify_re
    }

    override fun onCreate() {
        super.onCreate()

        findViewById<ImageView>(R.id.closeIv).setOnClickListener {
            onCloseClick(it)
        }
        findViewById<ImageView>(R.id.sqBtnIv).setOnClickListener {
            onConfirmClick(it)
        }
    }

    private fun onConfirmClick(view: View) {
        // The callback runs before dismiss, while the popup is still showing.
        callback.invoke(1)
        dismiss()
    }

    private fun onCloseClick(view: View) {
        callback.invoke(0)
        dismiss()
    }

}
