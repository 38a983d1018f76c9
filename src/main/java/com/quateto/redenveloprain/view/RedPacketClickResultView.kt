/*
 * Draws one short tip in yellow text at a chosen point and clears it after 600 ms. A new showTip
 * replaces the old tip and restarts that wait.
 */
package com.quateto.redenveloprain.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import unnamed.ScreenHelper

/** Shows "+text" where an envelope was tapped, for a moment. */
class RedPacketClickResultView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint().apply {
        isAntiAlias = true
        color = Color.YELLOW
        textSize = ScreenHelper.dpToPx(context, 20f)
    }
    private var tip: String? = null
    private var tipX = 0f
    private var tipY = 0f

    /** Shows [text] at the tap ([clickX], [clickY]); without [useClick], at the envelope ([x], [y]). */
    fun showTip(x: Int, y: Int, clickX: Int, clickY: Int, text: String, useClick: Boolean) {
        tip = "+$text"
        tipX = (if (useClick) clickX else x).toFloat()
        // The point is the text's left end on its baseline, as drawText takes it.
        tipY = (if (useClick) clickY else y).toFloat()
        invalidate()
        // Drops the pending hide first: taps at 0 ms and 400 ms keep the second tip showing until
        // about 1000 ms.
        removeCallbacks(hide)
        postDelayed(hide, 600)
    }

    private val hide = Runnable {
        tip = null
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        tip?.let { canvas.drawText(it, tipX, tipY, paint) }
    }
}
