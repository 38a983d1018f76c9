/*
 * A SwipeRefreshLayout under another name: it adds no behavior, and its OnRefreshListener declares
 * nothing beyond the platform listener, so one of its listeners can be passed wherever
 * SwipeRefreshLayout's listener is expected.
 */
package com.quateto.base;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** The pull-to-refresh container of the home, task and rank lists. */
public class PullRefreshLayout extends SwipeRefreshLayout {

    public interface OnRefreshListener extends SwipeRefreshLayout.OnRefreshListener {
    }

    public PullRefreshLayout(Context context) {
        super(context);
    }

    public PullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
