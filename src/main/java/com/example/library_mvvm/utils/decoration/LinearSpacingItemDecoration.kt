/*
 * Adds spacing after each list item, and optionally before the first and after the last, then
 * paints those gaps in a colour. getItemOffsets reserves the space along the list's orientation.
 * onDraw fills the strip just past each child's bottom or right edge, inset by the margin across
 * the list.
 */
package com.example.library_mvvm.utils.decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Space of [spacing] px between the items of a list (before the first and after the last too
 * when [includeEdge]), painted in [color] unless it is 0, and inset by [margin] px at both ends of
 * the line. [orientation] is RecyclerView.VERTICAL (1) or HORIZONTAL (0).
 */
class LinearSpacingItemDecoration @JvmOverloads constructor(
    private val spacing: Int,
    private val color: Int,
    private val includeEdge: Boolean,
    private val margin: Int = 0,
    private val orientation: Int = RecyclerView.VERTICAL
) : RecyclerView.ItemDecoration() {

    /**
     * A colour of 0 still builds the paint, but onDraw returns before using it.
     */
    private val paint = Paint().apply { this.color = this@LinearSpacingItemDecoration.color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Example: with 5 items, spacing 8 and includeEdge false, item 0 gets 0 before and 8
        // after, and item 4 gets 0 and 0. With includeEdge true, item 0 gets 8 and 8, and item 4
        // gets 0 and 8.
        val last = position == state.itemCount - 1
        val before = if (includeEdge && position == 0) spacing else 0
        val after = if (!last || includeEdge) spacing else 0
        if (orientation == RecyclerView.VERTICAL) outRect.set(0, before, 0, after)
        else outRect.set(before, 0, after, 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (color == 0) return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            // The last item's strip is skipped unless includeEdge, matching the zero offset
            // reserved for it. The strip before the first item is never painted.
            if (position == state.itemCount - 1 && !includeEdge) continue
            if (orientation == RecyclerView.VERTICAL) {
                c.drawRect((parent.paddingLeft + margin).toFloat(), child.bottom.toFloat(),
                    (parent.width - parent.paddingRight - margin).toFloat(), (child.bottom + spacing).toFloat(), paint)
            } else {
                c.drawRect(child.right.toFloat(), (parent.paddingTop + margin).toFloat(),
                    (child.right + spacing).toFloat(), (parent.height - parent.paddingBottom - margin).toFloat(), paint)
            }
        }
    }
}
