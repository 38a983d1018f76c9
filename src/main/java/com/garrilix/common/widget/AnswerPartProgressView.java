/*
 * Draws a horizontal progress bar by fixing the style attribute. Callers set the bar's maximum and
 * progress through the usual ProgressBar methods.
 */
package com.garrilix.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The grid game's progress through the current timed part: a horizontal bar whose max is the
 * part's length and whose progress is the part done.
 */
public class AnswerPartProgressView extends ProgressBar {

    public AnswerPartProgressView(Context context) {
        this(context, null);
    }

    public AnswerPartProgressView(Context context, AttributeSet attrs) {
        // Passing the horizontal style attribute gives a bar rather than the default spinner.
        // Attributes from XML still apply on top of it.
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }
}
