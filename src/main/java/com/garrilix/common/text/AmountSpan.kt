/*
 * Replaces a run of text with its characters drawn larger on a rounded white card. getSize
 * reserves the width and line metrics using a copy of the paint with the digit size and colour.
 * draw paints the card across the line's full height and then the text on its baseline.
 */
package com.garrilix.common.text

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

/**
 * One digit of a money amount drawn on its own white card: the digit at amountDP in [color], the
 * card extraAmountX wider than the digit and its corners [radius] round.
 */
class AmountSpan(
    private val color: Int,
    private val radius: Float,
    private val amountDP: Float,
    private val extraAmountX: Float
) : ReplacementSpan() {

    /**
     * Works on a copy, so the text view's own paint keeps its size and colour.
     */
    private fun digitPaint(paint: Paint) = Paint(paint).apply {
        textSize = amountDP
        color = this@AmountSpan.color
        isFakeBoldText = true
    }

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val p = digitPaint(paint)
        // Passing out the larger digit's metrics makes the line tall enough to hold it.
        fm?.let {
            val m = p.fontMetricsInt
            it.ascent = m.ascent
            it.descent = m.descent
            it.top = m.top
            it.bottom = m.bottom
        }
        // Example: text measuring 20.6 with extraAmountX 6 gives 32.6, returned as 32.
        return (p.measureText(text, start, end) + extraAmountX * 2).toInt()
    }

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val p = digitPaint(paint)
        val width = p.measureText(text, start, end) + extraAmountX * 2
        val card = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
        // The card is inset 2 px on each side of the reserved width, and the text starts
        // extraAmountX in, so it sits centred on the card.
        canvas.drawRoundRect(RectF(x + 2, top.toFloat(), x + width - 2, bottom.toFloat()), radius, radius, card)
        canvas.drawText(text, start, end, x + extraAmountX, y.toFloat(), p)
    }
}
