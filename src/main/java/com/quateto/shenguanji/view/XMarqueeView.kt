/*
 * setAdapter links the view and its adapter both ways, so the adapter's setData can call back into
 * refresh. refresh discards every child and builds one view per item through onCreateView and
 * onBindView, then flips every 3000 ms when there are at least two. Views are never reused: each
 * refresh makes new views for all items.
 */
package com.quateto.shenguanji.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ViewFlipper

/**
 * A line that rolls through its adapter's items one after another (the home page's withdraw news
 * and the flow icons' tags). The items are made again each time the adapter's data changes.
 */
class XMarqueeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewFlipper(context, attrs) {

    private var adapter: Adapter<*>? = null

    init {
        flipInterval = 3000
    }

    fun setAdapter(adapter: Adapter<*>?) {
        // Clearing the old adapter's link first stops that adapter's later setData calls from
        // rebuilding this view.
        this.adapter?.marqueeView = null
        this.adapter = adapter
        adapter?.marqueeView = this
        refresh()
    }

    /** Makes one view per item; more than one item rolls. */
    fun refresh() {
        // Flipping is stopped before the children are removed and restarts below only when two or
        // more are rebuilt. An empty list or a null adapter leaves the view blank and still.
        if (isFlipping) {
            stopFlipping()
        }
        removeAllViews()
        val adapter = adapter ?: return
        for (position in 0 until adapter.getItemCount()) {
            val view = adapter.onCreateView(this)
            adapter.onBindView(this, view, position)
            addView(view)
        }
        if (childCount > 1) {
            startFlipping()
        }
    }

    /** The items an XMarqueeView rolls through; setData hands it new ones. */
    abstract class Adapter<T>(items: List<T>) {
        protected var data: List<T> = items
            private set
        internal var marqueeView: XMarqueeView? = null

        fun getItemCount(): Int = data.size

        fun setData(data: List<T>) {
            this.data = data
            marqueeView?.refresh()
        }

        abstract fun onCreateView(parent: ViewGroup): View

        abstract fun onBindView(parent: ViewGroup, view: View, position: Int)
    }
}
