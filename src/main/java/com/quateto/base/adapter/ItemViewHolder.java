/*
 * Caches view lookups for a row shown by CommonRecyclerAdapter or a cell shown by ItemAdapter, and
 * offers chainable setters that all go through getView.
 */
package com.quateto.base.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A row of a CommonRecyclerAdapter, with its views looked up once by id. */
public class ItemViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public ItemViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            // A missing id stores null, which the cache returns again, so that id is looked up on
            // every call.
            views.put(viewId, view);
        }
        // Unchecked: asking for a type the view is not fails with ClassCastException where the
        // result is assigned, as in setText for a non-TextView.
        return (V) view;
    }

    public View getItemView() {
        return itemView;
    }

    public ItemViewHolder setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public ItemViewHolder setEnabled(int viewId, boolean enabled) {
        getView(viewId).setEnabled(enabled);
        return this;
    }

    /** Shown when visible, else gone. */
    public ItemViewHolder setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }
}
