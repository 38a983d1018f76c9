/*
 * Marquee adapter over a list of strings: each entry is shown in its own marqueeview_string_item
 * view, with the string placed into marqueeTv by position.
 */
package com.quateto.base.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.youliang.cytzj.R
import com.quateto.shenguanji.view.XMarqueeView

/** Rolls through the home page's withdraw news, one line each. */
class ContentModel(data: List<String>, private val context: Context) : XMarqueeView.Adapter<String>(data) {

    override fun onCreateView(parent: ViewGroup): View =
        LayoutInflater.from(context).inflate(R.layout.marqueeview_string_item, parent, false)

    override fun onBindView(parent: ViewGroup, view: View, position: Int) {
        // Each bind finds marqueeTv again, since no holder keeps it.
        view.findViewById<TextView>(R.id.marqueeTv).text = data[position]
    }
}
