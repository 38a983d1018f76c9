/*
 * Keeps the adapter's own copy of the items, inflates every row from the one layout id, and hands
 * each row to the subclass's onUpdate with its item and position.
 */
package com.garrilix.common.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** A list of items, each shown in the layout layoutId and filled by onUpdate. */
public abstract class CommonRecyclerAdapter<T> extends RecyclerView.Adapter<BaseAdapterHelper> {
    private final Context context;
    private final int layoutId;
    /**
     * The adapter owns this list. replaceAll copies the elements into it, so later changes to the
     * caller's list do not show until replaceAll is called again.
     */
    private final List<T> items = new ArrayList<>();

    public CommonRecyclerAdapter(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
    }

    public abstract void onUpdate(BaseAdapterHelper helper, T item, int position);

    /** Shows items in place of the current ones. */
    public void replaceAll(List<T> newItems) {
        items.clear();
        // A null list leaves the adapter empty.
        if (newItems != null) {
            items.addAll(newItems);
        }
        // Signals a full change, so every visible row is bound again.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseAdapterHelper onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent so the row's layout parameters apply, without attaching,
        // because the RecyclerView adds the row itself.
        return new BaseAdapterHelper(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseAdapterHelper holder, int position) {
        // The position indexes the internal list, so it must stay within getItemCount.
        onUpdate(holder, items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
