/*
 * Holds one list row and sets its text views by id.
 */
package com.garrilix.common.widget.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** The view holder of CommonRecyclerAdapter: sets its views by id. */
public class BaseAdapterHelper extends RecyclerView.ViewHolder {

    public BaseAdapterHelper(View itemView) {
        super(itemView);
    }

    public BaseAdapterHelper setText(int viewId, CharSequence text) {
        // Looks the view up again on every call. An id not found in the row gives null, and
        // setText then throws.
        TextView view = itemView.findViewById(viewId);
        view.setText(text);
        // Returns itself so several calls can be chained.
        return this;
    }
}
