/*
 * Builds its content in code: a vertical, centered layout with 24 dp padding and an optional
 * spinner added above the message text. Both the back press and a touch outside cancel it only
 * when cancelable is true.
 */
package com.garrilix.common.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/** A small dialog with a message (and a spinner when showProgress) while something loads. */
class LoadingDialog(
    context: Context,
    message: String,
    cancelable: Boolean,
    showProgress: Boolean
) : Dialog(context) {
    private val messageView = TextView(context)

    init {
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        layout.gravity = Gravity.CENTER
        // Converts dp to pixels: density 3.0 gives 24 × 3 = 72 px, and toInt truncates, so density
        // 2.625 gives 63.
        val padding = (24 * context.resources.displayMetrics.density).toInt()
        layout.setPadding(padding, padding, padding, padding)
        if (showProgress) {
            layout.addView(ProgressBar(context))
        }
        messageView.text = message
        layout.addView(messageView)
        setContentView(layout)
        setCancelable(cancelable)
        setCanceledOnTouchOutside(cancelable)
    }

    /** Changes the message shown. */
    fun setMessage(message: CharSequence?) {
        messageView.text = message
    }
}
