package com.garrilix.common.text

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

/**
 * One character of a withdrawn amount, drawn large in [color] at [amountDP] pixels; the character
 * takes [extraAmountX] more width and sits [extra] lower than the text's baseline.
 */
class AmountSpan(
    private val color: Int,
    private val extra: Float,
    private val amountDP: Float,
    private val extraAmountX: Float,
) : ReplacementSpan() {

    private fun amountPaint(paint: Paint): Paint = Paint(paint).apply {
        textSize = amountDP
        isFakeBoldText = true
        this.color = this@AmountSpan.color
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val p = amountPaint(paint)
        if (fm != null) {
            val m = p.fontMetricsInt
            fm.ascent = m.ascent
            fm.descent = m.descent + extra.toInt()
            fm.top = m.top
            fm.bottom = m.bottom + extra.toInt()
        }
        return (p.measureText(text ?: "", start, end) + extraAmountX).toInt()
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val p = amountPaint(paint)
        canvas.drawText(text ?: "", start, end, x + extraAmountX / 2, y + extra, p)
    }
}
