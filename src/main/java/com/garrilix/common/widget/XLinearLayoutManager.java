/*
 * Wraps the linear layout pass so that an IndexOutOfBoundsException is logged at debug level
 * rather than thrown.
 */
package com.garrilix.common.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** A list layout manager that survives the list changing under a layout pass (it logs and skips that pass). */
public class XLinearLayoutManager extends LinearLayoutManager {

    public XLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            // When the exception is caught, this pass is abandoned and the children are left as
            // they were until the next layout.
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // String.valueOf turns a null message into the text "null" before it reaches the log.
            android.util.Log.d("XLinearLayoutManager", String.valueOf(e.getMessage()));
        }
    }
}
