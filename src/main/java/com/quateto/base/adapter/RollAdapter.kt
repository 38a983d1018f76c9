/*
 * Marquee adapter that shows each string in a marqueeview_string_item view, setting it into
 * marqueeTv by position.
 */
package com.quateto.base.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quateto.shenguanji.view.XMarqueeView
import com.youliang.cytzj.R

/** Rolls through the cash red page's news lines, one line each; [type] names the page that rolls them. */
class RollAdapter(data: List<String>, private val context: Context?, private val type: String) :
    XMarqueeView.Adapter<String>(data) {

    override fun onCreateView(parent: ViewGroup): View =
        LayoutInflater.from(context ?: parent.context).inflate(R.layout.marqueeview_string_item, parent, false)

    override fun onBindView(parent: ViewGroup, view: View, position: Int) {
        view.findViewById<TextView>(R.id.marqueeTv).text = data[position]
    }
}
