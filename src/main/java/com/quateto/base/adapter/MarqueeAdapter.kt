/*
 * Marquee adapter over strings in which the caller picks the item layout and the text view inside
 * it; ContentModel is the same with both fixed.
 */
package com.quateto.base.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quateto.shenguanji.view.XMarqueeView

/** Rolls through texts, each in the layout [layoutId] with the text in its view [textId]. */
class MarqueeAdapter(
    data: List<String>,
    private val context: Context,
    private val textId: Int,
    private val layoutId: Int
) : XMarqueeView.Adapter<String>(data) {

    override fun onCreateView(parent: ViewGroup): View =
        LayoutInflater.from(context).inflate(layoutId, parent, false)

    override fun onBindView(parent: ViewGroup, view: View, position: Int) {
        // textId must name a TextView inside layoutId, or the lookup fails at bind time.
        view.findViewById<TextView>(textId).text = data[position]
    }
}
