/*
 * Sets the caller's view as the dialog's content and, when transparent, clears the window
 * background so only that view is drawn.
 */
package com.garrilix.common.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View

/** A plain dialog around the caller's view; [transparent]: no window background of its own. */
class CommonDialog(context: Context, private val transparent: Boolean) : Dialog(context) {

    fun setView(view: View) {
        setContentView(view)
        if (transparent) {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
}
