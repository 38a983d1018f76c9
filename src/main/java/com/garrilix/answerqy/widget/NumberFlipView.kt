/*
 * Animates a number as two-decimal text from a start value to an end value, with a minimum amount
 * the shown value grows each frame. setText cancels any running count before starting a new one,
 * and detaching from the window cancels it as well.
 */
package com.garrilix.answerqy.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A number that counts up from one value to another, digits drawn in the digit colour with a
 * fixed width each (the double red pocket's withdraw percentage).
 */
class NumberFlipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    private var digitWidth = 0f
    private var dotWidth = 0f
    private var charGap = 0f
    private var dotColor = 0
    private var animator: ValueAnimator? = null

    /** The width each digit and the dot take. */
    fun setUnitWidth(digitWidth: Float, dotWidth: Float) {
        this.digitWidth = digitWidth
        this.dotWidth = dotWidth
    }

    fun setDotColor(color: Int) {
        dotColor = color
    }

    fun setDigitColor(color: Int) {
        setTextColor(color)
    }

    /** The space between two characters. */
    fun setCharGap(gap: Float) {
        charGap = gap
        // letterSpacing is measured in ems, so the gap is divided by the current text size: a 4 px
        // gap at 40 px text gives 0.1. Call this after the text size is set.
        letterSpacing = if (textSize > 0) gap / textSize else 0f
    }

    /**
     * Counts from [from] to [to] over [duration] ms, with two decimals; the number rises by at least
     * [minStep] a frame until it reaches [to].
     */
    fun setText(from: Float, to: Float, duration: Int, minStep: Float) {
        // Stops any previous count so two animators never write the text at the same time.
        animator?.cancel()
        text = String.format("%.2f", from)
        animator = ValueAnimator.ofFloat(from, to).apply {
            this.duration = duration.toLong()
            // The last value shown, kept across frames so the minimum step builds on it.
            var shown = from
            addUpdateListener {
                val value = it.animatedValue as Float
                // For example, from 0 to 10 with minStep 0.5: an animated 0.1 shows 0.50, and the
                // next 0.3 shows 1.00. The shown value never goes above to, and equals to exactly
                // once the animation reaches it.
                shown = if (value >= to) to else maxOf(value, minOf(shown + minStep, to))
                text = String.format("%.2f", shown)
            }
            start()
        }
    }

    override fun onDetachedFromWindow() {
        // After the view leaves the window, no further updates write the text.
        animator?.cancel()
        super.onDetachedFromWindow()
    }
}
