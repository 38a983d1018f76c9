/*
 * Wraps the grid layout pass so that an IndexOutOfBoundsException is logged at debug level rather
 * than thrown.
 */
package com.garrilix.common.widget;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** A grid layout manager that survives the list changing under a layout pass (it logs and skips that pass). */
public class XGridLayoutManager extends GridLayoutManager {

    public XGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            // When the exception is caught, this pass leaves the children as they were. The next
            // layout request tries again.
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // String.valueOf turns a null message into the text "null" before it reaches the log.
            android.util.Log.d("XGridLayoutManager", String.valueOf(e.getMessage()));
        }
    }
}
