/*
 * Shows an avatar above two lines of text, in a vertical stack built in code, with the avatar
 * square sized from screen density. Callers fill it through the three setters, in any order.
 */
package com.garrilix.answerqy.ui.customview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.garrilix.answerqy.R

/** One place of the rank dialog's podium: the avatar, the name and what was reached (pass). */
class FirstThreeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val headView = ImageView(context)
    private val nameView = TextView(context)
    private val passView = TextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        // 48 scaled by density, for example 144 px at density 3; the Int cast truncates any
        // fraction.
        val size = (48 * resources.displayMetrics.density).toInt()
        addView(headView, LayoutParams(size, size))
        nameView.setTextColor(Color.parseColor("#333333"))
        passView.setTextColor(Color.parseColor("#A84E17"))
        addView(nameView)
        addView(passView)
    }

    fun setHeadImg(url: String) {
        // An empty URL shows the default head at once, without starting a load.
        if (url.isEmpty()) {
            headView.setImageResource(R.mipmap.ic_rank_head)
        } else {
            // The default head shows while the image loads; Glide.with(this) ties the request to
            // the view's host lifecycle.
            Glide.with(this).load(url).placeholder(R.mipmap.ic_rank_head).into(headView)
        }
    }

    fun setName(name: String) {
        nameView.text = name
    }

    fun setPass(pass: String) {
        passView.text = pass
    }
}
