/*
 * Holds its own list of items, shows each one in a row inflated from a single layout, and hands
 * each row to convert through an ItemViewHolder. replaceAll swaps the whole list and redraws every
 * row. The click listener set on the adapter receives each tap with the row's current position.
 */
package com.quateto.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** A list of items shown each in one layout; subclasses fill a row in convert. */
public abstract class CommonRecyclerAdapter<T> extends RecyclerView.Adapter<ItemViewHolder> {

    /** A click on a row. */
    public interface OnItemClickListener {
        void onItemClick(RecyclerView.ViewHolder holder, View view, int position);
    }

    protected final Context context;
    private final int layoutId;
    private final List<T> data = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public CommonRecyclerAdapter(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
    }

    /** With the rows to show at first. */
    public CommonRecyclerAdapter(Context context, int layoutId, List<T> items) {
        this(context, layoutId);
        if (items != null) {
            // The items are copied, so later changes to the caller's list do not reach the
            // adapter; a null list leaves it empty.
            data.addAll(items);
        }
    }

    public abstract void convert(ItemViewHolder holder, T item, int position);

    public void replaceAll(List<T> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        notifyDataSetChanged();
    }

    public List<T> getData() {
        // The live list: changing it directly needs a notify call afterwards, or the rows stay as
        // they were.
        return data;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        convert(holder, data.get(position), position);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time, since rows can move after binding; NO_POSITION
            // means the row is leaving, and the tap is dropped.
            int p = holder.getBindingAdapterPosition();
            if (onItemClickListener != null && p != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(holder, v, p);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
