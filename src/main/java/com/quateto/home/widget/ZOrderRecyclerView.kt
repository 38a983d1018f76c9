/*
 * A RecyclerView that reorders child drawing so one chosen child index is drawn last, and so
 * appears on top of its neighbours.
 */
package com.quateto.home.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView描画顺序控制
 */
class ZOrderRecyclerView(context: Context, set: AttributeSet?) :
    RecyclerView(context, set) {

    init {
        // 开启draw order回调
        isChildrenDrawingOrderEnabled = true
    }

    /**
     * 要置顶的元素位置
     */
    private var selectedItem = -1

    /**
     * With 5 children and selectedItem 1, step 1 draws child 4 and step 4 draws child 1, so child
     * 1 ends on top. If selectedItem is at or beyond childCount minus 1, the order is unchanged.
     */
    override fun getChildDrawingOrder(childCount: Int, i: Int): Int {
        if (selectedItem < 0) {
            return i;
        } else if (i == childCount - 1) {
            /* 确保最后一个绘制的是选中的Item */
            return if (selectedItem <= i) selectedItem else i
        } else if (i == selectedItem) {
            /* 把最后一个Item让给subItem位置 */
            return childCount - 1
        } else {
            return i
        }
    }

    /**
     * This does not invalidate, so the new order applies on the next draw. A negative position
     * restores the default order.
     */
    fun setSelectItem(position: Int) {
        selectedItem = position
    }
}
