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

    init {
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        layout.gravity = Gravity.CENTER
        val padding = (24 * context.resources.displayMetrics.density).toInt()
        layout.setPadding(padding, padding, padding, padding)
        if (showProgress) {
            layout.addView(ProgressBar(context))
        }
        val text = TextView(context)
        text.text = message
        layout.addView(text)
        setContentView(layout)
        setCancelable(cancelable)
        setCanceledOnTouchOutside(cancelable)
    }
}
