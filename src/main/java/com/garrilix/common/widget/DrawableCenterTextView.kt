/*
 * Centres the left compound drawable and the text together. Before the normal text view drawing,
 * it shifts the canvas by the difference between the view width and the measured width of
 * drawable, padding and text.
 */
package com.garrilix.common.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view whose left drawable and text sit together in the middle of the view, instead of the
 * drawable at the left edge.
 */
class DrawableCenterTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    override fun onDraw(canvas: Canvas) {
        // The first element of compoundDrawables is the left drawable. Top, right and bottom
        // drawables take no part in the centring.
        val left = compoundDrawables[0]
        if (left != null) {
            // The text is measured as one run, so the sum only fits single-line text. Example: 80
            // px of text, a 16 px icon and 4 px of padding give 100.
            val content = paint.measureText(text.toString()) + left.intrinsicWidth + compoundDrawablePadding
            canvas.save()
            // The shift moves the content to start at (width - content) / 2. Without translation
            // the content starts at paddingLeft, so that is taken off. Example: width 300, content
            // 100 and paddingLeft 10 give a shift of 90, and the content then spans 100 to 200.
            canvas.translate((width - content) / 2 - paddingLeft, 0f)
            super.onDraw(canvas)
            // Restoring undoes the shift so that nothing drawn later is moved.
            canvas.restore()
        } else {
            super.onDraw(canvas)
        }
    }
}
