package com.quateto.home.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A badge that floats over the home feed (its layout gives the picture and place). */
class FloatingWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
